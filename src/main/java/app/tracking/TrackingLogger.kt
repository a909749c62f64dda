/*
 * Forwards only error reports to the shared EventDispatcher as a fixed tracking event; info and
 * debug messages are dropped.
 */
package app.tracking

import app.ads.log.ErrorLogListener
import app.analytics.core.EventDispatcher
import com.strings.codec.StringDecoder

class TrackingLogger : ErrorLogListener {
    override fun info(message: String) {
    }

    override fun error(error: String, exception: Boolean, throwable: Throwable?) {
        val builder = EventDispatcher.getInstance()
        builder.track(
            StringDecoder.decodeBytes(byteArrayOf(), 227),
            StringDecoder.decodeBytes(byteArrayOf(), 170),
            StringDecoder.decodeBytes(byteArrayOf(), 221),
            mapOf(StringDecoder.decodeBytes(byteArrayOf(), 54) to exception.toString())
        )
    }

    override fun debug(error: String) {
    }
}
