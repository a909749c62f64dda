package app.gate.state

import app.work.task.AbstractTask

/** The task that [TimerScheduler.scheduleNextSession] sets for just past the stored midnight: it sends the daily event. */
class AdHost : AbstractTask() {
    override val tag: String = BASE_TAG

    override fun getDelay(retry: Int): Long = TimerScheduler.getUpdateInterval()

    override suspend fun execute(): Boolean {
        TimerScheduler.resetDailyFlag()
        return true
    }

    override fun observeLoginState(): Boolean = false
}
