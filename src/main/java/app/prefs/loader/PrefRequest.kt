/*
 * Holds a ProviderConfig and answers key, type and flag queries by delegating to it, with a cached
 * key string as the fallback. load stores the config and runs its key callable once to fill that
 * cache. After that, resolve() runs the callable again rather than reading the cache. The
 * companion lazily builds one shared instance, although the constructor stays public.
 */
package app.prefs.loader

import app.log2.Logger2
import app.prefs.loader.source.FallbackSource
import app.prefs.loader.source.LogSink
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

class PrefRequest {
    var provider: ProviderConfig? = null
    private var fallbackSource: FallbackSource? = null
    private var primarySource: LogSink? = null

    /**
     * This is the fallback for resolve(), replaced by the key callable's result each time load
     * runs.
     */
    private var resultValue = StringDecoder.decodeBytes(byteArrayOf(), 150)

    fun getFallbackSource(): FallbackSource? = fallbackSource

    fun setFallbackSource(source: FallbackSource) {
        fallbackSource = source
    }

    fun getPrimarySource(): LogSink? = primarySource

    fun setPrimarySource(sink: LogSink) {
        primarySource = sink
    }

    companion object Holder {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still builds a single
         * PrefRequest.
         */
        private val instanceLazy = lazy { PrefRequest() }

        val instance: PrefRequest get() = instanceLazy.value

        val holder: Holder get() = this

        fun resolve(): PrefRequest = instance

        @JvmField
        val defaultKey = StringDecrypt.decrypt2(byteArrayOf(), 27)
    }

    @Deprecated("use withParams")
    fun withFlag(flag: Boolean): PrefRequest {
        // Only logs through Logger2.logAssert; the flag is not stored and the same request is
        // returned for chaining.
        Logger2.logAssert(StringDecrypt.decrypt2(byteArrayOf(), 94))
        return this
    }

    fun hasProvider(): Boolean {
        return provider?.isReady() ?: false
    }

    @Deprecated("use withParams")
    fun withKey(key: String): PrefRequest {
        Logger2.logAssert(StringDecrypt.decrypt2(byteArrayOf(), 106))
        return this
    }

    @Deprecated("use withParams")
    fun withOption(factory: AdapterFactory): PrefRequest {
        Logger2.logAssert(StringDecoder.decodeBytes(byteArrayOf(), 244))
        return this
    }

    fun getOption(): AdapterFactory? {
        return provider?.factory()
    }

    @Throws(Exception::class)
    fun resolve(): String {
        // A missing provider or a null callable yields resultValue; exceptions from call()
        // propagate to the caller.
        return provider?.keyCallable()?.call() ?: resultValue
    }

    @Deprecated("use withParams")
    fun withClass(clazz: Class<*>): PrefRequest {
        Logger2.logAssert(StringDecoder.decodeBytes(byteArrayOf(), 75))
        return this
    }

    fun isEnabled(): Boolean {
        return provider?.isOptional() ?: false
    }

    @Throws(Exception::class)
    fun resolveType(): Class<*>? {
        return provider?.classCallable()?.call()
    }

    fun load(cfg: ProviderConfig): PrefRequest {
        this.provider = cfg
        // This runs after the assignment, so if call() throws, the provider is already replaced
        // while resultValue keeps its old value.
        this.resultValue = cfg.keyCallable().call()
        return this
    }
}
