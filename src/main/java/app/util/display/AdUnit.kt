/*
 * Runs a callback over and over on the bootstrap handler's looper. start stamps the start time and
 * posts the first tick after delayMillis. Each tick passes the time since start and the tick count
 * to the callback, then reschedules itself until the callback asks to stop.
 */
package app.util.display

import android.os.Handler
import app.runtime.AppBootstrap

/**
 * 循环执行
 */
class AdUnit(private val delayMillis: Long, private val callback: RetryCheck) {

    fun interface RetryCheck {
        fun shouldStop(elapsedMs: Long, tickCount: Int): Boolean
    }

    private val handler by lazy { Handler(AppBootstrap.handler.looper) }
    private var lastStartTime = 0L
    private var tickCount = 0
    var running = false

    private val tickRunnable = TickRunnable()

    fun start() {
        lastStartTime = SystemTimer.INSTANCE.now()
        scheduleNext(0L)
    }

    fun stop() {
        handler.removeCallbacks(tickRunnable)
    }

    /**
     * 补偿延迟
     */
    private fun scheduleNext(elapsed: Long) {
        // Dropping any pending tick first keeps at most one tick queued.
        handler.removeCallbacks(tickRunnable)
        // With delayMillis 1000 and a 30 ms callback while running, the next tick comes in 970 ms.
        // The 10 ms floor stops small or negative sums from firing at once.
        val compensatedDelay = (delayMillis + elapsed).coerceAtLeast(10L)
        handler.postDelayed(tickRunnable, compensatedDelay)
    }

    inner class TickRunnable : Runnable {
        override fun run() {
            tickCount++
            val now = SystemTimer.INSTANCE

            val elapsed = now.elapsedSince(lastStartTime)

            val start = now.now()

            val shouldStop = callback.shouldStop(elapsed, tickCount)
            val taskElapsed = now.elapsedSince(start)
            if (!shouldStop) {
                // When running is false, the full delayMillis is used with no compensation.
                scheduleNext(if (!running) 0L else -taskElapsed)
            }
        }
    }
}
