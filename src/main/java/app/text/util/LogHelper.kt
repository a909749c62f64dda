/*
 * Sends tagged messages to one shared Logger2.TagLogger, writing each message as the tag, a space,
 * then the text.
 */
package app.text.util

import app.log2.Logger2
import app.text.decrypt.StringDecrypt

/**
 * Wrapper around [Logger2.getLoggerFor]; each message is prefixed with its tag.
 */
object LogHelper {

    /**
     * The logger is created once, when the object is first used, under a name that
     * StringDecrypt.decrypt2 returns.
     */
    private val logger: Logger2.TagLogger = Logger2.getLoggerFor(StringDecrypt.decrypt2(ByteArray(0), 183))

    val tagLogger: Logger2.TagLogger
        get() = logger

    /**
     * Each of the four log methods forwards to a different Logger2 method, so the chosen method
     * decides which of them receives the message.
     */
    fun logInfo(tag: String, msg: String) {
        logger.logVerbose("$tag $msg")
    }

    fun logDebug(tag: String, msg: String) {
        logger.logTraceMessage("$tag $msg")
    }

    fun logWarning(tag: String, msg: String) {
        logger.logNotice("$tag $msg")
    }

    fun logError(tag: String, msg: String) {
        logger.logAssertMessage("$tag $msg")
    }
}
