package app.util.display

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** Polls [check] every [intervalMillis] on the main thread, from [start] on, until it answers true. */
class DelayedTaskScheduler(private val intervalMillis: Long, private val check: RetryCheck) {

    interface RetryCheck {
        /** True ends the polling. */
        fun shouldContinue(totalElapsed: Long, attempt: Int): Boolean
    }

    private val handler = Handler(Looper.getMainLooper())
    private var startedAt = 0L
    private var attempt = 0

    private val poll = object : Runnable {
        override fun run() {
            attempt++
            if (!check.shouldContinue(SystemClock.elapsedRealtime() - startedAt, attempt)) {
                handler.postDelayed(this, intervalMillis)
            }
        }
    }

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
        attempt = 0
        handler.postDelayed(poll, intervalMillis)
    }
}
