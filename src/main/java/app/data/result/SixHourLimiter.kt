package app.data.result

import app.auth.session.SessionManager
import app.junk.api.model.TimedResult
import app.work.task.AbstractTask
import java.util.concurrent.TimeUnit

/**
 * The background token refresh: the version guards schedule it through [app.work.task.TaskWorker], which runs it
 * again every six hours; [record] keeps the outcome of the last token fetch.
 */
class SixHourLimiter : AbstractTask() {
    override val tag: String = BASE_TAG

    override fun getDelay(retry: Int): Long = TimeUnit.HOURS.toMillis(6)

    override suspend fun execute(): Boolean = SessionManager.getInstance().refreshTokenContract(true)

    companion object {
        @Volatile
        var last: TimedResult? = null
            private set

        @JvmStatic
        fun record(result: TimedResult) {
            last = result
        }
    }
}
