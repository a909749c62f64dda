package app.log.core

import android.util.Log

/** The keep-alive components' trace (receivers, the touch-to-close screen): one line each to the system log. */
object DiagnosticLogger {
    private const val TAG = "DiagnosticLogger"

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }
}
