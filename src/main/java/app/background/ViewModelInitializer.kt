/*
 * Builds the OkHttpClient with the header interceptor, a 10-second connect timeout, 30-second read
 * and write timeouts, and retry on connection failure.
 */
package app.background

import app.config.gson.AppConfig
import app.config.gson.log.DebugLogger
import flushRetries.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ViewModelInitializer : () -> OkHttpClient {
    override operator fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(ItemClickListener())
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(30L, TimeUnit.SECONDS)
        builder.readTimeout(30L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        // In debug builds, this logger is added after the header interceptor, so the logged
        // requests include that header, and the BODY level prints the full bodies.
        if (AppConfig.getInstanceLazy().isDebug()) {
            val logging = HttpLoggingInterceptor(DebugLogger())
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            builder.addInterceptor(logging)
        }
        return builder.build()
    }
}
