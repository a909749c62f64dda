/*
 * Wraps the Tencent GDT UnifiedInterstitialAD SDK object as an AbstractProbeCallback so the host
 * ad framework can load, bid on and show an interstitial. startWithCode waits for AdInitSingletonB
 * to be ready, then the companion's loadInterstitial builds the SDK ad against an activity and
 * stores it in interstitialAd. The SDK reports back through adListener, which logs each event and
 * forwards clicks, closes, exposures, render results and errors to base-class callbacks.
 * sendRequest shows the stored ad, the bidding methods report through the same instance, and
 * destroy releases it.
 */
package ad.gdt.interstitial

import app.ads.sdk.core.config.context.ProxyActivity
import app.bundle.store.Bundle2
import app.device.info2.SharedValue
import app.device.params.RequestBuilder as AdContext
import app.device.params.EventParams
import app.init.config.ActivityTracker
import app.state.view.ViewHost
import app.text.decrypt.StringDecrypt
import ads.banner.presenter.AbstractProbeCallback
import com.b.x.StringDecoder
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import ad.log.AdStatLogger.TaggedLogManager

/**
 * 腾讯广点通 插屏 adapter，基于 UnifiedInterstitialAD。
 */
class GdtInterstitialAdapter(override val eventParams: EventParams) : AbstractProbeCallback(eventParams) {

    /**
     * Null until loadInterstitial assigns it, and null again after destroy, so every method here
     * reaches it through a safe call or a null check.
     */
    private var interstitialAd: UnifiedInterstitialAD? = null

    /**
     * A single listener per adapter, passed to the SDK constructor so that all SDK callbacks come
     * back to this adapter's base-class hooks.
     */
    private val adListener = object : UnifiedInterstitialADListener {
        override fun onADClicked() {
            TaggedLogManager.log(SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 253), StringDecoder.decodeBytes(byteArrayOf(), 223))
            onAdClick()
        }
        override fun onADClosed() {
            TaggedLogManager.log(SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 236), StringDecoder.decodeBytes(byteArrayOf(), 109))
            onAdClose()
        }
        override fun onADExposure() {
            TaggedLogManager.log(SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 219), StringDecoder.decodeBytes(byteArrayOf(), 232))
            onAdExpose()
        }
        override fun onADLeftApplication() {
            // 用户点击后跳他处，本 SDK 不额外上报
            TaggedLogManager.log(SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 75), StringDecoder.decodeBytes(byteArrayOf(), 52))
        }
        override fun onADOpened() {
            TaggedLogManager.log(SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 116), StringDecrypt.decrypt2(byteArrayOf(), 251))
        }

        override fun onADReceive() {
            TaggedLogManager.log(SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 212), StringDecoder.decodeBytes(byteArrayOf(), 65))
        }
        // A null error yields code 0 and an empty message. isPrepared() picks the path: before
        // preparation the failure goes to onError, afterwards to onAdError.
        override fun onNoAD(e: AdError?) {
            val code = e?.errorCode ?: 0
            val msg = e?.errorMsg.orEmpty()
            TaggedLogManager.log(SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 209),
                StringDecoder.decodeBytes(byteArrayOf(), 226) + code + StringDecrypt.decrypt2(byteArrayOf(), 112) + msg)
            if (!isPrepared()) onError(code, msg) else onAdError(code, msg)
        }

        override fun onRenderFail() {
            TaggedLogManager.log(SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 80), StringDecrypt.decrypt2(byteArrayOf(), 59))
            // A render failure always reports code -1.
            onAdError(-1, StringDecoder.decodeBytes(byteArrayOf(), 71))
        }
        override fun onRenderSuccess() {
            TaggedLogManager.log(SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 246), StringDecoder.decodeBytes(byteArrayOf(), 155))
            // Readiness is signalled only here, after rendering succeeds, not when onADReceive
            // fires.
            notifyReady()
        }
        override fun onVideoCached() {
            TaggedLogManager.log(SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 206), StringDecrypt.decrypt2(byteArrayOf(), 117))
        }
    }

    /**
     * The SDK's eCPM serves as the priority, and it is -1 while no ad has been loaded.
     */
    override fun getPriority(): Int = interstitialAd?.getECPM() ?: -1

    /**
     * The SDK win notification is skipped when there is no ad, but the result of
     * NativeAdViewFactory.reportBidWin is still returned for the same ad and price.
     */
    override fun isSlotValid(adPrice: Int): Boolean {
        interstitialAd?.sendWinNotification(adPrice)
        return NativeAdViewFactory.reportBidWin(interstitialAd, adPrice)
    }

    override fun checkRequest(lossReason: Int, winAdPrice: Int, adnId: String): Boolean {
        return NativeAdViewFactory.reportBidLoss(interstitialAd, lossReason, winAdPrice, adnId)
    }

    /**
     * Returns false both when no ad exists and when the SDK marks the ad invalid.
     */
    override fun isReady(): Boolean = interstitialAd?.isValid == true

    /**
     * The base class cleans up first. Then the SDK ad is destroyed and the reference dropped, so
     * getPriority falls back to -1 and isReady to false.
     */
    override fun destroy() {
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun startWithCode(posId: String, params: Bundle2?): Boolean {
        // 等 SDK 就绪后再 new UnifiedInterstitialAD 并 loadAD。
        AdInitSingletonB.runWhenReady { loadInterstitial(posId, this) }
        // Returns true at once, and the real load result arrives later through adListener or
        // onError.
        return true
    }

    override fun sendRequest(activityContext: AdContext, params: Bundle2?, adRetrieval: ViewHost) =
        showInterstitialAd(activityContext, adRetrieval)

    private fun showInterstitialAd(activityContext: AdContext, adRetrieval: ViewHost): Boolean {
        TaggedLogManager.log(SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 75), StringDecrypt.decrypt2(byteArrayOf(), 199) + getPriority())
        // Showing before a load has completed, or after destroy, reports -1 and returns false.
        val ad = interstitialAd ?: run {
            onAdError(-1, StringDecoder.decodeBytes(byteArrayOf(), 144))
            return false
        }
        // With no host activity the code is 500304, the same code loadInterstitial uses when it
        // finds no activity.
        val activity = adRetrieval.activity ?: run {
            onAdError(500304, StringDecrypt.decrypt2(byteArrayOf(), 177))
            return false
        }
        ad.show(activity)
        return true
    }

    companion object {
        @JvmField
        val platformTag: String = StringDecoder.decodeBytes(byteArrayOf(), 51)

        private fun loadInterstitial(posId: String, adapter: GdtInterstitialAdapter) {
            // Prefers the tracked current activity and falls back to the proxy holder's activity.
            // The comparison on the next line only chooses the log text.
            val activity = ActivityTracker.instance.currentActivity ?: ProxyActivity.holder.getActivity()
            val tempLog = if (activity == ProxyActivity.holder.getActivity()) StringDecrypt.decrypt2(byteArrayOf(), 42) else StringDecrypt.decrypt2(byteArrayOf(), 64)
            TaggedLogManager.log(SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 132),
                StringDecrypt.decrypt2(byteArrayOf(), 129) + posId + StringDecoder.decodeBytes(byteArrayOf(), 50) + tempLog + ")")
            val act = activity ?: run {
                adapter.onError(500304, StringDecrypt.decrypt2(byteArrayOf(), 197))
                return
            }
            val ad = UnifiedInterstitialAD(act, posId, adapter.adListener)
            ad.loadAD()
            // The reference is stored only when an activity was found. On the error path
            // interstitialAd keeps whatever value it had before.
            adapter.interstitialAd = ad
        }
    }
}
