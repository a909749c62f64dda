package app.android.util

import android.os.SystemClock

/** Written from its callers (missing; AppDayTracker, DeviceInfoProvider): one value, kept for [ttlMillis] after it is put. */
class TimedCache<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var putAt = 0L

    /** The value, or null when none was put or it is older than the time to live. */
    @Synchronized
    fun get(): T? = value?.takeIf { SystemClock.elapsedRealtime() - putAt < ttlMillis }

    @Synchronized
    fun put(value: T) {
        this.value = value
        putAt = SystemClock.elapsedRealtime()
    }
}
