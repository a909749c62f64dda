/*
 * Lets the request proceed, then rebuilds the response so its body is a ProgressResponseBody
 * reporting reads to the listener; this relies on the response having a body.
 */
package app.binding.download.task.listener

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(private val listener: DownloadListener2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body!!, listener))
            .build()
    }
}
