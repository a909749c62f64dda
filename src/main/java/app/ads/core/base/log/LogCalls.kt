package app.ads.core.base.log

import android.util.Log

/** Logs [message] under [tag] for this logger. */
fun Any.writeLog(tag: String, message: String) {
    Log.i(tag, message)
}
