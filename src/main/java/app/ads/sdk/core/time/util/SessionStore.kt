/*
 * Stores SyncRecord values in the shared CacheStore as one string of three numbers and parses them
 * back. saveSession writes ntpTime, wallTime and elapsedRealtime joined by '|'. loadSession splits
 * the stored text on a decoded separator and builds a record only when exactly three fields are
 * present and each parses as a Long. Otherwise it returns null. Each step is logged through
 * SdkLogger.
 */
package app.ads.sdk.core.time.util

import app.ads.sdk.log.SdkLogger
import app.core.storage.CacheStore
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object SessionStore {
    private val PREFS_FILE = StringDecrypt.decrypt2(byteArrayOf(), 241)
    @JvmField
    val KEY_SESSION: String = StringDecrypt.decrypt2(byteArrayOf(), 96)
    @JvmField
    val KEY_TIMER: String = StringDecoder.decodeBytes(byteArrayOf(), 103)
    @JvmField
    val KEY_LAST: String = StringDecoder.decodeBytes(byteArrayOf(), 148)

    fun loadSession(key: String): SyncRecord? {
        SdkLogger.i(StringDecoder.decodeBytes(byteArrayOf(), 182), StringDecoder.decodeBytes(byteArrayOf(), 136) + key)
        // orEmpty turns a null result into "", so a missing key and a stored empty value both take
        // the null return below.
        val content = CacheStore.getSharedInstance().getString(key, "").orEmpty()
        SdkLogger.i(StringDecoder.decodeBytes(byteArrayOf(), 131), StringDecrypt.decrypt2(byteArrayOf(), 76) + content)

        if (content.isEmpty()) {
            SdkLogger.i(StringDecoder.decodeBytes(byteArrayOf(), 202), StringDecrypt.decrypt2(byteArrayOf(), 208))
            return null
        }

        val parts = content.split(StringDecoder.decodeBytes(byteArrayOf(), 97))
        // Any other field count is rejected; content holding only two fields gives two parts and
        // returns null instead of a partial record.
        if (parts.size != 3) {
            SdkLogger.i(StringDecoder.decodeBytes(byteArrayOf(), 3), StringDecoder.decodeBytes(byteArrayOf(), 205) + parts.size + StringDecrypt.decrypt2(byteArrayOf(), 96))
            return null
        }

        // toLongOrNull yields null for text that is not a number or that overflows Long, so one
        // bad field rejects the whole record.
        val ntpTime = parts[0].toLongOrNull()
        val wallTime = parts[1].toLongOrNull()
        val elapsedRealtime = parts[2].toLongOrNull()

        if (ntpTime == null || wallTime == null || elapsedRealtime == null) {
            SdkLogger.i(StringDecoder.decodeBytes(byteArrayOf(), 244), StringDecoder.decodeBytes(byteArrayOf(), 113))
            return null
        }

        val record = SyncRecord().apply {
            this.ntpTime = ntpTime
            this.wallTime = wallTime
            this.elapsedRealtime = elapsedRealtime
        }
        SdkLogger.i(StringDecrypt.decrypt2(byteArrayOf(), 28), StringDecoder.decodeBytes(byteArrayOf(), 29) + record)
        return record
    }

    fun saveSession(key: String, record: SyncRecord): Boolean {
        SdkLogger.i(StringDecrypt.decrypt2(byteArrayOf(), 98), StringDecrypt.decrypt2(byteArrayOf(), 184) + key + StringDecoder.decodeBytes(byteArrayOf(), 123) + record)
        // Stored as ntpTime|wallTime|elapsedRealtime
        val content = "${record.ntpTime}|${record.wallTime}|${record.elapsedRealtime}"
        CacheStore.getSharedInstance().putString(key, content)
        // Returns true whatever putString does; the callers in TimeTracker ignore this value.
        return true
    }
}
