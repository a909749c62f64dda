package app.debug.logger

import android.util.Log

/** Logs a debug line under [tag] for this logger. */
fun Any.logDebug(tag: String, message: String) {
    Log.d(tag, message)
}
