package app.common.lib.stats.usage

import android.os.Process
import android.os.SystemClock

/** How long this process has been running, which the session waits out before it falls back to stored copies. */
class UsageStats private constructor() {
    private fun processElapsedMillis(): Long = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()

    fun tokenElapsedMillis(): Long = processElapsedMillis()

    fun userElapsedMillis(): Long = processElapsedMillis()

    companion object {
        private val shared by lazy { UsageStats() }

        @JvmStatic
        fun getInstance(): UsageStats = shared
    }
}
