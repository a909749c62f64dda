/*
 * Each method joins the tag and message with one space and passes the result to one shared tag
 * logger, at a level fixed by that method; no other state is kept.
 */
package app.common.notice

import app.log2.Logger2
import app.text.decrypt.StringDecrypt

object AppLog2 {
    val logger: Logger2.TagLogger = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 128))

    fun logDebug(tag: String, message: String) {
        logger.logVerbose("$tag $message")
    }

    fun logInfo(tag: String, message: String) {
        logger.logAssertMessage("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.logNotice("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.logTraceMessage("$tag $message")
    }
}
