package app.infra.log

import android.util.Log

/** A logger of one module: each line is its tag, the step and the message. */
class Logger(val tag: String) {
    fun info(step: String, message: String) {
        Log.i(tag, "$step $message")
    }

    fun warn(step: String, message: String, throwable: Throwable? = null) {
        Log.w(tag, "$step $message", throwable)
    }

    fun error(step: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, "$step $message", throwable)
    }
}
