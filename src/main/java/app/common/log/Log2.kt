package app.common.log

import android.util.Log

/** Logs [message] under [tag] for the given logger. */
fun log2(logger: Any, tag: String, message: String) {
    Log.d(tag, message)
}
