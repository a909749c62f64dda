package app.stat.mmkv

import android.util.Log

/** Logs [message] under the key [tag] for this logger. */
fun Any.logKeyed(tag: String, message: String) {
    Log.i(tag, message)
}
