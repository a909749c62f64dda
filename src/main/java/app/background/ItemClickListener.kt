/*
 * OkHttp interceptor that sets one header on each outgoing request, whose value is a decoded
 * prefix, the device SDK level and a semicolon.
 */
package app.background

import android.os.Build
import com.b.x.StringDecoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class ItemClickListener : Interceptor {
    /**
     * Built once per interceptor instance, so the SDK level is read at construction.
     */
    private val headerValue: String =
        "${StringDecoder.decodeBytes(byteArrayOf(), 39)}${Build.VERSION.SDK_INT};"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        return if (headerValue.isNotEmpty()) {
            // header() replaces any existing value under that name, and the method and body are
            // carried over unchanged.
            chain.proceed(
                request.newBuilder()
                    .header(
                        StringDecoder.decodeBytes(byteArrayOf(), 118)
                        , headerValue
                    )
                    .method(request.method, request.body)
                    .build()
            )
        } else {
            chain.proceed(request)
        }
    }
}
