/*
 * Loads a CSJ splash ad after the Pangle SDK is ready, keeps the rendered ad, and later attaches
 * its view into the host's parent container. startWithCode defers loadSplashAd through
 * PangleInitSingleton, and the load listener's results drive readiness. A successful render stores
 * the ad and its ecpm, attaches the click/close/show listener and calls notifyReady; load or
 * render failures call onError. isReady, getPriority, the win/loss reporters and sendRequest all
 * read the stored splashAd, and destroy clears it.
 */
package ad.feed.nativead

import android.view.ViewGroup
import android.view.ViewParent
import ads.banner.presenter.AbstractHandlerCallback
import app.util.display.ScreenUtils2
import app.bundle.store.Bundle2
import app.ads.sdk.core.config.context.ProxyActivity
import app.ads.init.state.log.Logger2
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.state.view.ViewHost
import app.ads.info.AdInfoParser
import ad.feed.render.PangleInitSingleton
import app.init.config.ActivityTracker
import app.process.util.AppUtils
import ad.log.AdStatLogger.TaggedLogManager
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Splash ad adapter backed by the CSJ (Pangle) SDK's [CSJSplashAd].
 */
class CsjSplashAdapter(eventParams: EventParams) : AbstractHandlerCallback(eventParams) {
    companion object {
        @JvmField
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 38)
    }

    /**
     * Set only by a successful render; while null, isReady is false and sendRequest fails with
     * 500300.
     */
    private var splashAd: CSJSplashAd? = null
    private var adNative: TTAdNative? = null
    /**
     * Read from the ad's media extra info; null when the key is missing or its value is not an
     * Int.
     */
    private var ecpm: Int? = null

    /**
     * Always returns true because loading is asynchronous; the outcome arrives later through
     * notifyReady or onError.
     */
    override fun startWithCode(codeId: String, bundle: Bundle2?): Boolean {
        PangleInitSingleton.runWhenReady { loadSplashAd(codeId) }
        return true
    }

    private fun loadSplashAd(codeId: String) {
        TaggedLogManager.logEvent(Logger2.SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 75), StringDecoder.decodeBytes(byteArrayOf(), 181))
        val currentActivity = ActivityTracker.instance.currentActivity
        // Prefers the tracked current activity, then ProxyActivity's activity, and finally the
        // application context.
        val activity = (if (currentActivity == null) ProxyActivity.getActivity() else currentActivity) ?: AppUtils.getContext()
        adNative = TTAdSdk.getAdManager().createAdNative(activity)
        val width = ScreenUtils2.getScreenWidth(activity)
        val height = ScreenUtils2.getFullScreenHeight(activity)
        val slot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(width, height)
            .setExpressViewAcceptedSize(ScreenUtils2.pxToDp(activity, width.toFloat()).toFloat(), ScreenUtils2.pxToDp(activity, height.toFloat()).toFloat())
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        // The SDK reads the timeout argument as milliseconds, so loading is given 12 seconds.
        adNative?.loadSplashAd(slot, loadListener, 12000)
    }

    /**
     * Reports a win only when the context is flagged; with no ad loaded it still returns true but
     * reports nothing.
     */
    override fun isSlotValid(price: Int): Boolean {
        if (!getContext().flagged) return false
        splashAd?.win(price.toDouble())
        return true
    }

    /**
     * Reports a loss and its reason under the same flagged rule as isSlotValid.
     */
    override fun checkRequest(price: Int, code: Int, reason: String): Boolean {
        if (!getContext().flagged) return false
        splashAd?.loss(price.toDouble(), reason, null)
        return true
    }

    /**
     * Dropping both references after the base cleanup makes isReady false.
     */
    override fun destroy() {
        super.destroy()
        splashAd = null
        adNative = null
    }

    override fun isReady(): Boolean = splashAd != null

    /**
     * An ecpm of 150 gives priority 150; a missing ecpm gives -1.
     */
    override fun getPriority(): Int = ecpm ?: -1

    override fun sendRequest(request: RequestBuilder, bundle: Bundle2?, viewHost: ViewHost): Boolean {
        if (splashAd == null) {
            onAdError(500300, StringDecrypt.decrypt2(byteArrayOf(), 140))
            return false
        }
        val parent = viewHost.getParent()
        // When the host has no parent, nothing is attached but the call still returns true.
        if (parent != null) {
            val view = splashAd?.getSplashView()
            val viewParent: ViewParent? = view?.getParent()
            val viewGroup = viewParent as? ViewGroup
            // Android's addView throws if the child already has a parent, so the view is first
            // detached from any earlier container.
            viewGroup?.removeView(view)
            parent.addView(view)
        }
        return true
    }

    /**
     * Logs each SDK event and forwards clicks, closes and exposures to the base callbacks.
     */
    private val splashAdListener = object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdClick(ad: CSJSplashAd) {
            TaggedLogManager.logEvent(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 12), StringDecoder.decodeBytes(byteArrayOf(), 252))
            onAdClick()
        }

        override fun onSplashAdClose(ad: CSJSplashAd, reason: Int) {
            TaggedLogManager.logEvent(Logger2.SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 25), StringDecoder.decodeBytes(byteArrayOf(), 55))
            onAdClose()
        }

        override fun onSplashAdShow(ad: CSJSplashAd) {
            TaggedLogManager.logEvent(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 71), StringDecoder.decodeBytes(byteArrayOf(), 208))
            onAdExpose()
        }
    }

    private val loadListener = object : TTAdNative.CSJSplashAdListener {
        // Only logs, because the ad counts as ready after rendering rather than after loading.
        override fun onSplashLoadSuccess(ad: CSJSplashAd) {
            TaggedLogManager.logMessage(Logger2.SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 51), StringDecoder.decodeBytes(byteArrayOf(), 199))
        }

        override fun onSplashLoadFail(e: CSJAdError?) {
            TaggedLogManager.logError(Logger2.SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 63), StringDecoder.decodeBytes(byteArrayOf(), 255) + e?.getCode() + ')' + e?.getMsg())
            // Uses the SDK error code, or 500302 when the SDK gives no error object.
            onError(if (e != null) e.getCode() else 500302, e?.getMsg() ?: StringDecrypt.decrypt2(byteArrayOf(), 178))
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            TaggedLogManager.logMessage(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 124), StringDecoder.decodeBytes(byteArrayOf(), 168))
            // A null ad on success is treated as an error with code 500300, so no ad is stored.
            if (ad == null) {
                onError(500300, StringDecoder.decodeBytes(byteArrayOf(), 34))
                return
            }
            applyMediaExtraInfo(ad)
            ecpm = ad.getMediaExtraInfo()[StringDecrypt.decrypt2(byteArrayOf(), 2)] as? Int
            splashAd = ad
            // The display listener is attached to the stored ad so later shows, clicks and closes
            // reach this adapter.
            ad.setSplashAdListener(splashAdListener)
            // Called last, after splashAd and ecpm are set, so isReady and getPriority already
            // reflect the new ad.
            notifyReady()
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, e: CSJAdError?) {
            TaggedLogManager.logMessage(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 62), StringDecrypt.decrypt2(byteArrayOf(), 166) + e?.getCode() + ')' + e?.getMsg())
            // Render failure uses the same fallback code, 500302, as load failure.
            onError(if (e != null) e.getCode() else 500302, e?.getMsg() ?: StringDecoder.decodeBytes(byteArrayOf(), 83))
        }
    }

    private fun applyMediaExtraInfo(ad: CSJSplashAd) {
        // Stores each non-empty field of the parsed ad info as a param.
        val info = AdInfoParser.parseObjectInfo(ad)
        // When the parser returns null, no params are written.
        if (info != null) {
            if (info.getKey().length > 0) putParam(StringDecrypt.decrypt2(byteArrayOf(), 35), info.getKey())
            if (info.getChannel().length > 0) putParam(StringDecrypt.decrypt2(byteArrayOf(), 79), info.getChannel())
            if (info.getName().length > 0) putParam(StringDecrypt.decrypt2(byteArrayOf(), 226), info.getName())
            if (info.getVersion().length > 0) putParam(StringDecrypt.decrypt2(byteArrayOf(), 212), info.getVersion())
        }
    }
}
