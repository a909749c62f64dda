/*
 * Pairs ad requests with loaded ads per placement. A session stores its callback in await and
 * joins its placement's Pool, which serves a ready ad at once or queues the session and starts a
 * load. The load walks the placement's config items in sort order until one network returns an ad,
 * and finish gives the result to the oldest waiting session. Pools, their queues and the set of
 * started networks are shared by all sessions, and loads run on a main-thread scope.
 */
package app.ads.sdk.impl.support

import ad.bid.config.BidInfo
import app.ad.device.AdReport
import app.ad.device.AdTemplateView
import app.ad.device.PlatformInfo
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.config.listener.AdShowable
import app.ads.timing.HandleRegistry
import app.device.params.EventParams
import app.device.params.LookupKey
import app.device.params.ParamKeys
import app.runtime.Session
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * One ad request's hold on the ads of its placement. The placement's [Pool] loads the ads through the ad networks'
 * handles, in the order of the placement's config, keeps the ready ones, and gives one to each request that waits.
 */
class ManagedSession(placement: String) : Session(placement) {
    /**
     * Unique per instance through the shared counter, e.g. placement "home" as the third session
     * gives "home#3".
     */
    private val id = placement + "#" + counter.incrementAndGet()
    private var waiter: ((AdController?) -> Unit)? = null
    private var released = false

    init {
        tag = placement
    }

    fun sessionId(): String = id

    fun isReleased(): Boolean = released

    /** Hands [onResult] a ready ad of the placement, now or once one has loaded; null when none could load. */
    fun await(onResult: (AdController?) -> Unit) {
        // A released session never queues again.
        if (released) return
        waiter = onResult
        Pool.of(getAdUnitId()).take(this)
    }

    /** Stops waiting for an ad. */
    fun cancel() {
        Pool.of(getAdUnitId()).drop(this)
        waiter = null
    }

    fun release() {
        // Leaves the pool's queue before being marked released, so a finishing load can neither
        // reach it nor call its callback.
        cancel()
        released = true
    }

    internal fun deliver(ad: AdController?) {
        val onResult = waiter ?: return
        // Cleared before the call, so each await gets one result and the callback may itself call
        // await again.
        waiter = null
        onResult(ad)
    }

    /** The ads of one placement. Everything runs on the main thread. */
    class Pool private constructor(private val placement: String) {
        private val ready = ArrayDeque<AdController>()
        private val waiting = ArrayDeque<ManagedSession>()
        private var loading = false

        fun readyCount(): Int = ready.size

        internal fun take(session: ManagedSession) {
            // Ready ads are served oldest first; only when none is ready does the session wait and
            // a load start.
            val ad = ready.removeFirstOrNull()
            if (ad != null) {
                session.deliver(ad)
                return
            }
            waiting.addLast(session)
            load()
        }

        internal fun drop(session: ManagedSession) {
            waiting.remove(session)
        }

        /** Loads one ad for the placement unless a load is running. */
        fun load() {
            // Only one load per pool runs at a time; sessions that arrive meanwhile just queue.
            if (loading) return
            loading = true
            scope.launch {
                val report = AdReport.create(placement, "")
                // A failed lookup becomes no config or no platforms, which ends in finish(null).
                val space = runCatching { AdTemplateView.findPages(report).first() }.getOrNull()
                val platforms = runCatching { AdTemplateView.pageRepository().loadPages(report).first() }.getOrDefault(emptyList())
                platforms.forEach { startNetwork(it) }
                // The items of all rid groups are tried in ascending sortOrder.
                val items = space?.ridGroups.orEmpty().flatMap { it.getRidItems() }.sortedBy { it.sortOrder }
                tryItem(space?.adType ?: "", platforms, items, 0)
            }
        }

        private fun tryItem(adType: String, platforms: List<PlatformInfo>, items: List<BidInfo>, index: Int) {
            if (index >= items.size) {
                finish(null)
                return
            }
            val item = items[index]
            val network = ParamKeys.normalizeKey(item.platformName)
            val handle = HandleRegistry.instance.findHandle(LookupKey(network, "", ""))
            // The app id comes from the platform with the same normalized name, or is empty when
            // none matches.
            val appId = platforms.firstOrNull { ParamKeys.normalizeKey(it.platformName) == network }?.appId ?: ""
            val ad = handle?.let { runCatching { it.create(EventParams(adType, appId, item.ridId, item.rawType)) }.getOrNull() }
            // No handle or a failed create moves straight on to the next item.
            if (ad == null) {
                tryItem(adType, platforms, items, index + 1)
                return
            }
            ad.attachCallback(null, object : AdShowable {
                override fun show() {}

                override fun attach(controller: AdController) = finish(controller)

                override fun onError(code: Int, message: String) {
                    // A failed ad is destroyed and the next item tried; past the last item finish
                    // gets null.
                    ad.destroy()
                    tryItem(adType, platforms, items, index + 1)
                }
            })
        }

        private fun finish(ad: AdController?) {
            loading = false
            val session = waiting.removeFirstOrNull()
            when {
                // The oldest waiting session gets the result, even null; an ad is kept as ready
                // only when no one waits.
                session != null -> session.deliver(ad)
                ad != null -> ready.addLast(ad)
            }
            // After a success another load starts if sessions still wait; after a failure every
            // remaining session gets null, e.g. three waiting sessions and all items failing give
            // three null results.
            if (ad != null && waiting.isNotEmpty()) load()
            else while (ad == null && waiting.isNotEmpty()) waiting.removeFirst().deliver(null)
        }

        companion object {
            private val pools = HashMap<String, Pool>()
            private val started = HashSet<String>()
            private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

            @JvmStatic
            fun of(placement: String): Pool = pools.getOrPut(placement) { Pool(placement) }

            /** Starts the ad network of [platform] with its key, once per run. */
            private fun startNetwork(platform: PlatformInfo) {
                val credentials = platform.toCredentials()
                // Keyed by the credentials' namespace, so each network is started at most once per
                // process.
                if (!started.add(credentials.namespace)) return
                HandleRegistry.instance.findHandle(credentials)?.onMessage(credentials)
            }
        }
    }

    companion object {
        private val counter = AtomicInteger()
    }
}
