package app.lifecycle.state

import app.ads.timing.DelayedLauncher
import app.flow.adapters.AtomicFlag
import app.flow.adapters.SuspendTask
import app.text.decrypt.StringDecrypt
import app.util.display.SystemTimer

/**
 * Tracks the retry backoff timing of an [AdTemplateView] and launches the delayed retry.
 */
class BackoffTimer(
    private val view: AdTemplateView,
) {
    private val flag = AtomicFlag()
    private var lastReleasedAt = 0L
    private var scheduledAt = 0L
    private var blockedAt = 0L

    /** Task run by [delayed] once the backoff delay elapses. */
    private val retryTask = object : SuspendTask {
        override suspend fun execute() {
            if (!flag.tryAcquire()) return
            view.finishRetry()
        }
    }

    /** Delayed launcher that fires [retryTask] after the retry backoff period. */
    private val delayed = DelayedLauncher.create(retryTask)

    /** Exposes the underlying [DelayedLauncher]. */
    val delayedLauncher get() = delayed

    /** Exposes the retry task. */
    fun retryAction(): SuspendTask = retryTask

    /** Schedules a retry after the configured backoff period. */
    fun schedule() {
        AdTemplateView.rootLoggerOf(view).log(
            view.name() + StringDecrypt.decrypt2(byteArrayOf(), 170) + view.retryCount() + "]",
            StringDecrypt.decrypt2(byteArrayOf(), 207) + view.retryBackoffMs() + "]"
        )
        delayed.start(view.retryBackoffMs())
        scheduledAt = SystemTimer.INSTANCE.now()
    }

    /** Records the time the timer was blocked. */
    fun markBlocked() {
        blockedAt = SystemTimer.INSTANCE.now()
    }

    /** Cancels the pending retry and records the release time. */
    fun markReleased() {
        delayed.cancel()
        lastReleasedAt = SystemTimer.INSTANCE.now()
    }

    /** Returns the elapsed time since the retry was scheduled. */
    fun elapsedSinceScheduled(): Long = SystemTimer.INSTANCE.elapsedSince(scheduledAt)

    /** @return Whether the backoff guard is currently active. */
    fun isLocked(): Boolean = flag.isLocked()

    /** @return Whether the timer is currently blocked (backoff active). */
    fun isBlocked(): Boolean {
        val blocked = blockedAt
        if (blocked == 0L) return false
        val released = lastReleasedAt
        if (released > 0L && (released - blocked) < view.retryBackoffMs()) return false
        return SystemTimer.INSTANCE.elapsedSince(blocked) - view.retryBackoffMs() > 1L
    }
}
