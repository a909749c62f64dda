package app.log2.base.api.events.report.sink

import android.util.Log

/** The report sink's logger: writes a deep link's data pairs (`key`, `value`) to the log at warning level. */
class EventLogger private constructor() {
    fun logWarning(key: String, value: String) {
        Log.w(TAG, "$key=$value")
    }

    companion object {
        private const val TAG = "EventLogger"
        private val shared by lazy { EventLogger() }

        @JvmStatic
        fun getLogger(): EventLogger = shared
    }
}
