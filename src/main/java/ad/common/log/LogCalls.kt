package ad.common.log

import android.util.Log

/** Logs [message] under [tag] for this logger. */
fun Any.logMessage(tag: String, message: String) {
    Log.d(tag, message)
}
