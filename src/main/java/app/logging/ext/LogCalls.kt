package app.logging.ext

import android.util.Log

/** Logs [message] under [tag] for this logger. */
fun Any.log(tag: String, message: String) {
    Log.d(tag, message)
}

/** Logs a notice: something was skipped or refused. */
fun Any.logNotice(tag: String, message: String) {
    Log.w(tag, message)
}
