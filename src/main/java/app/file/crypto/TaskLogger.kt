package app.file.crypto

import android.util.Log

/** Logs the runs of background tasks. */
object TaskLogger {
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
