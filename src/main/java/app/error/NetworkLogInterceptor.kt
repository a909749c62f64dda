/*
 * Times each OkHttp request and reports the endpoint path, HTTP code, elapsed milliseconds and an
 * optional error to a Listener such as LogListener. Successful responses report a null error.
 * Other responses report an Exception built from up to 1024 bytes of the body, read as JSON. An
 * exception from proceed is reported with code 0 and then rethrown. The response is returned as
 * received, because peekBody leaves its body readable for later consumers.
 */
package app.error

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class NetworkLogInterceptor(private val listener: Listener) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Timing starts before proceed, so elapsedMs covers the rest of the chain for this call.
        val start = System.nanoTime()
        val request = chain.request()
        val endpoint = request.url.encodedPath
        // runCatching holds any exception from proceed so the listener hears about it before it is
        // rethrown.
        val result = runCatching { chain.proceed(request) }
        val elapsedMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)

        return result.fold(
            onSuccess = { response ->
                val code = response.code

                if (response.isSuccessful) {
                    listener.onResponse(endpoint, code, elapsedMs, null)
                } else {
                    // These defaults stand when a field is absent or the body is not a JSON
                    // object, because runCatching swallows parse errors.
                    var status = -1
                    var message = ""
                    // peekBody copies at most 1024 bytes without consuming the real body; a longer
                    // body is cut off and then usually fails to parse.
                    response.peekBody(1024L)?.use { bodyue ->
                        val rawBody = bodyue.source().readUtf8()
                        runCatching {
                            val jsonObject = JsonParser.parseString(rawBody).asJsonObject
                            message =
                                jsonObject.getAsJsonPrimitive(StringDecoder.decr(byteArrayOf(), 0x15))?.asString ?: message
                            status = jsonObject.getAsJsonPrimitive(
                                StringDecoder.decr(byteArrayOf(), 0x5c)
                            )?.asNumber?.toInt() ?: status
                        }
                    }
                    // The fixed message is used only when neither field was read; for example,
                    // status 42 with an empty message still takes the combined form.
                    val errorMsg = if (status == -1 && message.isEmpty())
                        StringDecoder.decr(byteArrayOf(), 0x13)
                    else
                        "[$status${StringDecoder.decr(byteArrayOf(), 0xD9)}$message)"

                    listener.onResponse(
                        endpoint,
                        code,
                        elapsedMs,
                        Exception(errorMsg)
                    )
                }
                response
            }, onFailure = { ex ->
                val safeException = ex ?: RuntimeException("${StringDecrypt.decrypt2(byteArrayOf(), 0x0D)}$endpoint]")
                listener.onResponse(endpoint, 0, elapsedMs, safeException)
                throw safeException
            })
    }

    interface Listener {
        /**
         * code is 0 when no response was received, and error is null only for a successful status.
         */
        fun onResponse(endpoint: String, code: Int, elapsedMs: Long, error: Throwable?)
    }
}
