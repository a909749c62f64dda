/*
 * Lets LogBridge act as a LogPrinter by forwarding each call's level, tag, message and throwable
 * unchanged to LoggerManager's xlogLogger.
 */
package app.startup2

import app.stats.AdStatLogger.LoggerManager
import app.logging.LogPrinter
import app.text.decrypt.StringDecrypt

class LogBridge : LogPrinter {

    companion object {
        @JvmField
        val logTag2: String = StringDecrypt.decrypt(byteArrayOf(), 198)
    }

    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        val xlogLogger = LoggerManager.xlogLogger
        xlogLogger.log(level, tag, message, throwable)
    }
}
