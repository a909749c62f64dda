/*
 * Resolves ad-space configs for a request. While the session is inactive, it reads from a page
 * repository chosen by whether an interrupt placement exists. Otherwise it runs an HTTP GET
 * against the session's device name and post-processes the parsed config before emitting it. Units
 * are looked up by their bid label, and page and attempt counts are read live from the loader and
 * rid manager.
 */
package app.ad.device

import ad.bid.config.AdSpaceConfig
import ad.bid.config.BidDetail
import app.runtime.AppBootstrap
import app.config.gson.AdContext
import app.device.params.LookupKey
import app.process.util.JsonUtils
import app.flow.adapters.MutableState
import app.session.AdInterruptManager
import app.session.SessionState
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.blackholeSink

object AdTemplateView {

    private var units: Map<String, BidDetail> = emptyMap()

    private var lookupKeys: Map<String, LookupKey> = emptyMap()

    private val pagesState = MutableState<Map<String, BidDetail>>()

    /**
     * The lambda is the inverse of hasPlacement(), so the manager sees true exactly when no
     * interrupt placement is set.
     */
    val adRidManager: AdRidManager = AdRidManager { !hasPlacement() }

    val pageIndex: Int
        get() = AdLoader.instance.currentPageIndex()

    val attemptCount: Int
        get() = adRidManager.getApi()

    val pagesFlow: Flow<Result<Map<String, BidDetail>>>
        get() = pagesState.flow

    fun lookupKey(detailName: String): LookupKey? = lookupKeys[detailName]

    /**
     * The returned flow is cold, so no repository read or network call happens until a collector
     * subscribes.
     */
    fun findPages(request: AdReport): Flow<AdSpaceConfig> {
        val session = SessionState.getInstance()
        if (!session.isActive()) {
            return pageRepository().findPages(request)
        }
        return retryLaunch
            .search(request.spaceId)
            .mappedByEntries()
    }

    /**
     * Returns the [PageRepository] to load pages from.
     */
    fun pageRepository(): PageRepository =
        if (hasPlacement()) prefetchPages() else adRidManager.getConfigSource()

    /**
     * The refresh is launched without force and not awaited, so the data source returns at once
     * and early reads may see data from before this refresh.
     */
    private fun prefetchPages(): PageRepository {
        AppBootstrap.scope.launch(Dispatchers.Default) {
            AdLoader.instance.refresh(force = false)
        }
        return AdLoader.instance.asDataSource()
    }

    fun hasPlacement(): Boolean =
        AdInterruptManager.getInstance().placement != null

    fun getPageNames(): List<String> {
        if (units.isEmpty()) return emptyList()
        return units.values.map { unit -> unit.getBidLabel() }
    }

    /**
     * Returns the first unit whose label matches in map iteration order, or null when none matches
     * or the map is empty.
     */
    fun findUnit(name: String): BidDetail? {
        return units.values.find { it.getBidLabel() == name }
    }

    /**
     * Fetches the space config from the remote endpoint.
     */
    private val retryLaunch: SearchRepository by lazy { RetryLaunchAction() }

    /**
     * The client and deviceName are captured once, when retryLaunch is first used, so later
     * changes to the session's device name are not picked up.
     */
    private class RetryLaunchAction : SearchRepository {
        val client: OkHttpClient = AdContext.getClient(true, true)
        val deviceName = SessionState.getInstance().deviceName

        override fun search(detailUrl: String): Flow<AdSpaceConfig> = flow {
            // toHttpUrl throws IllegalArgumentException when deviceName is not a valid http or
            // https URL; this happens outside runCatching and reaches the collector directly.
            val fullUrl = deviceName.toHttpUrl()
                .newBuilder()
                .addQueryParameter(StringDecoder.decode(byteArrayOf(), 172), detailUrl)
                .build()
            val request = Request.Builder().url(fullUrl).build()

            // execute() blocks, which is why the flow is moved to Dispatchers.Default.
            val result = runCatching {
                val response = client.newCall(request).execute()
                val body = response.takeIf { it.isSuccessful }?.body
                if (body != null) {
                    body.use {
                        val json = it.source().readUtf8()
                        JsonUtils.getGson().fromJson(json, AdSpaceConfig::class.java)
                    }
                } else {
                    // The unsuccessful body is drained and closed before throwing, which lets
                    // OkHttp release the connection.
                    response.body?.use { it.source().readAll(blackholeSink()) }
                    throw IOException("${StringDecrypt.decrypt(byteArrayOf(), 180)}${response.code}]")
                }
            }

            // A failure is rethrown so collectors see it; on success exactly one config is
            // emitted.
            if (result.isFailure) {
                throw result.exceptionOrNull() ?: IOException(StringDecrypt.decrypt(byteArrayOf(), 234))
            }
            emit(result.getOrThrow())
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Fills in each group's missing ad type from the config and tags the items
     * of every rule before passing the config on.
     */
    private fun Flow<AdSpaceConfig>.mappedByEntries(): Flow<AdSpaceConfig> =
        transform { entry ->
            for (option in entry.ridGroups.orEmpty()) {
                // An existing non-empty group ad type is kept; only null or empty values take the
                // config-level one.
                if (option.adType.isNullOrEmpty()) option.adType = entry.adType
                // Groups without a rule are skipped. Each of the three item lists gets its own
                // fixed render and bidding type, overwriting any earlier values.
                option.rid?.let { rule ->
                    rule.getPriceItems()?.forEach { item ->
                        item.renderType = StringDecoder.decode(byteArrayOf(), 227)
                        item.biddingType = StringDecrypt.decrypt(byteArrayOf(), 125)
                    }
                    rule.getBiddingItems()?.forEach { item ->
                        item.renderType = StringDecoder.decode(byteArrayOf(), 40)
                        item.biddingType = StringDecoder.decode(byteArrayOf(), 94)
                    }
                    rule.getBottomItems()?.forEach { item ->
                        item.renderType = StringDecrypt.decrypt(byteArrayOf(), 115)
                        item.biddingType = StringDecoder.decode(byteArrayOf(), 29)
                    }
                }
            }
            // The same config object is emitted after being mutated in place, so holders of that
            // instance see the new values.
            emit(entry)
        }
}
