package app.ads.sdk.log

import android.util.Log

/** Log of the ad SDK core. */
object SdkLogger {
    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
