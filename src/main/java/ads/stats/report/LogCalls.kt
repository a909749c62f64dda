package ads.stats.report

import android.util.Log

/** Logs an event line under [tag] for this logger. */
fun Any.logEvent(tag: String, message: String) {
    Log.i(tag, message)
}

/** Logs a value under [tag] for this logger. */
fun Any.logValue(tag: String, message: String) {
    Log.d(tag, message)
}
