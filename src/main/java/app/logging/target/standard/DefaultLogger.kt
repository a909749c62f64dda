package app.logging.target.standard

import android.util.Log

/** The plain logger of the background-task scheduler. */
object DefaultLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
