package app.ads.sdk.fragment

import android.util.Log

/** Log of the app's ad layer, written to the system log. */
class SdkLogger {
    fun logMessage(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "SdkLogger"

        @JvmStatic
        val instance: SdkLogger by lazy { SdkLogger() }
    }
}
