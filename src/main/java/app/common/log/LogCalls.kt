package app.common.log

import android.util.Log

/** Logs [message] under [tag] for this logger. */
fun Any.info(tag: String, message: String) {
    Log.i(tag, message)
}

/** Logs an event line under [tag] for this logger. */
fun Any.logEvent(tag: String, message: String) {
    Log.i(tag, message)
}

/** Logs [message] under [tag] for this logger. */
fun Any.logTo(tag: String, message: String) {
    Log.d(tag, message)
}

/** Logs [message] under [tag] for this logger. */
fun Any.logWith(tag: String, message: String) {
    Log.v(tag, message)
}
