package app.log

import android.util.Log

/** Logs [message] under [tag] for this logger. */
fun Any.info(tag: String, message: String) {
    Log.i(tag, message)
}
