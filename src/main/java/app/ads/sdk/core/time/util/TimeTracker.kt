/*
 * Tracks two SyncRecord snapshots, a timer and a session, each pairing a network-derived time with
 * the wall clock and elapsedRealtime at creation. Each is cached in memory and persisted through
 * SessionStore. The getters reload from storage when the cache is empty or invalid, and replace an
 * invalid stored record with a fresh one. Network time comes from a lazily built
 * NetworkTimeFetcher: getRemainingMillis projects its last record forward, and syncTimers fetches
 * an offset and back-fills records whose ntpTime is still zero or negative. The single instance
 * comes from getInstance.
 */
package app.ads.sdk.core.time.util

import android.os.SystemClock
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

@Deprecated(message = "complicated, not clear")
class TimeTracker private constructor() {

    /**
     * Both stay null until a getter loads a record or a cache method stores one.
     */
    private var cachedSession: SyncRecord? = null
    private var cachedTimer: SyncRecord? = null

    /**
     * The fetcher is not constructed until clock is first read.
     */
    private val clockLazy = lazy { NetworkTimeFetcher() }
    private val clock: NetworkTimeFetcher
        get() = clockLazy.value

    private fun cacheTimer(timer: SyncRecord?) {
        // Only the first non-null timer is kept; once cachedTimer is set, later values are dropped
        // and not persisted.
        if (timer != null && cachedTimer == null) {
            cachedTimer = timer
            SessionStore.saveSession(StringDecoder.decodeBytes(byteArrayOf(), 250), timer)
        }
    }

    private fun cacheSession(session: SyncRecord?) {
        if (session != null && cachedSession == null) {
            cachedSession = session
            SessionStore.saveSession(StringDecoder.decodeBytes(byteArrayOf(), 75), session)
        }
    }

    fun initTimer() {
        // A new timer is created only when getTimer found nothing parseable in storage.
        if (getTimer() == null) {
            cacheTimer(createSession())
        }
    }

    fun createSession(): SyncRecord {
        return SyncRecord().apply {
            // This is 0 when the fetcher has no valid record; syncTimers fills such records in
            // later.
            ntpTime = getRemainingMillis()
            wallTime = System.currentTimeMillis()
            elapsedRealtime = SystemClock.elapsedRealtime()
        }
    }

    fun getSession(): SyncRecord? {
        if (cachedSession == null || cachedSession?.isValid() != true) {
            var session = SessionStore.loadSession(StringDecoder.decodeBytes(byteArrayOf(), 236))
            // A null load leaves cachedSession null; ensureSession covers that case by creating
            // one.
            if (session != null && !session.isValid()) {
                session = createSession()
                SessionStore.saveSession(StringDecrypt.decrypt2(byteArrayOf(), 111), session)
            }
            cachedSession = session
        }
        return cachedSession
    }

    /**
     * Yields 0 when no session exists.
     */
    fun getSessionTime(): Long = getSession()?.getElapsedTime() ?: 0L

    suspend fun syncTimers(): Long {
        val offset = clock.fetchOffset()

        // A zero or negative offset leaves both records unchanged and is returned as is.
        if (offset > 0) {
            // Back-fill records that were created before a server time was known
            val timer = getTimer()
            if (timer != null && timer.ntpTime <= 0) {
                // Subtracts the realtime elapsed since creation from offset. With offset
                // 1_000_000, record elapsedRealtime 5_000 and now 8_000, ntpTime becomes 997_000.
                timer.ntpTime = offset - (SystemClock.elapsedRealtime() - timer.elapsedRealtime)
                SessionStore.saveSession(StringDecoder.decodeBytes(byteArrayOf(), 12), timer)
            }

            val session = getSession()
            if (session != null && session.ntpTime <= 0) {
                session.ntpTime = offset - (SystemClock.elapsedRealtime() - session.elapsedRealtime)
                SessionStore.saveSession(StringDecrypt.decrypt2(byteArrayOf(), 247), session)
            }
        }
        return offset
    }

    fun ensureSession(): Boolean {
        val session = getSession()
        if (session == null) {
            cacheSession(createSession())
        }
        // Returns true in every case.
        return true
    }

    fun getBaseTimeMillis(): Long {
        val remaining = getRemainingMillis()
        // Falls back to the wall clock because getRemainingMillis returns 0 when no valid network
        // record exists.
        return if (remaining > 0) remaining else System.currentTimeMillis()
    }

    fun getRemainingMillis(): Long {
        val record = clock.getRecord()
        if (record != null && record.isValid()) {
            val currentElapsed = SystemClock.elapsedRealtime()
            // Projects the fetched time forward by the realtime elapsed since the fetch. With
            // ntpTime 1_000_000, record elapsedRealtime 2_000 and now 5_000, it returns 1_003_000.
            return record.ntpTime + currentElapsed - record.elapsedRealtime
        }
        return 0L
    }

    fun getTimer(): SyncRecord? {
        if (cachedTimer == null || cachedTimer?.isValid() != true) {
            var timer = SessionStore.loadSession(StringDecoder.decodeBytes(byteArrayOf(), 206))
            if (timer != null && !timer.isValid()) {
                timer = createSession()
                SessionStore.saveSession(StringDecrypt.decrypt2(byteArrayOf(), 236), timer)
            }
            cachedTimer = timer
        }
        return cachedTimer
    }

    fun getTimerTime(): Long = getTimer()?.getElapsedTime() ?: 0L

    companion object {
        @JvmField
        val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 92)

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
         * share one instance.
         */
        private val instanceLazy = lazy { TimeTracker() }

        @JvmStatic
        fun getInstance(): TimeTracker = instanceLazy.value
    }
}
