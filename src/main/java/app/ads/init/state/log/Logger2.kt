package app.ads.init.state.log

import android.util.Log

/** The ad SDK start-up's log. */
object Logger2 {
    object SharedValue {
        @JvmStatic
        fun info(tag: String, message: String, t: Throwable?) {
            Log.i(tag, message, t)
        }
    }
}
