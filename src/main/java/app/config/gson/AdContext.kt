/*
 * Builds OkHttp clients and Retrofit services for network calls, and unwraps an encrypted field
 * inside JSON text. The service factories either build a fresh client through createOkHttpClient
 * or reuse one from getClient's cache, then hand it to createRetrofit. createRetrofit registers a
 * converter through a Consumer2 configurer, then adds the call adapter factories. Every client
 * built here shares one lazily created Dispatcher, so request queueing and concurrency limits are
 * common to all of them. decryptPayload does not depend on the client setup and uses the app
 * config's name as key material.
 */
package app.config.gson

import android.os.Build
import androidx.collection.ArrayMap
import app.bundle.store.Consumer2
import app.config.gson.log.DebugLogger
import app.config.gson.retrofit.DeferredCallAdapterFactory
import app.config.gson.retrofit.adapter.BaseAdapter
import app.logging.facade.ContextProvider
import app.logging.facade.LogManager
import app.net.service.converter.JsonConverterFactory
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString.Companion.decodeBase64
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import position.retrofit.adapter.rxjava.RxCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AdContext {

    /**
     * Read through the provider on every access, so each converter gets whatever Gson the config
     * supplies at that moment; nothing is cached here.
     */
    val gson: Gson
        get() = AppConfig.instance.gsonProvider.call()

    /**
     * Default configurer for createService and createRetrofit; the elvis to Unit only keeps the
     * lambda's result Unit when the builder is null.
     */
    val gsonConfigurer = Consumer2<Retrofit.Builder> { builder ->
        builder?.addConverterFactory(GsonConverterFactory.create(gson)) ?: Unit
    }

    /**
     * Behaves like converterConfigurer(1): a plain Gson converter wrapped in JsonConverterFactory
     * with mode 1.
     */
    val rxGsonConfigurer = Consumer2<Retrofit.Builder> { builder ->
        builder?.addConverterFactory(
            JsonConverterFactory.create(gson, GsonConverterFactory.create(gson), 1)
        ) ?: Unit
    }

    /**
     * mode is passed unchanged to JsonConverterFactory, which defines its meaning.
     */
    fun converterConfigurer(mode: Int): Consumer2<Retrofit.Builder> = Consumer2 { builder ->
        builder?.addConverterFactory(
            JsonConverterFactory.create(gson, GsonConverterFactory.create(gson), mode)
        ) ?: Unit
    }

    /**
     * Builds a new, uncached client on each call; a null configurer falls back to gsonConfigurer.
     */
    fun <T> createService(baseUrl: String, service: Class<T>, configurer: Consumer2<Retrofit.Builder>? = null): T {
        return createRetrofit(baseUrl, createOkHttpClient(), configurer ?: gsonConfigurer).create(service)
    }

    fun <T> createServiceWithClientConfig(
        baseUrl: String,
        service: Class<T>,
        clientConfig: Consumer2<OkHttpClient.Builder>? = null
    ): T {
        // Only the client is customised here; Retrofit gets the default gsonConfigurer.
        return createRetrofit(baseUrl, createOkHttpClient(clientConfig)).create(service)
    }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first uses still create a single
     * Dispatcher.
     */
    private val dispatcherLazy = lazy { Dispatcher() }
    private val dispatcher: Dispatcher get() = dispatcherLazy.value
    /**
     * Read and written only inside the synchronized getClient, because ArrayMap itself is not
     * thread-safe.
     */
    private val clientCache = ArrayMap<String, OkHttpClient>()

    /**
     * Synchronized on the AdContext object, so two threads cannot both miss the cache and store
     * different clients under one key. Example: followRedirects=true and debugLog=false give a key
     * that starts with "1" and ends with "0", and later calls with those flags return the same
     * instance.
     */
    @Synchronized
    fun getClient(followRedirects: Boolean = false, debugLog: Boolean = false): OkHttpClient {
        // Clients are cached per flag combination
        val key = "${if (followRedirects) 1 else 0}${StringDecoder.decodeBytes(byteArrayOf(), 127)}${if (debugLog) 1 else 0}"
        return clientCache[key] ?: createOkHttpClient { builder ->
            if (!followRedirects) {
                builder.followRedirects(false)
                builder.followSslRedirects(false)
            }
            // debugLog only writes one log line while a new client is configured; it does not add
            // an HTTP logging interceptor.
            if (debugLog) {
                LogManager.logger.debug(
                    StringDecrypt.decrypt2(byteArrayOf(), 191),
                    StringDecoder.decodeBytes(byteArrayOf(), 61)
                )
            }
        }.also { clientCache[key] = it }
    }

    /**
     * Sets one request header to the given value; an empty value passes the request through
     * untouched.
     */
    class HeaderInterceptor(val header: String) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            return if (header.isNotEmpty()) {
                // header() replaces any existing value with that name instead of appending; the
                // method and body are copied unchanged.
                val request = original.newBuilder()
                    .header(StringDecrypt.decrypt2(byteArrayOf(), 152), header)
                    .method(original.method, original.body)
                    .build()
                chain.proceed(request)
            } else {
                chain.proceed(original)
            }
        }
    }

    /**
     * clientConfig runs last, so it can override anything set above, including the timeouts and
     * the proxy selector.
     */
    fun createOkHttpClient(clientConfig: Consumer2<OkHttpClient.Builder>? = null): OkHttpClient {
        return OkHttpClient.Builder().apply {
            dispatcher(this@AdContext.dispatcher)
            val ctx = AppConfig.instance
            // Release builds bypass any system proxy; debug builds keep OkHttp's default selector.
            if (!ctx.isDebug) {
                proxySelector(NoProxySelector())
            }

            // With no context available, no disk cache is set. Otherwise responses are cached in a
            // subdirectory of cacheDir, up to 10 * 1024 * 1024 = 10,485,760 bytes.
            ContextProvider.getContext()?.let {
                cache(
                    Cache(
                        File(it.cacheDir, StringDecoder.decodeBytes(byteArrayOf(), 183)),
                        10 * 1024 * 1024L
                    )
                )
            }
            // The header value ends with the device API level and a semicolon; for example,
            // SDK_INT 33 gives "...33;".
            addInterceptor(HeaderInterceptor("${StringDecrypt.decrypt2(byteArrayOf(), 69)}${Build.VERSION.SDK_INT};"))
            connectTimeout(10, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            // The BODY logger is added after the header interceptor, so logged requests already
            // carry that header.
            if (ctx.isDebug) {
                val interceptor = HttpLoggingInterceptor(DebugLogger()).apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
                addInterceptor(interceptor)
            }
            clientConfig?.accept(this)
        }.build()
    }

    fun createRetrofit(
        baseUrl: String,
        client: OkHttpClient,
        configurer: Consumer2<Retrofit.Builder> = gsonConfigurer
    ): Retrofit {
        // Retrofit consults call adapter factories in registration order: RxCallAdapterFactory
        // first, then BaseAdapter, then the optional deferred factory.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .also { configurer.accept(it) }
            .addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
            .addCallAdapterFactory(BaseAdapter())
            .also {
                // Registered only if the config's isEnabled is true at build time.
                if (AppConfig.instance.isEnabled) it.addCallAdapterFactory(DeferredCallAdapterFactory.create())
            }
            .build()
    }

    /**
     * Replaces the encrypted Base64 field of the given JSON with its decrypted content,
     * parsed as a JSON array or object.
     */
    @Throws(JSONException::class)
    fun decryptPayload(value: String): String {
        // Empty input is returned as is. Non-empty input that is not a JSON object makes the
        // JSONObject constructor throw JSONException.
        if (value.isEmpty()) {
            return value
        }

        return JSONObject(value).also {
            // If the field is missing or its value is empty, the original string is returned
            // without being re-serialized.
            if (!it.has(StringDecrypt.decrypt2(byteArrayOf(), 212))) {
                return value
            }
            var data = it.getString(StringDecoder.decodeBytes(byteArrayOf(), 213))
            if (data.isNullOrEmpty()) {
                return value
            }

            // decodeBase64 returns null for invalid Base64; data then keeps the raw string and is
            // still parsed below.
            val base64ByteString = data.decodeBase64()
            if (base64ByteString != null) {
                val key = cipherKey
                // The key is padded to 16 characters, the unpadded key serves as IV
                val paddedKey = if (key.length < 16) {
                    key + StringDecoder.decodeBytes(byteArrayOf(), 217).repeat(16 - key.length)
                } else {
                    key
                }

                val utf8Charset = Charset.forName(StringDecoder.decodeBytes(byteArrayOf(), 217))
                // Any exception from building the key, getting the cipher, init or doFinal is
                // captured here instead of leaving decryptPayload.
                val decryptResult = runCatching {
                    val secretKeySpec = SecretKeySpec(paddedKey.toByteArray(utf8Charset), StringDecrypt.decrypt2(byteArrayOf(), 175))
                    val cipher = Cipher.getInstance(StringDecoder.decodeBytes(byteArrayOf(), 30))
                    cipher.init(
                        Cipher.DECRYPT_MODE,
                        secretKeySpec,
                        IvParameterSpec(key.toByteArray(utf8Charset))
                    )

                    cipher.doFinal(base64ByteString.toByteArray())
                }

                // On failure only a warning is logged; data keeps its undecrypted text and is
                // parsed as it is, which can throw JSONException.
                if (decryptResult.isFailure) {
                    LogManager.logger.w(
                        StringDecoder.decodeBytes(byteArrayOf(), 209),
                        StringDecoder.decodeBytes(byteArrayOf(), 102),
                        decryptResult.exceptionOrNull()
                    )
                } else {
                    // An empty decrypted result also leaves data unchanged.
                    decryptResult.getOrNull()?.takeIf { bytes -> bytes.isNotEmpty() }?.also { decrypted ->
                        data = String(decrypted, utf8Charset)
                    }
                }
            }

            // Text starting with the array marker is parsed as a JSONArray, anything else as a
            // JSONObject; the parsed value is put into the object, and the whole object is
            // returned as a string.
            if (data.startsWith(StringDecrypt.decrypt2(byteArrayOf(), 188))) {
                it.put(StringDecrypt.decrypt2(byteArrayOf(), 113), JSONArray(data))
            } else {
                it.put(StringDecoder.decodeBytes(byteArrayOf(), 165), JSONObject(data))
            }
        }.toString()
    }

    /**
     * Taken from the app config's name on every access.
     */
    private val cipherKey: String
        get() = AppConfig.instance.name

    /** Bypasses any system proxy. */
    class NoProxySelector : ProxySelector() {
        /**
         * Every URI gets a direct connection, and reported connection failures are ignored.
         */
        override fun select(uri: URI): List<Proxy> = arrayListOf(Proxy.NO_PROXY)
        override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
    }

    /**
     * Unlike createService, this reuses the cached client for the flag pair, so services with the
     * same flags share one client's connection pool and cache.
     */
    fun <T> createCachedService(
        baseUrl: String,
        service: Class<T>,
        followRedirects: Boolean = false,
        debugLog: Boolean = false
    ): T = createRetrofit(
        baseUrl,
        getClient(followRedirects, debugLog)
    ).create(service)
}
