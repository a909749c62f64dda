package app.session

import android.util.Log

/** The log of the ad session layer; its lines go through the log extensions, or [SharedValue] for shared ones. */
object Logger2 {
    object SharedValue {
        @JvmStatic
        fun warn(tag: String, message: String, t: Throwable?) {
            Log.w(tag, message, t)
        }

        @JvmStatic
        fun log(tag: String, message: String) {
            Log.d(tag, message)
        }
    }
}
