package app.logging.util

import android.util.Log

/** Logs the start of a step under [tag] for this logger. */
fun Any.beginMarker(tag: String, message: String) {
    Log.d(tag, message)
}
