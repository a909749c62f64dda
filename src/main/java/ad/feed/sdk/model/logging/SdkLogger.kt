package ad.feed.sdk.model.logging

import android.util.Log

/** The Pangle template adapter's log. */
object SdkLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
