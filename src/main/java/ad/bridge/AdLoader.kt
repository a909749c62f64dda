/*
 * Bridges ad display requests to a shared PageLoader, keyed by a normalized form of the app id.
 * Both show methods first ask whether pages are already cached for that key. If they are, they
 * load at once against the host activity. If not, they preload through loadAdWithCallback and
 * start the real load only when the preload listener's onAdOpened fires. Load events come back
 * through the private dispatchers, which turn each LoadEvent kind into an AdCallback or AdListener
 * call.
 */
package ad.bridge

import androidx.lifecycle.LifecycleOwner
import com.b.x.StringDecoder
import com.didi.drouter.annotation.Service
import app.config3.PageLoader
import app.feature.core.AppLogger
import app.pageload.state.LoadEvent
import app.pageload.state.PageLoad
import app.settings.model.TypedValue2
import app.text.decrypt.StringDecrypt
import ads.lifecycle.AdCallback
import ads.lifecycle.AdHost
import ads.lifecycle.AdListener
import ads.lifecycle.HostActivityProvider
import ads.lifecycle.HostMarker

/**
 * Registered through DRouter's Service annotation under the AdHost function, so callers reach it
 * through that interface.
 */
@Service(cache = 2, function = [AdHost::class])
class AdLoader : AdHost {

    /**
     * Resolved on first use, then reused by every load path so that the cache check, preload and
     * load all hit the same loader.
     */
    val service: PageLoader by lazy { PageLoader.Companion2.instance() }

    override fun getAppId(): String = ""

    override fun getAdUnitId(): String = ""

    override fun getVideoType(): String = ""

    override fun getRegion(): String = ""

    override fun showInterstitial(
        adUnitId: String,
        appId: String,
        host: HostActivityProvider?,
        style: HostMarker?,
        callback: AdCallback
    ) {
        // For a cached key, the preload step is skipped and the display load starts immediately.
        if (isAdCached(appId)) {
            loadAdForActivity(adUnitId, appId, host, callback)
        } else {
            // The anonymous listener receives preload events from dispatchSimpleEvent; a reopened
            // event there calls onAdDismissed and then onAdOpened, and onAdOpened is what starts
            // the display load.
            loadAdWithCallback(
                adUnitId,
                appId,
                object : AdListener {
                    override fun onAdOpened() {
                        super.onAdDismissed()
                        loadAdForActivity(adUnitId, appId, host, callback)
                    }

                    // A failed preload ends the request: the error code and message go to the
                    // caller's callback and no display load is attempted.
                    override fun onAdFailed(code: Int, message: String) {
                        super.onAdFailed(code, message)
                        callback.onAdError(code, message)
                    }

                    override fun onAdDismissed() {
                        super.onAdOpened()
                    }
                },
            )
        }
    }

    /**
     * Follows the same cached-or-preload flow as showInterstitial, but passes style on as the size
     * type for loadSizedAd.
     */
    override fun showAd(
        adUnitId: String,
        appId: String,
        host: HostActivityProvider?,
        style: Int,
        callback: AdCallback
    ) {
        if (isAdCached(appId)) {
            loadSizedAd(adUnitId, appId, host, style, callback)
        } else {
            loadAdWithCallback(
                adUnitId,
                appId,
                object : AdListener {
                    override fun onAdOpened() {
                        super.onAdDismissed()
                        loadSizedAd(adUnitId, appId, host, style, callback)
                    }

                    override fun onAdFailed(code: Int, message: String) {
                        super.onAdFailed(code, message)
                        callback.onAdError(code, message)
                    }

                    override fun onAdDismissed() {
                        super.onAdOpened()
                    }
                },
            )
        }
    }

    // region Load Strategies
    /**
     * Loads with the loader's default renderer; needs a lifecycle-aware host activity.
     */
    fun loadAdForActivity(
        adUnitId: String,
        appId: String,
        host: HostActivityProvider?,
        callback: AdCallback
    ) {
        // This is null when host is null or when its activity is not a LifecycleOwner; the loader
        // needs one to tie the load to the activity's lifecycle.
        val lifecycleOwner = host?.activity as? LifecycleOwner
        val holder = createHolder(host)

        // Either missing piece aborts the load: one log line is written and error code 404 is
        // reported instead.
        if (lifecycleOwner == null || holder == null) {
            AppLogger.log(StringDecrypt.decrypt(byteArrayOf(), 63))
            callback.onAdError(404, StringDecrypt.decrypt(byteArrayOf(), 169))
            return
        }

        // Normalizing here matches the key used by isAdCached and loadAdWithCallback, so a
        // preloaded entry is found.
        val key = normalizeKey(appId)
        // This call passes no renderer, so the loader's default is used; every event goes through
        // dispatchFullScreenEvent.
        service.loadWithDefaults(key, holder, lifecycleOwner) { event ->
            dispatchFullScreenEvent(key, callback, event)
        }
    }

    /**
     * Loads with a renderer chosen by [sizeType]; needs a lifecycle-aware host activity.
     */
    fun loadSizedAd(
        adUnitId: String,
        appId: String,
        host: HostActivityProvider?,
        sizeType: Int,
        callback: AdCallback
    ) {
        val lifecycleOwner = host?.activity as? LifecycleOwner
        val holder = createHolder(host)

        if (lifecycleOwner == null || holder == null) {
            AppLogger.log(StringDecoder.decodeBytes(byteArrayOf(), 88))
            callback.onAdError(404, StringDecoder.decodeBytes(byteArrayOf(), 87))
            return
        }

        val key = normalizeKey(appId)

        // Differs from loadAdForActivity only in the renderer, built by createRenderer from
        // sizeType, and in routing events to dispatchRewardEvent.
        service.loadWithDefaults(
            key = key,
            holder = holder,
            lifecycleOwner = lifecycleOwner,
            renderer = createRenderer(sizeType),
        ) { event ->
            dispatchRewardEvent(key, callback, event)
        }
    }

    /**
     * True when the loader already holds pages for the normalized key, which decides whether the
     * show methods preload first.
     */
    fun isAdCached(appId: String): Boolean = service.hasPages(normalizeKey(appId))

    fun loadAdWithCallback(adUnitId: String, appId: String, callback: AdListener) {
        val key = normalizeKey(appId)
        // The load is requested with no holder or lifecycle owner; its events reach the listener
        // through dispatchSimpleEvent.
        service.requestLoad(key) { event ->
            dispatchSimpleEvent(key, callback, event)
        }
    }
    // endregion

    // region Event Dispatchers
    /** Routes load events to the [AdCallback]. */
    private fun dispatchFullScreenEvent(key: String, callback: AdCallback, event: TypedValue2<PageLoad>) {
        val eventType = event.kind
        AppLogger.log(
            StringDecrypt.decrypt(byteArrayOf(), 220) +
                key +
                StringDecrypt.decrypt(byteArrayOf(), 245) +
                eventType
        )
        // Five event kinds map to callback methods; any other kind is logged above and otherwise
        // ignored.
        when (eventType) {
            // The unchecked cast throws if the event value is not a PageLoad, null included.
            LoadEvent.retryBackoff -> callback.onRewarded(fromInfo(event.value as PageLoad))
            LoadEvent.batchSize -> callback.onAdClicked()
            LoadEvent.platformName -> callback.onAdLoaded()
            LoadEvent.position -> callback.onAdClosed()
            LoadEvent.clickCount -> callback.onAdError(404, event.name)
            else -> {}
        }
    }

    /** Routes preload events to the [AdListener]. */
    private fun dispatchSimpleEvent(key: String, listener: AdListener, event: TypedValue2<PageLoad>) {
        val eventType = event.kind
        AppLogger.log(StringDecoder.decodeBytes(byteArrayOf(), 44) + key + StringDecoder.decodeBytes(byteArrayOf(), 5) + eventType)
        // Only failure and reopened events reach the listener; all other kinds are dropped after
        // logging.
        when (eventType) {
            LoadEvent.clickCount -> listener.onAdFailed(404, event.name)
            // Listener order matters: the show methods' listeners start the display load in
            // onAdOpened, which is called second here.
            LoadEvent.reopened -> {
                listener.onAdDismissed()
                listener.onAdOpened()
            }
            else -> {}
        }
    }

    /** Routes load events to the [AdCallback]. */
    private fun dispatchRewardEvent(key: String, callback: AdCallback, event: TypedValue2<PageLoad>) {
        val eventType = event.kind
        AppLogger.log(
            StringDecrypt.decrypt(byteArrayOf(), 228) +
                key +
                StringDecoder.decodeBytes(byteArrayOf(), 48) +
                eventType
        )
        // Uses the same kind-to-callback mapping as dispatchFullScreenEvent, so both load
        // strategies report to the caller alike.
        when (eventType) {
            LoadEvent.retryBackoff -> callback.onRewarded(fromInfo(event.value as PageLoad))
            LoadEvent.batchSize -> callback.onAdClicked()
            LoadEvent.platformName -> callback.onAdLoaded()
            LoadEvent.position -> callback.onAdClosed()
            LoadEvent.clickCount -> callback.onAdError(404, event.name)
            else -> {}
        }
    }
    // endregion
}
