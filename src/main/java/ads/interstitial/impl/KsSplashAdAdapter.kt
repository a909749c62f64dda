/*
 * Wraps a KsAdSDK splash-screen ad in the AbstractHandlerCallback lifecycle. startWithCode queues
 * a load on BackgroundExecutor, and loadListener stores the returned ad and its ecpm before
 * calling notifyReady. sendRequest then attaches the ad's view to the host's parent.
 * interactionListener maps show, skip, end and error events to onAdExpose, onAdClose and
 * onAdError. isReady, getPriority, both bidding calls and sendRequest all read splashScreenAd, and
 * destroy clears it.
 */
package ads.interstitial.impl

import com.text.decode.StringDecoder
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.kwad.sdk.api.model.SplashAdExtraData

import app.codec.text.bytes.ByteStringCodec
import ads.banner.presenter.AbstractHandlerCallback
import app.process.util.AppUtils as AppContextHolder
import app.bundle.store.Bundle2 as AdBundle
import app.ads.mediation.model.log.AdLog
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.state.view.ViewHost
import ads.nativead.view.BackgroundExecutor

/**
 * Adapter for Kuaishou splash screen ads.
 *
 * Manages the lifecycle of Kuaishou splash screen advertisements,
 * including loading, bidding and display.
 */
class KsSplashAdAdapter(adParams: EventParams) : AbstractHandlerCallback(adParams) {

    /**
     * Null until a load succeeds and again after destroy, so methods reach it only through null
     * checks or safe calls.
     */
    private var splashScreenAd: KsSplashScreenAd? = null
    /**
     * Copied from the ad at load time; getPriority falls back to -1 while this is null.
     */
    private var ecpm: Int? = null

    override fun isSlotValid(bidEcpm: Int): Boolean {
        // Only when getContext().flagged is set is bidEcpm passed on and true returned, even if no
        // ad is loaded yet.
        return if (getContext().flagged) {
            splashScreenAd?.setBidEcpm(bidEcpm)
            true
        } else false
    }

    override fun startWithCode(posId: String, extras: AdBundle?): Boolean {
        // Returns before the load finishes; success or failure arrives later through loadListener.
        BackgroundExecutor.execute { loadSplashAd(posId, this) }
        return true
    }

    override fun checkRequest(winEcpm: Int, code: Int, detail: String): Boolean {
        // Uses the same flagged gate as isSlotValid and reports an exposure failure carrying
        // winEcpm to the loaded ad.
        return if (getContext().flagged) {
            val exposureFailedReason = AdExposureFailedReason()
            exposureFailedReason.winEcpm = winEcpm
            splashScreenAd?.reportAdExposureFailed(2, exposureFailedReason)
            true
        } else false
    }

    override fun destroy() {
        super.destroy()
        splashScreenAd = null
    }

    override fun sendRequest(request: RequestBuilder, extras: AdBundle?, viewHost: ViewHost): Boolean {
        AdLog.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 201), ByteStringCodec.decode(byteArrayOf(), 197))
        // Showing before a successful load, or after destroy, reports error 500300 and fails the
        // request.
        if (splashScreenAd == null) {
            onAdError(500300, StringDecoder.decodeBytes(byteArrayOf(), 187))
            return false
        }
        val splashView = splashScreenAd?.getView(AppContextHolder.getContext(), interactionListener)
        // The view is added only when viewHost has a parent; without one the method still returns
        // true and nothing is shown.
        viewHost.parent?.addView(splashView)
        return true
    }

    override fun getPriority(): Int {
        // For example, an ad loaded with ecpm 350 gives 350, and before any load the result is -1.
        return ecpm ?: -1
    }

    override fun isReady(): Boolean {
        return splashScreenAd != null
    }

    companion object {
        @JvmField
        val TAG = ByteStringCodec.decode(byteArrayOf(), 188)

        private fun loadSplashAd(posId: String, adapter: KsSplashAdAdapter) {
            AdLog.logEvent(ByteStringCodec.decode(byteArrayOf(), 131), ByteStringCodec.decode(byteArrayOf(), 63) + posId)
            val splashAdExtraData = SplashAdExtraData()
            splashAdExtraData.setDisableShakeStatus(true)
            // posId must be decimal Long text, so "1001" becomes scene id 1001; other text makes
            // parseLong throw on the background thread.
            val scene = KsScene.Builder(java.lang.Long.parseLong(posId))
                .setSplashExtraData(splashAdExtraData)
                .build()
            // If getLoadManager returns null the load is skipped, and no ready or error callback
            // ever follows.
            KsAdSDK.getLoadManager()?.loadSplashScreenAd(scene, adapter.loadListener)
        }
    }

    private val loadListener = object : KsLoadManager.SplashScreenAdListener {
        override fun onError(code: Int, msg: String?) {
            AdLog.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 192), ByteStringCodec.decode(byteArrayOf(), 31) + code + ByteStringCodec.decode(byteArrayOf(), 250) + msg)
            // A null or empty SDK message is swapped for a fallback text before being passed on.
            if (msg == null || msg.length == 0) {
                this@KsSplashAdAdapter.onError(code, ByteStringCodec.decode(byteArrayOf(), 71))
            } else {
                this@KsSplashAdAdapter.onError(code, msg)
            }
        }

        override fun onRequestResult(result: Int) {}

        override fun onSplashScreenAdLoad(splashScreenAd: KsSplashScreenAd?) {
            // Both fields are set before notifyReady so isReady and getPriority see the new ad; a
            // null ad still triggers notifyReady, but isReady then answers false.
            this@KsSplashAdAdapter.splashScreenAd = splashScreenAd
            this@KsSplashAdAdapter.ecpm = this@KsSplashAdAdapter.splashScreenAd?.ecpm
            notifyReady()
        }
    }

    private val interactionListener = object : KsSplashScreenAd.SplashScreenAdInteractionListener {
        override fun onAdClicked() {
            AdLog.logEvent(ByteStringCodec.decode(byteArrayOf(), 182), ByteStringCodec.decode(byteArrayOf(), 4))
        }

        override fun onAdShowEnd() {
            AdLog.logEvent(ByteStringCodec.decode(byteArrayOf(), 25), ByteStringCodec.decode(byteArrayOf(), 238))
            // A normal end and a skip both close the ad through onAdClose.
            onAdClose()
        }

        override fun onAdShowError(code: Int, msg: String?) {
            AdLog.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 126), ByteStringCodec.decode(byteArrayOf(), 82))
            if (msg == null || msg.length == 0) {
                onAdError(code, ByteStringCodec.decode(byteArrayOf(), 51))
            } else {
                onAdError(code, msg)
            }
        }

        override fun onAdShowStart() {
            AdLog.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 144), StringDecoder.decodeBytes(byteArrayOf(), 134))
            onAdExpose()
        }

        override fun onDownloadTipsDialogCancel() {
            // The download-dialog callbacks only log and leave adapter state unchanged.
            AdLog.logEvent(ByteStringCodec.decode(byteArrayOf(), 21), ByteStringCodec.decode(byteArrayOf(), 135))
        }

        override fun onDownloadTipsDialogDismiss() {
            AdLog.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 158), StringDecoder.decodeBytes(byteArrayOf(), 61))
        }

        override fun onDownloadTipsDialogShow() {
            AdLog.logEvent(ByteStringCodec.decode(byteArrayOf(), 142), StringDecoder.decodeBytes(byteArrayOf(), 253))
        }

        override fun onSkippedAd() {
            AdLog.logEvent(ByteStringCodec.decode(byteArrayOf(), 179), StringDecoder.decodeBytes(byteArrayOf(), 249))
            onAdClose()
        }
    }
}
