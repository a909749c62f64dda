/*
 * Sends tagged messages to one shared logger, joining the tag and message with a space. Debug,
 * info, warning and error go to the logger's verbose, trace, notice and assert calls, and log and
 * d are aliases of logDebug.
 */
package app.fragment.ui

import app.log2.Logger2
import com.strings.codec.StringDecoder

object LogHelper {

    private val logger: Logger2.TagLogger = Logger2.getLoggerFor(StringDecoder.decodeBytes(byteArrayOf(), 10))

    fun logDebug(tag: String, message: String) {
        logger.logVerbose("$tag $message")
    }

    fun log(tag: String, message: String) = logDebug(tag, message)

    fun d(tag: String, message: String) = logDebug(tag, message)

    fun getLogger(): Logger2.TagLogger {
        return logger
    }

    fun logInfo(tag: String, message: String) {
        logger.logTraceMessage("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.logNotice("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.logAssertMessage("$tag $message")
    }
}
