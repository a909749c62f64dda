package app.ads.core.common.log

import android.util.Log

/** The ad SDK start-up's log. */
class Logger {
    companion object {
        fun info(tag: String, message: String, t: Throwable?) {
            Log.i(tag, message, t)
        }
    }
}
