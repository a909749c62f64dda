package app.ads.sdk.core.time.util

import app.analytics.store.IdentityHolder
import app.common.log.AdTemplateView
import app.core.storage.CacheStore
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import java.util.TimeZone
import kotlin.math.abs

/**
 * Turns a seconds count kept in CacheStore (savedLong) into local-time milliseconds, caches that
 * in memory, and falls back to the wall time of TimeTracker's session record. currentTime takes
 * the cached value from getCachedOffset, which runs computeOffsetMillis only while the cache is
 * not positive. elapsedSinceSync measures the distance from the system clock to currentTime.
 * savedString, savedLong and savedInt read and write CacheStore entries, with defaults of "", 0
 * and 0.
 */
object SyncedClock {

    /**
     * A value of 0 means not computed, so it is recomputed on every call while savedLong yields 0;
     * once it is positive it is not refreshed when savedLong changes.
     */
    private var cachedOffset: Long = 0L

    private val AdRemoteLoader: AdTemplateView
        get() = IdentityHolder.subTag(StringDecrypt.decrypt(byteArrayOf(), 218))


    var savedString: String
        get() = CacheStore.getSharedInstance().getString(StringDecrypt.decrypt(byteArrayOf(), 91), "").orEmpty()
        set(value) {
            CacheStore.getSharedInstance().putString(StringDecoder.decrypt2(byteArrayOf(), 151), value)
        }

    var savedLong: Long
        get() = CacheStore.getSharedInstance().getLong(StringDecoder.decrypt2(byteArrayOf(), 90), 0L)
        set(value) {
            CacheStore.getSharedInstance().putLong(StringDecrypt.decrypt(byteArrayOf(), 78), value)
        }

    var savedInt: Int
        get() = CacheStore.getSharedInstance().getInt(StringDecrypt.decrypt(byteArrayOf(), 144), 0)
        set(value) {
            CacheStore.getSharedInstance().putInt(StringDecoder.decrypt2(byteArrayOf(), 158), value)
        }

    private fun getStoredTime(): Long {
        // Gives 0 when TimeTracker has no session.
        val adGpsFetcher: Long = TimeTracker.getInstance().getSession()?.wallTime ?: 0
        return adGpsFetcher
    }

    /** Returns the cached offset if positive, else the wall time of the session's stored record */
    fun currentTime(): Long {
        val calculatedTime = getCachedOffset()
        if (calculatedTime > 0) {
            AdRemoteLoader.info(StringDecoder.decrypt2(byteArrayOf(), 11),
                StringDecoder.decrypt2(byteArrayOf(), 3) + calculatedTime + "]"
            )
            return calculatedTime
        }
        AdRemoteLoader.info(StringDecoder.decrypt2(byteArrayOf(), 114), StringDecrypt.decrypt(byteArrayOf(), 210) + getStoredTime() + "]")
        return getStoredTime()
    }

    /** Returns the absolute difference between the system time and [currentTime] */
    fun elapsedSinceSync(): Long {
        // For example, a system time of 1,000,000 and a currentTime of 400,000 give 600,000; abs
        // keeps a currentTime ahead of the system clock positive as well.
        val elapsed = abs(System.currentTimeMillis() - currentTime())
        return elapsed
    }

    /** Converts the saved seconds to milliseconds shifted by the default time zone's offset; 0 if not positive */
    fun computeOffsetMillis(): Long {
        // For example, a savedLong of 1000 becomes 1,000,000 ms, and a zone at UTC+1 adds
        // 3,600,000 to give 4,600,000.
        val savedSyncTime = savedLong * 1000
        if (savedSyncTime <= 0) return 0
        val englishTime = savedSyncTime + TimeZone.getDefault().getOffset(savedSyncTime)
        // A negative zone offset can push small values to 0 or below, and those are reported as 0;
        // at UTC-5, 1,000,000 ms minus 18,000,000 gives 0.
        if (englishTime <= 0) return 0
        return englishTime
    }

    /** Returns cached offset, recalculates if not set */
    fun getCachedOffset(): Long {
        if (cachedOffset <= 0) {
            // The check above sits outside the lock, so callers that arrive together may each
            // compute and store the value.
            synchronized(this) {
                cachedOffset = computeOffsetMillis()
            }
        }
        return cachedOffset.coerceAtLeast(0)
    }
}
