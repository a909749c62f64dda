/*
 * Loads an ad configuration holding platform and space lists, and keeps it in an in-memory cache,
 * in a key-value store and behind a status flow that moves from idle to loading and then to loaded
 * or failed. loadConfig restores stored JSON first and fetches over the network only when nothing
 * is cached or the stored copy has expired. refresh and the RefreshTask timer start the same fetch
 * in the background. PageLoader is the consumer side: it waits on the status flow or starts a
 * load, then serves platform lists and single placements from the cache.
 */
package app.ad.device

import android.os.Build
import android.os.Handler
import com.google.gson.annotations.SerializedName
import com.guard.text.StringDecoder
import app.infra.log.Logger
import app.core.storage.KeyValueStore
import app.sdk.core.ad.runtime.AdHandlers
import app.sdk.core.ad.runtime.AdRuntime
import app.sdk.core.ad.time.TimeUtils
import app.sdk.core.coroutines.CoroutineContexts
import app.sdk.core.coroutines.ResultCache
import app.sdk.core.coroutines.collectOnContext
import app.sdk.core.logging.LoggerFactory
import app.sdk.core.network.RetrofitClient
import app.session.SessionState
import app.net.service.converter.ApiException
import ad.bid.config.AdSpaceConfig as Placement
import app.core.storage.CacheStore
import app.ad.device.AppConfig as RidConfig
import app.ad.device.PlatformInfo as AdPlatform
import app.ad.device.PageRepository as AdConfigSource
import app.ad.device.AdReport as AdRequest
import app.sdk.core.runtime.user.state.InstallState
import app.sdk.core.runtime.user.state.NewUserPolicy
import app.security.strings.codec.impl.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.POST
import util.function.ValueProvider
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * When refreshCallback is present, its value decides whether fetching is allowed; a null callback
 * means fetching is always allowed.
 */
class AdRidManager(
    private val refreshCallback: ValueProvider<Boolean>?
) {
    // 0 = idle, 1 = loading, 2 = loaded, 3 = failed
    private val status = MutableStateFlow<Int>(0)

    /**
     * The client is built on first use, so the base URL reads the device name from the session at
     * that moment and not at construction.
     */
    private val apiLazy = lazy {
        val baseUrl = StringDecoder.decode(byteArrayOf(), 8) + SessionState.getInstance().deviceName + "/"
        RetrofitClient.create(baseUrl, ConfigApi::class.java, RetrofitClient.client(200))
    }
    private fun apiOf(): ConfigApi = apiLazy.value
    private val analytics: Logger =
        LoggerFactory.create(StringDecoder.decode(byteArrayOf(), 114))

    /**
     * Holds the latest config; getCachedConfig reads it, and both fetchConfig and loadConfig fill
     * it.
     */
    private val configCache = ResultCache<RidConfig>()
    private val remoteSource = PageLoader()
    private val prefs = AdRidPrefs()
    private val refreshTask = RefreshTask(this)

    companion object {
        // A stored config counts as expired once 24 hours, or 86,400,000 ms, have passed since the
        // stored fetch time.
        private val cacheTtlMillis: Long = TimeUnit.HOURS.toMillis(24)
    }

    /**
     * Sets status to loading, then ends in failed (no consent or a request error) or loaded;
     * callers waiting in PageLoader resume on either end state.
     */
    private suspend fun fetchConfig() {
        status.value = 1
        if (!isConsentEnabled()) {
            status.value = 3
            analytics.warn(StringDecoder.decode(byteArrayOf(), 115), StringDecoder.decode(byteArrayOf(), 51))
            return
        }

        val request = buildRequest()
        // The request runs on the IO dispatcher and takes only the first value of the returned
        // flow; runCatching turns any thrown error into a failed Result.
        val result: Result<RidConfig> = withContext(kotlinx.coroutines.Dispatchers.IO) {
            runCatching {
                apiOf().fetchRules(request).first()
            }
        }

        if (result.isFailure) {
            status.value = 3
            analytics.error(
                TextDecoder.decode(byteArrayOf(), 42),
                StringDecoder.decode(byteArrayOf(), 163),
                result.exceptionOrNull()
            )
            return
        }

        val config = result.getOrThrow()
        // Empty lists are only logged here and the config is still cached, unlike loadConfig,
        // which rejects a stored copy when either list is empty.
        if (config.platforms.isEmpty()) {
            analytics.warn(TextDecoder.decode(byteArrayOf(), 184), StringDecoder.decode(byteArrayOf(), 178))
        }
        if (config.spaces.isEmpty()) {
            analytics.warn(TextDecoder.decode(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 203))
        }

        configCache.put(config)
        status.value = 2

        // Storing runs in a separately launched coroutine, so status is already loaded before the
        // JSON, the key and the version reach the store.
        AdRuntime.scope().launch(Dispatchers.Default) {
            val cacheKey = request.cacheKey
            val json = AdRuntime.components().serializer().gson().toJson(config)
            prefs.saveConfigJson(json)
            prefs.setCachedJson(cacheKey)
            prefs.setStatus(config.modifyVersion)
        }
    }

    fun isConsentEnabled(): Boolean {
        return refreshCallback?.get() ?: true
    }

    fun getApi(): Int = prefs.getStatus()

    /**
     * Skips all work while a load is running; without force it fetches only when isConfigExpired
     * returns true, and otherwise it only logs.
     */
    fun refresh(force: Boolean) {
        AdRuntime.scope().launch(Dispatchers.Default) {
            if (status.value == 1) return@launch
            if (!force && !isConfigExpired()) {
                analytics.info(StringDecoder.decode(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 92))
            } else {
                analytics.info(StringDecoder.decode(byteArrayOf(), 245), StringDecoder.decode(byteArrayOf(), 56))
                fetchConfig()
            }
        }
    }

    /**
     * Sets loading first, so concurrent PageLoader calls wait instead of starting a second load.
     */
    suspend fun loadConfig() {
        status.value = 1
        val json = prefs.getCachedJson()
        // Stored JSON is parsed only when memory holds nothing; a parse error is swallowed and the
        // code falls through to the freshness check.
        if (getCachedConfig() == null && !json.isNullOrEmpty()) {
            val result = runCatching {
                AdRuntime.components().serializer().gson().fromJson(json, RidConfig::class.java)
            }
            if (result.isSuccess) {
                val config = result.getOrThrow()
                if (config.platforms.isNotEmpty() && config.spaces.isNotEmpty()) {
                    analytics.info(StringDecoder.decode(byteArrayOf(), 41), TextDecoder.decode(byteArrayOf(), 168))
                    configCache.put(config)
                    status.value = 2
                } else {
                    analytics.warn(TextDecoder.decode(byteArrayOf(), 183), StringDecoder.decode(byteArrayOf(), 118))
                }
            }
        }

        // Example: a restored config whose fetch time is 25 hours old is not fresh, so the network
        // fetch still runs; one that is 1 hour old with a matching key returns here.
        val fresh = getCachedConfig() != null && !isConfigExpired()
        if (fresh) return
        fetchConfig()
    }

    fun getCachedConfig(): RidConfig? {
        return configCache.latest()?.getOrNull()
    }

    /**
     * The config is expired when any one of these holds: the time since the stored fetch time
     * reaches 24 hours, the stored key differs from buildCacheKey, or the stored JSON is null or
     * empty.
     */
    fun isConfigExpired(): Boolean {
        val storedKey = prefs.getSessionKeyStored()
        val expected = buildCacheKey()
        val cachedJson = prefs.getCachedJson()
        val elapsed = TimeUtils.elapsedSince(prefs.getFetchTime())
        return elapsed >= cacheTtlMillis || storedKey != expected || cachedJson.isNullOrEmpty()
    }

    /**
     * The request sets only appId, an empty rule list and a key made of the app version and a
     * locale flag joined by a comma; appId falls back to 0 when the version is not numeric.
     */
    private fun buildRequest(): AppConfig {
        val versionCode = SessionState.getInstance().provider.version
        val flag = if (isLocaleSupported()) {
            StringDecoder.decode(byteArrayOf(), 139)
        } else {
            TextDecoder.decode(byteArrayOf(), 21)
        }
        val cacheKey = "$versionCode,$flag"
        val channel = SessionState.getInstance().provider.channel
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        val request = AppConfig()
        request.appId = versionCode.toIntOrNull() ?: 0
        request.rules = listOf()
        request.cacheKey = cacheKey
        return request
    }

    /**
     * Builds a "version,flag" string, which isConfigExpired compares with the stored key, so a
     * change of app version or of the isLocaleSupported result makes the stored config count as
     * expired.
     */
    private fun buildCacheKey(): String {
        val versionCode = SessionState.getInstance().provider.version
        val l = if (isLocaleSupported()) {
            StringDecoder.decode(byteArrayOf(), 97)
        } else {
            StringDecoder.decode(byteArrayOf(), 212)
        }
        return buildString {
            append(versionCode)
            append(",")
            append(l)
        }
    }

    /**
     * With no recorded install time (0 or less) the result is true; otherwise the first value
     * returned by NewUserPolicy.evaluate decides.
     */
    fun isLocaleSupported(): Boolean {
        val installTime = InstallState.installTime()
        return if (installTime > 0L) NewUserPolicy.evaluate(installTime).first else true
    }

    fun clearCache() {
        prefs.clearAll()
    }

    fun scheduleRefresh() {
        refreshTask.start()
    }

    fun getConfigSource(): AdConfigSource = remoteSource

    class AppConfig {
        @SerializedName("app_id")
        var appId: Int = 0

        @SerializedName("rules")
        var rules: List<RequestRule> = emptyList()

        /**
         * Gson skips transient fields, so the key stays local and is not sent in the request body;
         * toString returns only this key.
         */
        @Transient
        var cacheKey: String = ""

        override fun toString(): String = cacheKey

        class RequestRule(
            @SerializedName("key")
            val key: String,
            @SerializedName("target")
            var target: String
        )
    }

    /**
     * The POST body is the AppConfig serialized by Gson, so only appId and rules reach the server.
     */
    interface ConfigApi {
        @POST("api/client/ad-rid/config")
        fun fetchRules(@Body request: AppConfig): Flow<RidConfig>
    }

    /**
     * Wraps a child of the shared cache store; each accessor reads or writes one key, with "" or 0
     * as defaults.
     */
    class AdRidPrefs {
        private val store: KeyValueStore =
            CacheStore.getSharedInstance().child(TextDecoder.decode(byteArrayOf(), 7))

        fun getSessionKeyStored(): String? = store.getString(StringDecoder.decode(byteArrayOf(), 83), "")
        fun getStatus(): Int = store.getInt(TextDecoder.decode(byteArrayOf(), 37), 0)
        fun setStatus(value: Int) {
            store.putInt(StringDecoder.decode(byteArrayOf(), 211), value)
        }
        fun getFetchTime(): Long = store.getLong(TextDecoder.decode(byteArrayOf(), 119), 0L)
        fun clearAll() {
            store.putLong(StringDecoder.decode(byteArrayOf(), 46), 0L)
        }
        fun getCachedJson(): String? = store.getString(TextDecoder.decode(byteArrayOf(), 87), "")
        fun saveConfigJson(json: String) {
            store.putString(StringDecoder.decode(byteArrayOf(), 138), json)
            // The fetch time is stamped together with the JSON, and isConfigExpired and
            // RefreshTask measure elapsed time from this stamp.
            store.putLong(StringDecoder.decode(byteArrayOf(), 97), System.currentTimeMillis())
        }
        fun setCachedJson(string: String) {
            store.putString(TextDecoder.decode(byteArrayOf(), 129), string)
        }
    }

    /**
     * As an inner class it shares the manager's status flow, cache and logger.
     */
    inner class PageLoader : AdConfigSource {
        /**
         * Returns at once when loaded, waits while loading, and runs loadConfig itself from idle
         * or failed.
         */
        private suspend fun awaitConfig() {
            val current = status.value
            if (current == 2) return
            // The collector throws as soon as status passes 1, which ends the wait; the caller
            // then reads whatever the cache holds.
            if (current != 0 && current != 3) {
                // a load is running: wait until the status moves past loading
                collectOnContext(status, CoroutineContexts.worker(), FlowCollector<Int> { value ->
                    if (value > 1) {
                        throw CancellationException(TextDecoder.decode(byteArrayOf(), 46))
                    }
                })
                return
            }
            loadConfig()
        }

        /**
         * Emits one list: a copy of the cached platforms, or an empty list when no config could be
         * loaded.
         */
        override fun loadPages(request: AdRequest): Flow<List<AdPlatform>> = flow {
            awaitConfig()
            val config = getCachedConfig()
            if (config == null) {
                analytics.warn(TextDecoder.decode(byteArrayOf(), 73), StringDecoder.decode(byteArrayOf(), 17))
                emit(emptyList())
                return@flow
            }
            emit(config.platforms.toList())
        }

        override fun watchChanges(request: AdRequest): Flow<Any> = flow {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 3))
        }

        /**
         * Emits the placement whose spaceId matches the request, after filling in blank ad and
         * bidding types; a missing config raises IllegalStateException, and an unknown id raises
         * ApiException with code 404.
         */
        override fun findPages(request: AdRequest): Flow<Placement> = flow {
            awaitConfig()
            val config = getCachedConfig()
            if (config == null) {
                analytics.warn(TextDecoder.decode(byteArrayOf(), 79), StringDecoder.decode(byteArrayOf(), 26))
                throw IllegalStateException(TextDecoder.decode(byteArrayOf(), 87))
            }
            val placement = config.spaces.firstOrNull { it.spaceId == request.spaceId }
                ?: throw ApiException(StringDecoder.decode(byteArrayOf(), 115) + request.spaceId + "]", null, 404, "")
            // fill in defaults left empty by the server
            placement.ridGroups?.forEach { slot ->
                if (slot.adType.isNullOrEmpty()) {
                    // A slot with a null or empty ad type takes the placement's ad type.
                    slot.adType = placement.adType
                }
                slot.rid?.let { units ->
                    units.getPriceItems()?.forEach { unit ->
                        if (unit.biddingType.isNullOrEmpty()) {
                            // Price, bidding and bottom units each get their own default bidding
                            // type when theirs is null or empty; the cached objects are changed in
                            // place, so later lookups see the filled values.
                            unit.biddingType = StringDecoder.decode(byteArrayOf(), 206)
                        }
                    }
                    units.getBiddingItems()?.forEach { unit ->
                        if (unit.biddingType.isNullOrEmpty()) {
                            unit.biddingType = StringDecoder.decode(byteArrayOf(), 205)
                        }
                    }
                    units.getBottomItems()?.forEach { unit ->
                        if (unit.biddingType.isNullOrEmpty()) {
                            unit.biddingType = StringDecoder.decode(byteArrayOf(), 146)
                        }
                    }
                }
            }
            emit(placement)
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Runs periodic refreshes on the main handler; start begins the cycle and stop cancels any
     * pending run.
     */
    class RefreshTask(val owner: AdRidManager) : Runnable {
        private val handler: Handler = AdHandlers.main()
        private val intervalMs = longArrayOf(300_000L)

        fun start() {
            val elapsed = TimeUtils.elapsedSince(owner.prefs.getFetchTime())
            // Example: with 100,000 ms since the last fetch the delay is 200,000 ms; with 400,000
            // ms elapsed the result is negative and is raised to 1500 ms.
            val delay = (intervalMs[0] - elapsed).coerceAtLeast(1500L)
            handler.postDelayed(this, delay)
        }

        override fun run() {
            // Removing pending posts first leaves only one run queued after the next 300,000 ms
            // post.
            handler.removeCallbacks(this)
            owner.refresh(false)
            handler.postDelayed(this, intervalMs[0])
        }

        fun stop() {
            handler.removeCallbacks(this)
        }
    }
}
