package app.device.info2

import android.util.Log

/** The ad adapters' shared log: a tag object that their log calls name, and its own log calls. */
object SharedValue {
    @JvmField
    val DEFAULT: SharedValue = this

    @JvmField
    val classTag: String = SharedValue::class.java.simpleName

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logEvent(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String, t: Throwable?) {
        Log.e(tag, message, t)
    }
}
