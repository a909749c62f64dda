package app.coroutine

import android.os.Build
import androidx.collection.ArrayMap
import app.binding.mapper2.AdFragment
import app.binding.mapper2.SessionManager
import app.coroutine.adapter.EventTracker
import app.download.model.ResultCallback
import app.config2.AesCipher
import app.sdk.init.AppContextHolder
import app.file.crypto.NetworkHelper
import app.net.logging.RequestLogger
import app.net.logging.TimingInterceptor
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import okhttp3.logging.HttpLoggingInterceptor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import position.retrofit.adapter.rxjava.RxCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Central provider for OkHttp-backed Retrofit services.
 *
 * All network configuration (caching, proxy policy, headers, logging) is
 * applied from a single place, and per-call overrides flow through an optional
 * [ResultCallback] on the [OkHttpClient.Builder].
 */
object AdLoader {
    private const val _ZERO = 0
    private val secretKey: String = StringDecoder.decodeBytes(byteArrayOf(), 250)
    private val clientCache = ArrayMap<String, OkHttpClient>()

    // Shared dispatcher for all clients.
    private val dispatcherLazy = lazy { Dispatcher() }
    private val dispatcher: Dispatcher
        get() = dispatcherLazy.value

    private fun cacheKey(
        allowRedirects: Boolean,
        useCache: Boolean
    ): String = "$allowRedirects:$useCache"

    private fun configureClient(
        allowRedirects: Boolean,
        useCache: Boolean,
        builder: OkHttpClient.Builder
    ) {
        if (!allowRedirects) {
            builder.followRedirects(false)
            builder.followSslRedirects(false)
        }
        if (useCache) builder.addInterceptor(OfflineResponseInterceptor())
    }

    fun <T> createService(
        baseUrl: String,
        serviceClass: Class<T>,
        allowRedirects: Boolean = false,
        useCache: Boolean = false
    ): T = buildRetrofit(baseUrl, getClient(allowRedirects, useCache)).create(serviceClass)

    /**
     * Create a Retrofit service with a customised [OkHttpClient].
     *
     * The base client is configured with the shared dispatcher, a request header,
     * logging interceptors, optional proxy disabling and default timeouts.  The caller
     * can supply a [callback] to apply extra settings (e.g. followRedirects)
     * before [OkHttpClient.Builder.build] is invoked.
     */
    fun <T> createServiceWithConfig(
        baseUrl: String,
        serviceClass: Class<T>,
        callback: ResultCallback<OkHttpClient.Builder>? = null
    ): T = buildRetrofit(baseUrl, buildClient(callback)).create(serviceClass)

    /** Assemble a Retrofit instance around a fully-configured [client]. */
    fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            // Keep RxJava behaviour while moving I/O work to a background scheduler.
            .addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(EventTracker.create())
            .build()

    /**
     * If the response carries an encrypted payload, decrypts it and stores the
     * result back in the object as a JSON array or JSON object.
     */
    fun decryptResponse(responseText: String): String {
        if (responseText.length == _ZERO)
            return responseText
        val jsonObject = JSONObject(responseText)
        if (jsonObject.has(StringDecrypt.decrypt2(byteArrayOf(), 35))) {
            val _result = jsonObject.getString(StringDecrypt.decrypt2(byteArrayOf(), 144))
            if (_result.length == _ZERO)
                return responseText
            val secretKey1 = AdLoader.secretKey
            val secretKey2 = AdLoader.secretKey
            val decoded = AesCipher.decryptBase64(_result, secretKey1, secretKey2)
            if (decoded.startsWith(StringDecoder.decodeBytes(byteArrayOf(), 188)))
                jsonObject.put(StringDecrypt.decrypt2(byteArrayOf(), 16), JSONArray(decoded))
            else
                jsonObject.put(StringDecrypt.decrypt2(byteArrayOf(), 203), JSONObject(decoded))
            return jsonObject.toString()
        }
        return responseText
    }

    /** Build (or reuse) a client with the given redirect/cache traits. */
    @Synchronized
    fun getClient(
        allowRedirects: Boolean = false,
        useCache: Boolean = false
    ): OkHttpClient {
        val cachedClient = clientCache[AdLoader.cacheKey(allowRedirects, useCache)]
        if (cachedClient != null)
            return cachedClient
        val okHttpClientNew = buildClient { AdLoader.configureClient(allowRedirects, useCache, it) }
        clientCache[cacheKey(allowRedirects, useCache)] = okHttpClientNew
        return okHttpClientNew
    }

    /** Builds a client with the shared configuration; [callback] may adjust the builder first. */
    fun buildClient(callback: ResultCallback<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher)
        if (!SessionManager.getInstance().isDebugEnabled)
            builder.proxySelector(NoProxySelector())
        builder.cache(Cache(File(AppContextHolder.getAppContext().cacheDir, StringDecoder.decodeBytes(byteArrayOf(), 66)), 10L * 1024 * 1024))
        builder.addInterceptor(HeaderInterceptor(StringDecoder.decodeBytes(byteArrayOf(), 228) + Build.VERSION.SDK_INT + ";"))
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(300L, TimeUnit.SECONDS)
        builder.readTimeout(300L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        val httpLoggingInterceptor = HttpLoggingInterceptor(LogSink())
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(httpLoggingInterceptor)
        builder.addInterceptor(
            TimingInterceptor(
                RequestLogger()
            )
        )
        callback?.accept(builder)
        return builder.build()
    }

    /** Rewrites response headers with a 28-day value while the network is unavailable. */
    class OfflineResponseInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var response = chain.proceed(chain.request())
            if (!NetworkHelper.isConnected()) {
                val durationSeconds = TimeUnit.DAYS.toSeconds(28)
                response = response.newBuilder()
                    .removeHeader(StringDecoder.decodeBytes(byteArrayOf(), 101))
                    .header(StringDecoder.decodeBytes(byteArrayOf(), 28), StringDecrypt.decrypt2(byteArrayOf(), 96) + durationSeconds)
                    .build()
            }
            return response
        }
    }

    /** Sets a fixed header on every outgoing request when the value is not empty. */
    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            return chain.proceed(
                if (headerValue.isNotEmpty())
                    originalRequest.newBuilder()
                        .header(StringDecrypt.decrypt2(byteArrayOf(), 51), headerValue)
                        .method(originalRequest.method, originalRequest.body)
                        .build()
                else originalRequest
            )
        }
    }

    /** Ignores system proxy settings so traffic goes out directly. */
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> = arrayListOf(Proxy.NO_PROXY)
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
    }

    /** Forwards OkHttp logs to the app's tagged logger. */
    class LogSink : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            AdFragment.TAG.debug(StringDecoder.decodeBytes(byteArrayOf(), 35), message)
        }
    }
}
