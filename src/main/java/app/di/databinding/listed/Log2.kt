/*
 * Routes each log call to app.log2.Logger2, imported as AppLog, mostly under other names and
 * sometimes at another level: logInfo goes to verboseMessage, w to xWarn and e to logLegacyError.
 * Logger wraps one TagLogger. Logger2 adds static calls that forward to Log2's own, so both names
 * reach the same AppLog methods. getLoggerFor gives a Logger2 for one tag.
 */
package app.di.databinding.listed

import app.log2.Logger2 as AppLog

/**
 * The app's log under the name that these callers import: each call hands on to [app.log2.Logger2].
 * [Logger2] carries the same calls for the callers that reach them through it.
 */
object Log2 {

    /** A logger for one tag. */
    open class Logger(private val logger: AppLog.TagLogger) {
        fun logVerbose(msg: String) = logger.logVerbose(msg)

        fun warn(msg: String) = logWarning(msg)

        /**
         * Takes the tag from the wrapped TagLogger through tagOf and passes no throwable.
         */
        fun logWarning(msg: String) = logger.logWarning(AppLog.TagLogger.tagOf(logger), msg, null)
    }

    class Logger2(logger: AppLog.TagLogger) : Logger(logger) {
        companion object {
            @JvmStatic fun logInfo(msg: String) = Log2.logInfo(msg)
            @JvmStatic fun logLegacyWarn(tag: String, msg: String) = Log2.logLegacyWarn(tag, msg)
            @JvmStatic fun logLegacyError(tag: String, msg: String) = Log2.logLegacyError(tag, msg)
            @JvmStatic fun logLegacyDebugInfo(tag: String, msg: String) = Log2.logLegacyDebugInfo(tag, msg)
            @JvmStatic fun logAssert(msg: String) = Log2.logAssert(msg)
            @JvmStatic fun isLoggable(tag: String, level: Int) = Log2.isLoggable(tag, level)
            @JvmStatic fun logWarn(tag: String, msg: String, e: Throwable?) = Log2.logWarn(tag, msg, e)
            /**
             * Unlike its neighbours, this one goes straight to AppLog rather than through Log2,
             * which has no logErrorWithCause of its own.
             */
            @JvmStatic fun logErrorWithCause(tag: String, msg: String, e: Throwable?) = AppLog.logErrorWithCause(tag, msg, e)
            @JvmStatic fun getLoggerFor(tag: String) = Log2.getLoggerFor(tag)
        }
    }

    object StackTraces {
        @JvmStatic fun getStackTrace(e: Throwable?): String = AppLog.getStackTrace(e)
    }

    @JvmStatic fun getLoggerFor(tag: String): Logger2 = Logger2(AppLog.getLoggerFor(tag))

    @JvmStatic fun isLoggable(tag: String, level: Int): Boolean = AppLog.isLoggable(tag, level)

    /**
     * Despite its name, this logs through verboseMessage.
     */
    @JvmStatic fun logInfo(msg: String) = AppLog.verboseMessage(msg)

    @JvmStatic fun logTrace(msg: String) = AppLog.logTrace(msg)

    @JvmStatic fun logAssert(msg: String) = AppLog.logAssert(msg)

    @JvmStatic fun logWarn(tag: String, msg: String, e: Throwable?) = AppLog.logWarning(tag, msg, e)

    @JvmStatic fun logFatal(tag: String, msg: String, e: Throwable?) = AppLog.logCriticalWithCause(tag, msg, e)

    @JvmStatic fun logErrorFormatted(e: Throwable, msg: String, vararg args: Any?) = AppLog.logErrorFormatted(e, msg, *args)

    @JvmStatic fun logLegacyWarn(tag: String, msg: String) = AppLog.logLegacyWarn(tag, msg)

    @JvmStatic fun logLegacyError(tag: String, msg: String) = AppLog.logLegacyError(tag, msg)

    @JvmStatic fun logLegacyInfo(tag: String, msg: String) = AppLog.logLegacyInfo(tag, msg)

    @JvmStatic fun logLegacyDebugInfo(tag: String, msg: String) = AppLog.logLegacyDebugInfo(tag, msg)

    @JvmStatic fun d(tag: String, msg: String) = AppLog.d(tag, msg)

    /**
     * The short names map differently from the long ones: w goes to xWarn rather than logWarning,
     * and e goes to logLegacyError. Their output may therefore differ from logWarn and logFatal.
     */
    @JvmStatic fun w(tag: String, msg: String) = AppLog.xWarn(tag, msg)

    @JvmStatic fun e(tag: String, msg: String) = AppLog.logLegacyError(tag, msg)
}
