/*
 * Adapts WorkSchedulerContract calls onto SessionManager. Both request paths build a
 * RequestBuilder from the page load's mapped key and owner. They attach a NativeAdRenderer when
 * the page load's next value is a BaseNativeAdRenderer, and pass the result callback wrapped in an
 * AdTypeRouter. createRequest also binds the host through ViewTargetWrapper and returns the
 * session id as a handle, while requestAsync dispatches without a host. The lifecycle and reset
 * hooks do nothing, and isSupported answers false for every key.
 */
package app.databinding.mapper6

import android.content.Context

import app.init.config.InitException
import app.engine.core.session.SessionManager
import app.device.params.RequestBuilder
import app.ads.nativead.view.ImageRequestWrapper
import app.ads.nativead.view.KeyMapper
import app.ads.nativead.view.NativeAdRenderer
import app.ads.nativead.view.AdTypeRouter
import app.ads.nativead.view.ViewTargetWrapper
import app.file.crypto.AppContext
import app.config3.WorkSchedulerContract
import app.settings.model.BaseOverlay
import app.settings.model.TypedValue2
import app.pageload.state.PageLoad
import app.ui.host.ActivityHost
import app.sdk.api.service.loader.host.RequestHandle
import app.ads.nativeview2.BaseNativeAdRenderer
import app.download.model.Slot
import app.download.model.ResultCallback
import app.text.decrypt.StringDecrypt

class SdkAdapter : WorkSchedulerContract {

    override fun setIdentifier(sessionTag: String) {}

    @Deprecated("")
    @Throws(InitException::class)
    override fun loadConfig(context: Context, adKey: String): Slot<BaseOverlay> {
        // Every call throws InitException, so this never yields a slot.
        throw InitException(StringDecrypt.decrypt(byteArrayOf(), 228))
    }

    override fun createRequest(pageLoad: PageLoad, host: ActivityHost, resultCallback: ResultCallback<TypedValue2<PageLoad>>): RequestHandle {
        val context = AppContext.context
        // createRequest, requestAsync and queryStatus all pass the raw key through
        // KeyMapper.resolveName, so they address sessions by the same mapped name.
        val key = KeyMapper.resolveName(pageLoad.key)
        val lifecycleOwner = pageLoad.owner
        val builder = RequestBuilder(context, key, lifecycleOwner)

        // The type check is what lets the cast below succeed; a null or non-renderer next value
        // leaves the builder with no renderer set.
        if (pageLoad.next != null && pageLoad.next is BaseNativeAdRenderer) {
            val next = pageLoad.next
            builder.setRenderer(NativeAdRenderer(next!! as BaseNativeAdRenderer))
        }
        // The id from launchRequest is the only state the returned handle carries.
        val sessionId = SessionManager.instance.launchRequest(builder, ViewTargetWrapper(host), AdTypeRouter(resultCallback))
        return ImageRequestWrapper(sessionId)
    }

    override fun requestAsync(pageLoad: PageLoad, pluginCallback: ResultCallback<TypedValue2<PageLoad>>): Boolean {
        val context = AppContext.context
        val key = KeyMapper.resolveName(pageLoad.key)
        val lifecycleOwner = pageLoad.owner
        val builder = RequestBuilder(context, key, lifecycleOwner)

        if (pageLoad.next != null && pageLoad.next is BaseNativeAdRenderer) {
            val next = pageLoad.next
            builder.setRenderer(NativeAdRenderer(next!! as BaseNativeAdRenderer))
        }
        SessionManager.instance.dispatch(builder, AdTypeRouter(pluginCallback))
        // True is returned as soon as dispatch returns; the actual outcome arrives later through
        // the wrapped callback.
        return true
    }

    override fun queryStatus(key: String): Int {
        return SessionManager.instance.getIndex(KeyMapper.resolveName(key))
    }

    override fun reset() {}

    override fun isSupported(key: String): Boolean = false

    override fun onResume() {}
    override fun onPause() {}
    override fun onStart() {}
    override fun onStop() {}
}
