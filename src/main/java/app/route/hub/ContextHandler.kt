/*
 * Declares callbacks that take a Context and return Int codes, where -1 is the default result.
 * DefaultContextHandler returns -1 from all four Int methods, logs a message from three of them,
 * and keeps shouldRetry's default of false.
 */
package app.route.hub

import android.content.Context
import android.content.Intent
import app.log2.Logger2
import app.text.decrypt.StringDecrypt

interface ContextHandler {
    fun getPrimaryResult(context: Context): Int = -1
    fun shouldRetry(context: Context): Boolean = false
    fun getFallbackResult(context: Context): Int = -1
    fun onIntentStarted(context: Context, intent: Intent?): Int
    fun onIntentFinished(context: Context, intent: Intent?): Int

    /**
     * Open so that subclasses can override only the calls they need.
     */
    open class DefaultContextHandler : ContextHandler {
        override fun getPrimaryResult(context: Context): Int {
            Logger2.logAssert(StringDecrypt.decrypt2(byteArrayOf(), 159))
            return -1
        }

        /**
         * This is the only override here that returns -1 without logging.
         */
        override fun getFallbackResult(context: Context): Int {
            return -1
        }

        override fun onIntentStarted(context: Context, intent: Intent?): Int {
            Logger2.logAssert(StringDecrypt.decrypt2(byteArrayOf(), 62))
            return -1
        }

        override fun onIntentFinished(context: Context, intent: Intent?): Int {
            Logger2.logAssert(StringDecrypt.decrypt2(byteArrayOf(), 95))
            return -1
        }
    }
}
