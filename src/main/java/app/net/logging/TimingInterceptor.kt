/*
 * Times each call down the OkHttp chain and reports path, HTTP status, elapsed milliseconds and an
 * optional error to a single ResultListener. A 2xx response reports a null error. Any other status
 * gets an Exception built from a small peek at the JSON body. A transport failure reports code 0
 * and is then rethrown. The listener runs synchronously before the response is returned or the
 * exception is thrown, so its own time adds to the call's latency.
 */
package app.net.logging

import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class TimingInterceptor(
    private val listener: ResultListener,
) : Interceptor {
    /**
     * In this contract, error is null only for successful responses, and code is 0 when no
     * response arrived.
     */
    interface ResultListener {
        fun onResult(
            path: String,
            code: Int,
            elapsedMs: Long,
            error: Throwable?,
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // nanoTime is monotonic, so wall-clock changes do not skew the measurement. toMillis
        // truncates, so 1,999,999 ns reports as 1 ms.
        val start = System.nanoTime()
        val req = chain.request()
        val path = req.url.encodedPath
        // runCatching captures any Throwable from the rest of the chain, so timing and reporting
        // still happen before it is rethrown.
        val result = runCatching { chain.proceed(req) }
        val elapsedNs = System.nanoTime() - start
        val elapsedMs = TimeUnit.NANOSECONDS.toMillis(elapsedNs)
        if (result.isSuccess) {
            val resp = result.getOrThrow()
            val code = resp.code
            if (resp.isSuccessful) {
                listener.onResult(path, code, elapsedMs, null)
            } else {
                // Peek at most 1 KiB so the caller can still read the full body
                val body = resp.peekBody(1024)?.use { it.source().readUtf8() }
                var errDesc = ""
                val errCode =
                    if (body != null) {
                        try {
                            // A body that is not a JSON object, or is malformed or cut off by the
                            // 1 KiB peek, throws here, and the catch turns it into -1.
                            val obj = JsonParser.parseString(body).asJsonObject
                            obj.getAsJsonPrimitive(StringDecrypt.decrypt(byteArrayOf(), 57))?.asString?.let { errDesc = it }
                            // A missing numeric field yields -1, while errDesc may already have
                            // been set as a side effect on the line above.
                            obj.getAsJsonPrimitive(StringDecrypt.decrypt(byteArrayOf(), 56))?.asNumber?.toInt() ?: -1
                        } catch (e: Throwable) {
                            -1
                        }
                    } else {
                        -1
                    }
                val error =
                    Exception(
                        if (errCode == -1 && errDesc.isEmpty()) {
                            StringDecoder.decode(byteArrayOf(), 31)
                        } else {
                            "[$errCode${StringDecoder.decode(byteArrayOf(), 58)}$errDesc)"
                        },
                    )
                listener.onResult(path, code, elapsedMs, error)
            }
            // The response is returned unconsumed, because peekBody reads from a copy and leaves
            // the body for the caller.
            return resp
        }
        val err = result.exceptionOrNull()
            ?: RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 64) + path + "]")
        // Code 0 marks that no HTTP response exists, and the same throwable is rethrown so callers
        // see the original failure.
        listener.onResult(path, 0, elapsedMs, err)
        throw err
    }
}
