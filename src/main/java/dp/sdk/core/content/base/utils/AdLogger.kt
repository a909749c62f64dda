package dp.sdk.core.content.base.utils

import android.util.Log

/** Ad log of the content feed's ad slots. */
object AdLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
