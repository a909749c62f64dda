/*
 * Implements AppInfoProvider on top of AdHost. Each page load becomes a RequestBuilder keyed by
 * KeyMapper's resolved name: submit dispatches it as a preload, and execute launches it into a
 * host's view, with callbacks wrapped in AdTypeRouter. Counts and loaded checks read AdHost's
 * index for the same resolved name. fetch always throws, and the lifecycle and eviction calls do
 * nothing.
 */
package app.core.sdk.ads.loader

import android.content.Context
import app.ads.nativead.view.AdTypeRouter
import app.ads.nativead.view.ImageRequestWrapper
import app.ads.nativead.view.KeyMapper
import app.ads.nativead.view.ViewTargetWrapper
import app.device.params.RequestBuilder
import app.download.model.ResultCallback
import app.download.model.Slot
import app.pageload.state.PageLoad
import app.process.util.AppUtils
import app.init.config.InitException
import app.session.AdHost
import app.settings.model.BaseOverlay
import app.settings.model.TypedValue2
import app.ui.host.ActivityHost
import app.ui.host.HostListener

/** The app's ad pages: each is loaded and shown through the ad session manager ([AdHost]) by its placement. */
class AdContext : AppInfoProvider {
    private val sessions: AdHost get() = AdHost.getInstance()

    private fun requestOf(load: PageLoad): RequestBuilder {
        val request = RequestBuilder(AppUtils.getContext(), KeyMapper.resolveName(load.key), load.owner)
        // Only a positive delay replaces the builder's timeout; zero or a negative value leaves
        // the builder's own. For example, delayMillis 3000 sets timeoutMillis to 3000.
        if (load.delayMillis > 0) request.timeoutMillis = load.delayMillis
        return request
    }

    override fun getCount(key: String): Int = sessions.getIndex(KeyMapper.resolveName(key))

    override fun submit(load: PageLoad, callback: ResultCallback<TypedValue2<PageLoad>>): Boolean {
        sessions.dispatch(requestOf(load), AdTypeRouter(callback))
        // Returns true once the request is dispatched; the load's outcome reaches callback, not
        // this value.
        return true
    }

    override fun execute(load: PageLoad, host: ActivityHost, callback: ResultCallback<TypedValue2<PageLoad>>): HostListener {
        val session = sessions.launchRequest(requestOf(load), ViewTargetWrapper(host), AdTypeRouter(callback))
        return ImageRequestWrapper(session)
    }

    /** No page is kept as an overlay to fetch: pages are shown through [execute]. */
    override fun fetch(context: Context, key: String): Slot<BaseOverlay> = throw InitException(key)

    override fun isLoaded(key: String): Boolean = getCount(key) > 0

    override fun destroy() {}

    override fun reset() {}

    override fun evictAll() {}

    override fun discard(key: String) {}

    override fun resume() {}

    override fun stop() {}
}
