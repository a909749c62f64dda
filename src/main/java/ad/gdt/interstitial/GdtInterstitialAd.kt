/*
 * Wraps one unified interstitial ad from the com.qq.e SDK behind the probe-callback base class.
 * startWithCode waits until AdInitSingletonB is ready, then createAndLoadAd builds the ad for the
 * current or top activity, starts loading and stores it in the ad field. The shared listener turns
 * SDK events into base-class calls: render success calls notifyReady, exposure, click and close
 * are passed on, and failures go to onError or onAdError. sendRequest later shows the stored ad.
 * The bid-result methods and destroy act on that same field.
 */
package ad.gdt.interstitial

import ads.banner.presenter.AbstractProbeCallback
import app.bundle.store.Bundle2
import app.ads.sdk.core.config.context.ProxyActivity
import app.ads.init.state.log.Logger2
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.state.view.ViewHost
import app.init.config.ActivityTracker
import ad.log.AdStatLogger.TaggedLogManager
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

class GdtInterstitialAd(private val host: EventParams) : AbstractProbeCallback(host) {

    /**
     * Null until createAndLoadAd assigns it, and null again after destroy.
     */
    private var ad: UnifiedInterstitialAD? = null

    override fun getContext(): EventParams = host

    override fun getPriority(): Int {
        // With no ad this returns -1, so an unloaded instance ranks below any non-negative ecpm.
        return ad?.ecpm ?: -1
    }

    /**
     * Reports onAdError with code -1 and returns false when no ad is stored or the host has no
     * activity; otherwise shows the ad full screen on that activity and returns true.
     */
    override fun sendRequest(requestBuilder: RequestBuilder, callback: Bundle2?, host: ViewHost): Boolean {
        TaggedLogManager.log(Logger2.SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 193), StringDecrypt.decrypt2(byteArrayOf(), 114) + getPriority())
        val currentAd = ad
        if (currentAd == null) {
            onAdError(-1, StringDecoder.decodeBytes(byteArrayOf(), 160))
            return false
        }
        val activity = host.activity
        if (activity == null) {
            onAdError(-1, StringDecoder.decodeBytes(byteArrayOf(), 95))
            return false
        }
        currentAd.showFullScreenAD(activity)
        return true
    }

    override fun startWithCode(posId: String, callback: Bundle2?): Boolean {
        // Returns true at once, but the ad is created and loaded only when AdInitSingletonB runs
        // the block, so load results arrive later through the listener.
        AdInitSingletonB.runWhenReady { createAndLoadAd(posId, this) }
        return true
    }

    override fun isReady(): Boolean {
        // True only when an ad exists and reports itself valid, so it is false before loading and
        // after destroy.
        return ad?.isValid == true
    }

    override fun isSlotValid(winPrice: Int): Boolean {
        // Sends the win price to the SDK ad directly, then returns whatever
        // NativeAdViewFactory.reportBidWin gives for the same ad and price.
        ad?.sendWinNotification(winPrice)
        return NativeAdViewFactory.reportBidWin(ad, winPrice)
    }

    override fun checkRequest(price: Int, slotId: Int, reason: String): Boolean {
        // Loss reporting is left entirely to NativeAdViewFactory and receives the current ad,
        // which may be null.
        return NativeAdViewFactory.reportBidLoss(ad, price, slotId, reason)
    }

    override fun destroy() {
        // Base cleanup runs first, then the SDK ad is destroyed and the field is cleared, so
        // isReady and sendRequest treat the ad as absent.
        super.destroy()
        ad?.destroy()
        ad = null
    }

    /**
     * One listener per wrapper, given to the SDK ad when it is created, so its events reach this
     * wrapper's base-class callbacks.
     */
    private val listener = object : UnifiedInterstitialADListener {

        override fun onADReceive() {
            TaggedLogManager.log(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 148), StringDecoder.decodeBytes(byteArrayOf(), 87))
        }

        override fun onVideoCached() {
            TaggedLogManager.log(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 95), StringDecoder.decodeBytes(byteArrayOf(), 212))
        }

        override fun onNoAD(error: AdError?) {
            // A null error becomes code 0 with an empty message; for example, onNoAD(null) while
            // isPrepared() is false calls onError(0, "").
            val errorCode = error?.errorCode ?: 0
            val errorMsg = if (error != null) error.errorMsg else null
            TaggedLogManager.log(Logger2.SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 220), StringDecoder.decodeBytes(byteArrayOf(), 14) + errorCode + StringDecrypt.decrypt2(byteArrayOf(), 136) + (errorMsg ?: ""))
            // Before loading finished this is a load failure, afterwards a display failure
            if (!isPrepared()) {
                onError(errorCode, errorMsg ?: "")
            } else {
                onAdError(errorCode, errorMsg ?: "")
            }
        }

        override fun onADOpened() {
            TaggedLogManager.log(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 76), StringDecrypt.decrypt2(byteArrayOf(), 109))
        }

        override fun onADExposure() {
            TaggedLogManager.log(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 225), StringDecrypt.decrypt2(byteArrayOf(), 63))
            onAdExpose()
        }

        override fun onADClicked() {
            TaggedLogManager.log(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 191), StringDecoder.decodeBytes(byteArrayOf(), 134))
            onAdClick()
        }

        override fun onADLeftApplication() {
            TaggedLogManager.log(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 10), StringDecoder.decodeBytes(byteArrayOf(), 150))
        }

        override fun onADClosed() {
            TaggedLogManager.log(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 72), StringDecrypt.decrypt2(byteArrayOf(), 14))
            onAdClose()
        }

        override fun onRenderSuccess() {
            TaggedLogManager.log(Logger2.SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 245), StringDecoder.decodeBytes(byteArrayOf(), 238))
            // Readiness is signalled on render success, not on receipt or video caching.
            notifyReady()
        }

        override fun onRenderFail() {
            TaggedLogManager.log(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 157), StringDecoder.decodeBytes(byteArrayOf(), 79))
            // A render failure always goes to onAdError with code -1, whatever isPrepared returns.
            onAdError(-1, StringDecrypt.decrypt2(byteArrayOf(), 182))
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 207)

        private fun createAndLoadAd(posId: String, adHandler: GdtInterstitialAd) {
            // Prefers the tracked current activity and falls back to ProxyActivity.topActivity.
            var activity = ActivityTracker.instance.currentActivity
            if (activity == null) {
                activity = ProxyActivity.topActivity
            }
            // This label only records, for the log, whether the chosen activity is the top
            // activity.
            val curActName = if (activity == ProxyActivity.topActivity)
                StringDecrypt.decrypt2(byteArrayOf(), 190)
            else
                StringDecrypt.decrypt2(byteArrayOf(), 79)
            TaggedLogManager.log(Logger2.SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 45),
                StringDecoder.decodeBytes(byteArrayOf(), 36) + posId + StringDecrypt.decrypt2(byteArrayOf(), 221) + curActName + ")")
            // With neither activity available, loading stops with onError code 500304 and the ad
            // field is left unchanged.
            if (activity == null) {
                adHandler.onError(500304, StringDecrypt.decrypt2(byteArrayOf(), 120))
                return
            }
            // Loading starts before the field is assigned; afterwards the field holds this ad for
            // sendRequest, isReady and the bid reports.
            val interstitialAD = UnifiedInterstitialAD(activity, posId, adHandler.listener)
            interstitialAD.loadFullScreenAD()
            adHandler.ad = interstitialAD
        }
    }
}
