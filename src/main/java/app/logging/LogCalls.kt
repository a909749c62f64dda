package app.logging

import android.util.Log

/** Logs a debug line under [tag] for this logger. */
fun Any.logDebug(tag: String, message: String) {
    Log.d(tag, message)
}

/** Logs an error line under [tag] for this logger. */
fun Any.logError(tag: String, message: String, t: Throwable? = null) {
    Log.e(tag, message, t)
}
