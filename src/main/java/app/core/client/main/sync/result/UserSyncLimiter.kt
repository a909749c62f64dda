package app.core.client.main.sync.result

import app.junk.api.model.TimedResult

/** Keeps the outcome of the last user fetch. */
object UserSyncLimiter {
    @Volatile
    var last: TimedResult? = null
        private set

    @JvmStatic
    fun record(result: TimedResult) {
        last = result
    }
}
