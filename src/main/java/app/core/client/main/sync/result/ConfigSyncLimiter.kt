package app.core.client.main.sync.result

import app.junk.api.model.TimedResult

/** Keeps the outcome of the last app-config fetch. */
object ConfigSyncLimiter {
    @Volatile
    var last: TimedResult? = null
        private set

    @JvmStatic
    fun record(result: TimedResult) {
        last = result
    }
}
