/*
 * Writes log lines through Logger2, either from an instance bound to one tag or from companion
 * calls that take the logger's tag from a target object and add a per-message tag.
 */
package app.core.bootstrap

import app.log2.Logger2

/**
 * A logger for one tag, written through [Logger2]. The companion's calls take the logger (or its tag) first.
 */
open class TaggedLogManager(val tag: String) {
    /**
     * A getter: each call looks the logger up again.
     */
    private val logger: Logger2.TagLogger get() = Logger2.getLoggerFor(tag)

    fun verbose(msg: String) = logger.logMessage(msg)
    fun debug(msg: String) = logger.logTraceMessage(msg)
    fun info(msg: String) = logger.logMessage(msg)
    fun warn(msg: String) = logger.logNotice(msg)
    fun error(msg: String, throwable: Throwable? = null) = logger.logWarning("", msg, throwable)

    fun beginMarker(tag: String, msg: String) = logger.logInfo(tag, msg)

    companion object {
        // For example, a TaggedLogManager("Feed") gives "Feed", the string "Net" gives itself, and
        // any other object gives its class's simple name.
        private fun tagOf(target: Any?): String = when (target) {
            is TaggedLogManager -> target.tag
            is String -> target
            else -> target?.javaClass?.simpleName ?: ""
        }

        @JvmStatic
        fun getLogger(tag: String): TaggedLogManager = TaggedLogManager(tag)

        @JvmStatic
        @JvmOverloads
        fun log(target: Any?, tag: String, msg: String, throwable: Throwable? = null) {
            val logger = Logger2.getLoggerFor(tagOf(target))
            // With a throwable, the line goes out as a warning carrying it; without one, it goes
            // out as info. logEvent, logMessage and the companion beginMarker all land here with
            // no throwable.
            if (throwable == null) logger.logInfo(tag, msg) else logger.logWarning(tag, msg, throwable)
        }

        @JvmStatic
        fun logEvent(target: Any?, tag: String, msg: String) = log(target, tag, msg)

        @JvmStatic
        fun logTrace(target: Any?, tag: String, msg: String) = Logger2.getLoggerFor(tagOf(target)).logInfoNoCause(tag, msg)

        @JvmStatic
        fun logMessage(target: Any?, tag: String, msg: String) = log(target, tag, msg)

        @JvmStatic
        fun logError(target: Any?, tag: String, msg: String) = Logger2.getLoggerFor(tagOf(target)).logWarning(tag, msg, null)

        @JvmStatic
        fun beginMarker(target: Any?, tag: String, msg: String) = log(target, tag, msg)
    }
}
