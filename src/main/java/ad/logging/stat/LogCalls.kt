package ad.logging.stat

import android.util.Log

/** Logs [message] under [tag] for the given logger. */
fun log(logger: Any, tag: String, message: String) {
    Log.d(tag, message)
}
