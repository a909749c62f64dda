package app.base.logger

import android.util.Log

/** Logs [message] under [tag] for this logger. */
fun Any.log(tag: String, message: String) {
    Log.d(tag, message)
}
