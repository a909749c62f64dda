package ad.log

import android.util.Log

/** The ad adapters' log: each call names the logger (a tag object) it writes for. */
object AdStatLogger {
    object TaggedLogManager {
        @JvmStatic
        fun log(logger: Any, tag: String, message: String) {
            Log.d(tag, message)
        }

        @JvmStatic
        fun logEvent(logger: Any, tag: String, message: String) {
            Log.i(tag, message)
        }

        @JvmStatic
        fun logMessage(logger: Any, tag: String, message: String) {
            Log.d(tag, message)
        }

        @JvmStatic
        fun logError(logger: Any, tag: String, message: String) {
            Log.e(tag, message)
        }

        @JvmStatic
        fun logWithTag(logger: Any, tag: String, message: String) {
            Log.d(tag, message)
        }
    }
}
