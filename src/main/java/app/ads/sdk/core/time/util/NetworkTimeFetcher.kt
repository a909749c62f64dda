/*
 * Reads a server's HTTP Date header as a millisecond time and keeps it as a SyncRecord together
 * with the local wall clock and elapsed realtime of that moment. fetchOffset drives the path:
 * pickServer draws a random entry from serverList, fetchServerDate connects and reads the header,
 * and cacheRecord keeps the record in memory and hands it to SessionStore. getRecord serves the
 * in-memory record and loads it from SessionStore only while none is held.
 */
package app.ads.sdk.core.time.util

import android.os.SystemClock
import app.analytics.store.IdentityHolder
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import java.net.HttpURLConnection
import java.net.URL

class NetworkTimeFetcher {

    companion object {
        @JvmField
        val hostName = StringDecoder.decrypt2(byteArrayOf(), 192)
    }

    private var cachedRecord: SyncRecord? = null

    private val serverList = ArrayList<String>()

    private fun pickServer() = serverList.randomOrNull()

    private fun fetchServerDate(): Long {
        val selectedServer = pickServer()
        IdentityHolder.info(StringDecrypt.decrypt(byteArrayOf(), 171), StringDecoder.decrypt2(byteArrayOf(), 106) + selectedServer)
        val connection = URL(selectedServer).openConnection()
        if (connection is HttpURLConnection) {
            connection.requestMethod = StringDecrypt.decrypt(byteArrayOf(), 252)
        }
        // Both timeouts are 3000 ms, so a stalled connect or read fails in about three seconds per
        // phase.
        connection.readTimeout = 3000
        connection.connectTimeout = 3000
        connection.connect()
        // getDate gives the Date header in epoch milliseconds, or 0 when the header is absent; a 0
        // is still stored as the record's ntpTime.
        return connection.getDate()
    }

    private fun cacheRecord(record: SyncRecord?) {
        // A null record is ignored, so the previous cache and saved session stay as they were.
        if (record == null) return
        cachedRecord = record
        SessionStore.saveSession(StringDecoder.decrypt2(byteArrayOf(), 216), record)
    }

    /**
     * Returns the server's Date value, or 0 if any step throws, including when no server can be
     * picked; only a successful read replaces the cached record.
     */
    suspend fun fetchOffset(): Long {
        var ntpOffset: Long
        val dateTimeString: Long
        ntpOffset = 0
        try {
            dateTimeString = fetchServerDate()
            ntpOffset = dateTimeString
            val syncRecord = SyncRecord()
            syncRecord.ntpTime = ntpOffset
            // Wall time and elapsed realtime are taken right after the read so SyncRecord.isValid
            // can later compare how far each clock has moved.
            syncRecord.wallTime = System.currentTimeMillis()
            syncRecord.elapsedRealtime = SystemClock.elapsedRealtime()
            this@NetworkTimeFetcher.cacheRecord(syncRecord)
        } catch (e: Exception) {
            e.printStackTrace()
            ntpOffset = 0
        }
        return ntpOffset
    }

    fun getRecord(): SyncRecord? {
        val value = cachedRecord
        return if (value == null) {
            cachedRecord = SessionStore.loadSession(StringDecrypt.decrypt(byteArrayOf(), 86))
            cachedRecord
        } else {
            cachedRecord
        }
    }
}
