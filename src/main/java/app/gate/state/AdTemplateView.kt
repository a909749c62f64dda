package app.gate.state

import app.init.config.ActivityTracker
import app.work.task.AbstractTask

/** The task that [TimerScheduler.startTimer] sets for the next time mark: it sends the marks passed, then sets the next. */
class AdTemplateView : AbstractTask() {
    override val tag: String = BASE_TAG

    override fun getDelay(retry: Int): Long = TimerScheduler.getNextIntervalDelay()

    override suspend fun execute(): Boolean {
        TimerScheduler.scheduleMinuteAlerts(ActivityTracker.instance.isInForeground)
        TimerScheduler.startTimer()
        return true
    }

    override fun observeLoginState(): Boolean = false
}
