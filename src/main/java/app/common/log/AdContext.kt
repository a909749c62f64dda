package app.common.log

import com.tencent.mars.xlog.Log

/**
 * Holds the shared xlog writer of the tagged loggers ([AdTemplateView]).
 */
object AdContext {
    @JvmStatic
    val xlogLogger: XlogLogger by lazy { XlogLogger() }

    /** Writes through the xlog front-end while it is enabled, and makes tagged loggers. */
    class XlogLogger {
        @Volatile
        private var enabled = true

        fun isEnabled(): Boolean = enabled

        fun setEnabled(value: Boolean) {
            enabled = value
        }

        fun getTag(tag: String): AdTemplateView = AdTemplateView().also { it.setTag(tag) }

        fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
            if (!enabled) return
            if (throwable != null) Log.printErrStackTrace(tag, throwable, message)
            when (level) {
                android.util.Log.VERBOSE -> Log.v(tag, message)
                android.util.Log.DEBUG -> Log.d(tag, message)
                android.util.Log.WARN -> Log.w(tag, message)
                android.util.Log.ERROR, android.util.Log.ASSERT -> Log.e(tag, message)
                else -> Log.i(tag, message)
            }
        }
    }
}
