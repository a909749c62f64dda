/*
 * Reports the outcome of each intercepted network call twice: as a log line through Logger2 and as
 * a tracked event through SdkCore's callback. A null error selects trace-level logging and one
 * event name. A non-null error selects warn level and another event name, and that event's map
 * also carries the error text. Every key and fixed string is decoded at call time by StringDecoder
 * or StringDecrypt.
 */
package app.error

import app.net.api.Logger2
import app.net.api.SdkCore
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class LogListener : NetworkLogInterceptor.Listener {
    override fun onResponse(
        endpoint: String,
        code: Int,
        elapsedMs: Long,
        error: Throwable?
    ) {
        // NetworkLogInterceptor passes null only for a successful status; a non-success status or
        // a thrown exception arrives here as a non-null error.
        if (error == null) {
            Logger2.instance.trace(
                StringDecoder.decr(byteArrayOf(), 0xCA),
                "[$endpoint${StringDecrypt.decrypt2(byteArrayOf(), 0x99)}$code${StringDecrypt.decrypt2(byteArrayOf(), 0x0D)}$elapsedMs${StringDecrypt.decrypt2(byteArrayOf(), 0x26)}"
            )
            // The event map holds only strings, so code and elapsedMs are turned into text with
            // toString.
            SdkCore.instance.callback.track(
                StringDecrypt.decrypt2(byteArrayOf(), 0xA0),
                mapOf(
                    StringDecrypt.decrypt2(byteArrayOf(), 0x3B) to endpoint,
                    StringDecrypt.decrypt2(byteArrayOf(), 0x74) to StringDecoder.decr(byteArrayOf(), 0xD5),
                    StringDecoder.decr(byteArrayOf(), 0xC8) to code.toString(),
                    StringDecoder.decr(byteArrayOf(), 0x47) to elapsedMs.toString()
                )
            )
        } else {
            Logger2.instance.warn(
                StringDecoder.decr(byteArrayOf(), 0xD4),
                "[$endpoint${StringDecoder.decr(byteArrayOf(), 0x98)}$code${StringDecoder.decr(byteArrayOf(), 0x15)}$elapsedMs${StringDecrypt.decrypt2(byteArrayOf(), 0xFD)}$error)"
            )
            // This map has one more entry than the success map, error.toString(), which for the
            // interceptor's Exception includes its built message.
            SdkCore.instance.callback.track(
                StringDecoder.decr(byteArrayOf(), 0x28),
                mapOf(
                    StringDecrypt.decrypt2(byteArrayOf(), 0xDF) to endpoint,
                    StringDecoder.decr(byteArrayOf(), 0x4E) to StringDecrypt.decrypt2(byteArrayOf(), 0xFB),
                    StringDecrypt.decrypt2(byteArrayOf(), 0x2F) to code.toString(),
                    StringDecrypt.decrypt2(byteArrayOf(), 0x1C) to elapsedMs.toString(),
                    StringDecoder.decr(byteArrayOf(), 0x94) to error.toString()
                )
            )
        }
    }
}
