/*
 * Runs a blocking HTTP GET for IP details and parses the JSON reply into IpInfo, returning any
 * exception as a failed Result. The OkHttp client is built on first use and shared by later calls.
 */
package app.connectivity.logging

import androidx.annotation.WorkerThread
import app.config.gson.AppConfig
import app.config.gson.log.DebugLogger
import app.database.JsonUtils
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import flushRetries.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

object IpInfoFetcher {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls build a single client;
     * debug builds also log full request and response bodies.
     */
    private val clientLazy: Lazy<OkHttpClient> = lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)

        if (AppConfig.getInstance().isDebug) {
            val loggingInterceptor = HttpLoggingInterceptor(DebugLogger()).apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            builder.addInterceptor(loggingInterceptor)
        }

        builder.build()
    }

    private val client: OkHttpClient
        get() = clientLazy.value

    @WorkerThread
    fun fetch(): Result<IpInfo> {
        val request = Request.Builder()
            .url(StringDecoder.decodeBytes(byteArrayOf(), 2))
            .header(StringDecoder.decodeBytes(byteArrayOf(), 154), StringDecrypt.decrypt2(byteArrayOf(), 161))
            .build()

        return runCatching {
            // execute blocks the calling thread, hence WorkerThread; use closes the response even
            // when an exception is thrown.
            client.newCall(request).execute().use { response ->
                val body = response.body?.string()
                // The body is read before the status check so a non-success error message can
                // include it.
                if (!response.isSuccessful) {
                    throw RuntimeException(StringDecoder.decodeBytes(byteArrayOf(), 102) + response.code + StringDecoder.decodeBytes(byteArrayOf(), 253) + body)
                }
                // A null parse result, as for an empty or missing body, becomes an IpInfo with
                // empty fields rather than a failure.
                JsonUtils.instance.gson.fromJson(body, IpInfo::class.java) ?: IpInfo()
            }
        }
    }
}
