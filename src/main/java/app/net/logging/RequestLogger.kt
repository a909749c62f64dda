/*
 * Receives each request outcome from TimingInterceptor and reports it twice, as a log line through
 * AppLogger and as an event through TrackerProxy. A null error selects the success branch, which
 * logs at debug level. A non-null error selects the failure branch, which logs at error level and
 * adds the error's text to the event parameters. Each branch builds its tag, message parts, event
 * name and parameter keys from strings returned by StringDecoder or StringDecrypt at call time.
 */
package app.net.logging

import app.logging.AppLogger
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import telemetry.tracking.TrackerProxy

class RequestLogger : TimingInterceptor.ResultListener {
    override fun onResult(
        path: String,
        code: Int,
        elapsedMs: Long,
        error: Throwable?,
    ) {
        // TimingInterceptor passes a null error only for 2xx responses, so every other status and
        // every transport failure takes the else branch.
        if (error == null) {
            val message =
                "[$path${StringDecoder.decode(byteArrayOf(), 188)}$code" +
                    "${StringDecoder.decode(byteArrayOf(), 196)}$elapsedMs${StringDecrypt.decrypt(byteArrayOf(), 87)}"
            AppLogger.instance().withTag(StringDecoder.decode(byteArrayOf(), 76))
                .debug(StringDecrypt.decrypt(byteArrayOf(), 199), message)
            val event = StringDecrypt.decrypt(byteArrayOf(), 99)
            // All values are converted to strings, so the map passed to trackEvent holds only
            // String values.
            val params =
                mapOf(
                    StringDecrypt.decrypt(byteArrayOf(), 12) to path,
                    StringDecrypt.decrypt(byteArrayOf(), 135) to StringDecoder.decode(byteArrayOf(), 254),
                    StringDecoder.decode(byteArrayOf(), 232) to code.toString(),
                    StringDecrypt.decrypt(byteArrayOf(), 25) to elapsedMs.toString(),
                )
            TrackerProxy.instance().trackEvent(event, params)
        } else {
            // The error's toString() goes into both the log line and the event parameters, so an
            // exception with a null message still contributes its class name.
            AppLogger.instance().withTag(StringDecoder.decode(byteArrayOf(), 37)).error(
                StringDecrypt.decrypt(byteArrayOf(), 121),
                "[$path${StringDecrypt.decrypt(byteArrayOf(), 228)}$code${StringDecoder.decode(byteArrayOf(), 74)}" +
                    "$elapsedMs${StringDecrypt.decrypt(byteArrayOf(), 100)}$error)",
            )
            val event = StringDecoder.decode(byteArrayOf(), 109)
            val params =
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 222) to path,
                    StringDecoder.decode(byteArrayOf(), 1) to StringDecrypt.decrypt(byteArrayOf(), 119),
                    StringDecrypt.decrypt(byteArrayOf(), 89) to code.toString(),
                    StringDecoder.decode(byteArrayOf(), 227) to elapsedMs.toString(),
                    StringDecoder.decode(byteArrayOf(), 187) to error.toString(),
                )
            TrackerProxy.instance().trackEvent(event, params)
        }
    }
}
