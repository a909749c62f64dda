/*
 * Loads one ManifestConfig from the current placement of AdInterruptManager, keeps it in
 * observable state and turns it into platform lists and per-space ad configurations through an
 * inner repository. fetchPages records progress in loadState and stores a successful result in
 * pageState. refresh starts a load unless a config is already held. The PageDataSource flows first
 * wait briefly for a finished load, then read the current snapshot. A single lazily created
 * instance is shared through the companion.
 */
package app.ad.device

import ad.bid.config.AdLoadConfig
import ad.bid.config.AdSpaceConfig
import ad.bid.config.BidInfo
import ad.bid.config.BidPriceGroups
import ad.bid.config.RidGroup
import ad.request.model.AdRequest
import ad.request.model.ManifestConfig
import app.session.AdInterruptManager
import app.analytics.store.IdentityHolder
import app.common.log.logEvent
import ad.common.log.logMessage
import app.device.params.CodedException
import app.flow.adapters.ErrorReporter
import app.flow.adapters.collectCatching
import app.init.config.InitException
import app.runtime.AppDispatchers
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The constructor is private, so the companion's instance is the only object, and every caller
 * shares its two states.
 */
class AdLoader private constructor() {

    private val logger = IdentityHolder.subTag(StringDecoder.decodeBytes(byteArrayOf(), 138))
    /**
     * Holds the last config loaded without error; a failed load leaves the earlier value in place.
     */
    private val pageState = app.flow.adapters.MutableState<ManifestConfig?>()
    // 0 = idle, 1 = loading, 2 = loaded, 3 = failed
    private val loadState = app.flow.adapters.MutableState<Int>()
    /**
     * Created on the first asDataSource call; as an inner class it reads this loader's states
     * directly.
     */
    private val source by lazy { PageDataSource() }

    fun observePages(): Flow<ManifestConfig?> {
        // Because nulls are dropped, observers receive nothing until a first load succeeds.
        return pageState.flow().filterNotNull()
    }

    /**
     * Does nothing without a placement; otherwise moves loadState through 1 to either 2 or 3.
     */
    private suspend fun fetchPages() {
        val session = AdInterruptManager.getInstance().placement
        if (session == null) {
            logger.logMessage(
                StringDecrypt.decrypt2(byteArrayOf(), 136),
                StringDecoder.decodeBytes(byteArrayOf(), 125)
            )
            return
        }
        // A missing state counts as idle; a call made while a load is running returns at once
        // instead of waiting for it.
        if ((loadState.value ?: 0) == 1) {
            logger.logMessage(
                StringDecoder.decodeBytes(byteArrayOf(), 198),
                StringDecoder.decodeBytes(byteArrayOf(), 87)
            )
            return
        }
        loadState.value = 1
        // loadResult runs on the IO dispatcher, and a failed cast to ManifestConfig is caught here
        // and takes the failure branch.
        val response = withContext(Dispatchers.IO) { runCatching { session.loadResult() as ManifestConfig } }
        if (response.isSuccess) {
            logger.logEvent(
                StringDecrypt.decrypt2(byteArrayOf(), 0),
                StringDecrypt.decrypt2(byteArrayOf(), 60)
            )
            // The page is stored before the state becomes 2, so a waiter that sees 2 then reads
            // the new page.
            pageState.value = response.getOrThrow()
            loadState.value = 2
        } else {
            logger.warn(
                StringDecoder.decodeBytes(byteArrayOf(), 158),
                StringDecrypt.decrypt2(byteArrayOf(), 158),
                response.exceptionOrNull()
            )
            // State 3 counts as finished, so refreshIfNeeded stops waiting, and callers find the
            // page that was held before, possibly null.
            loadState.value = 3
        }
    }

    fun currentPage(): ManifestConfig? = pageState.value

    /**
     * With force false a held page skips loading; force true reloads, but a load already in
     * progress still makes this return at once.
     */
    suspend fun refresh(force: Boolean) {
        if (currentPage() != null && !force) {
            return
        }
        fetchPages()
    }

    /**
     * Gives -1 when there is no page or its ext is null.
     */
    fun currentPageIndex(): Int = currentPage()?.getExt()?.modifyVersion ?: -1

    fun asDataSource(): PageRepository = source

    inner class PageDataSource : PageRepository {

        private val loadConfig = AdLoadConfig().apply {
            singleResWaitTime = 18000
            totalReqOutTime = 20000
            biddingReqWaitTime = 8000
            parallelNum = 5
        }

        /**
         * The flow is cold, so the InitException is raised only when a caller collects it, not
         * when this method is called.
         */
        override fun watchChanges(report: AdReport): Flow<Any> = flow {
            throw InitException(StringDecrypt.decrypt2(byteArrayOf(), 5))
        }

        /**
         * A missing config leads to an empty list rather than an error, unlike findPages.
         */
        override fun loadPages(report: AdReport): Flow<List<PlatformInfo>> = flow {
            refreshIfNeeded()
            val page = currentPage()
            if (page == null) {
                logger.logEvent(
                    StringDecoder.decodeBytes(byteArrayOf(), 107),
                    StringDecrypt.decrypt2(byteArrayOf(), 10)
                )
                emit(emptyList())
                return@flow
            }
            val platforms = page.getPlatforms().map { entry ->
                PlatformInfo().apply {
                    appId = entry.appId
                    accessKey = entry.ak
                    platformName = entry.platformName
                }
            }
            emit(platforms)
        }

        /**
         * The space id is read when findPages is called, not when the flow is collected.
         */
        override fun findPages(report: AdReport): Flow<AdSpaceConfig> {
            val spaceId = report.spaceId
            return flow {
                refreshIfNeeded()
                val snapshot = currentPage()
                if (snapshot == null) {
                    logger.logEvent(
                        StringDecrypt.decrypt2(byteArrayOf(), 206),
                        StringDecrypt.decrypt2(byteArrayOf(), 173)
                    )
                    throw InitException(StringDecrypt.decrypt2(byteArrayOf(), 231))
                }
                // Takes the first space whose id matches; if none matches, a CodedException with
                // code 404 and the id appended ends the flow.
                val request = snapshot.getSpaces().find { it.spaceId == spaceId }
                    ?: throw CodedException(
                        404,
                        StringDecrypt.decrypt2(byteArrayOf(), 18) + report.spaceId + "]"
                    )
                emit(createPage(request, snapshot))
            }.flowOn(Dispatchers.Default)
        }

        // Waits up to 3 s for the loader to reach a finished state when it is still idle or loading.
        private suspend fun refreshIfNeeded() {
            // States 2 and 3 count as finished; a null state counts as idle.
            val ready = (loadState.value ?: 0) > 1
            if (ready) return
            // Only waits and never starts a load itself, so unless fetchPages runs elsewhere, an
            // idle loader always costs the full timeout.
            withContext(AppDispatchers.instance.mainDispatcher) {
                withTimeoutOrNull(3000L) {
                    // Throwing inside the collector ends collection early once the state passes 1;
                    // otherwise the timeout ends it, and either way the caller reads whatever page
                    // is current.
                    loadState.flow.collectCatching(
                        ErrorReporter.cancelLoggingHandler,
                        FlowCollector<Result<Int>> { state ->
                            if ((state.getOrNull() ?: 0) > 1) {
                                throw CancellationException(StringDecrypt.decrypt2(byteArrayOf(), 129))
                            }
                        }
                    )
                }
            }
        }

        private fun createPage(request: AdRequest, snapshot: ManifestConfig): AdSpaceConfig {
            return AdSpaceConfig().apply {
                spaceId = request.spaceId
                // For example, space "s1" and ad type 2 give "s1_2" with an empty token and
                // "s1_2_t" with token "t".
                spaceName = if (snapshot.getToken().isEmpty()) {
                    request.spaceId + "_" + request.adType
                } else {
                    request.spaceId + "_" + request.adType + "_" + snapshot.getToken()
                }
                adType = request.adType
                // Falls back to a fixed value when ext or its spaceRequestId is null.
                spaceRequestId = snapshot.getExt()?.spaceRequestId
                    ?: StringDecrypt.decrypt2(byteArrayOf(), 145)
                adModuleName = spaceName
                // Each space config gets exactly one RidGroup, carrying the request's ad type.
                ridGroups = buildList(1) {
                    add(RidGroup().apply {
                        adType = request.adType
                        // Settings are copied field by field into a new AdLoadConfig, so later
                        // edits to the copy do not change the request.
                        adRequestSetting = AdLoadConfig().apply {
                            parallelNum = request.adRequestSetting.parallelNum
                            singleResWaitTime = request.adRequestSetting.singleResWaitTime
                            totalReqOutTime = request.adRequestSetting.totalReqOutTime
                            biddingReqWaitTime = request.adRequestSetting.biddingReqWaitTime
                            topWait = request.adRequestSetting.topWait
                        }
                        rid = BidPriceGroups().apply {
                            // sortOrder follows the order of request.rids, so the first entry gets
                            // 0 and the third gets 2; ritName repeats ridId.
                            setPriceItems(request.rids.mapIndexed { idx, entry ->
                                BidInfo().apply {
                                    platformName = entry.platformName
                                    ridId = entry.ridId
                                    ritName = entry.ridId
                                    rawType = entry.ridType
                                    renderType = entry.renderType
                                    cpm = entry.cpm
                                    sortOrder = idx
                                    biddingType = StringDecrypt.decrypt2(byteArrayOf(), 74)
                                }
                            }.toMutableList())
                        }
                    })
                }
            }
        }

    }

    companion object {
        /**
         * A lazy delegate with no mode argument is synchronized, so concurrent first calls still
         * build only one AdLoader.
         */
        @JvmStatic
        val instance: AdLoader by lazy { AdLoader() }
    }
}
