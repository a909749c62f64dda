/*
 * Bridges the com.qq.e SplashAD full-screen splash ad into the AbstractHandlerCallback flow.
 * startWithCode defers creating and fetching the ad until AdInitSingletonB.runWhenReady runs its
 * block, then stores it in splashAd, which every later call reads. The listener turns SDK events
 * into notifyReady, onAdExpose, onAdClick, onAdClose and error callbacks, and sendRequest shows
 * the fetched ad inside the host's parent view. After destroy, isReady returns false and
 * getPriority returns -1.
 */
package ad.gdt.interstitial

import ads.banner.presenter.AbstractHandlerCallback
import app.bundle.store.Bundle2
import app.device.info2.SharedValue
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.process.util.AppUtils
import app.state.view.ViewHost
import app.text.decrypt.StringDecrypt
import com.base.text.StringDecoder
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class SplashAdapter(override val eventParams: EventParams) :
    AbstractHandlerCallback(eventParams) {

    companion object { @JvmField val TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 182) }

    /**
     * Null until the deferred block in startWithCode has run, and null again after destroy, so
     * each reader below handles null.
     */
    private var splashAd: SplashAD? = null

    private val listener = object : SplashADListener {
        override fun onADClicked() {
            SharedValue.log(StringDecoder.decodeBytes(byteArrayOf(), 169),
                StringDecrypt.decrypt2(byteArrayOf(), 6))
            onAdClick()
        }

        override fun onADDismissed() {
            SharedValue.log(StringDecoder.decodeBytes(byteArrayOf(), 67),
                StringDecrypt.decrypt2(byteArrayOf(), 88))
            onAdClose()
        }

        override fun onADExposure() {
            SharedValue.log(StringDecrypt.decrypt2(byteArrayOf(), 37),
                StringDecoder.decodeBytes(byteArrayOf(), 131))
            onAdExpose()
        }

        // Readiness is signalled here through notifyReady; the expiry timestamp is only logged,
        // not checked.
        override fun onADLoaded(expireTimestamp: Long) {
            SharedValue.log(StringDecrypt.decrypt2(byteArrayOf(), 138),
                StringDecrypt.decrypt2(byteArrayOf(), 89) + expireTimestamp)
            notifyReady()
        }

        override fun onADPresent() {
            SharedValue.log(StringDecoder.decodeBytes(byteArrayOf(), 221),
                StringDecrypt.decrypt2(byteArrayOf(), 134))
        }

        override fun onADTick(millisUntilFinished: Long) {
            SharedValue.log(StringDecrypt.decrypt2(byteArrayOf(), 88),
                StringDecoder.decodeBytes(byteArrayOf(), 113) + millisUntilFinished)
        }

        override fun onNoAD(adError: AdError?) {
            // A null adError becomes code 0 with an empty message.
            val code = adError?.errorCode ?: 0
            val msg = adError?.errorMsg ?: ""
            SharedValue.log(StringDecoder.decodeBytes(byteArrayOf(), 151),
                StringDecoder.decodeBytes(byteArrayOf(), 47) + code +
                    StringDecrypt.decrypt2(byteArrayOf(), 208) + msg)
            // A failure while fetching is reported as an ad error, otherwise as a load failure
            if (isPrepared()) onAdError(code, msg) else onError(code, msg)
        }
    }

    override fun isSlotValid(slotId: Int): Boolean =
        NativeAdViewFactory.reportBidWin(splashAd, slotId)

    override fun startWithCode(posId: String, extras: Bundle2?): Boolean {
        SharedValue.log(StringDecrypt.decrypt2(byteArrayOf(), 137),
            StringDecrypt.decrypt2(byteArrayOf(), 150) + posId)
        AdInitSingletonB.runWhenReady {
            val ad = SplashAD(AppUtils.getContext(), posId, listener, 0)
            ad.fetchFullScreenAdOnly()
            // The ad is stored only after the fetch has started, inside the deferred block.
            splashAd = ad
        }
        // Returns true once the work is queued, so success only means the fetch was scheduled; the
        // real outcome arrives through the listener.
        return true
    }

    override fun checkRequest(code: Int, type: Int, tag: String): Boolean =
        NativeAdViewFactory.reportBidLoss(splashAd, code, type, tag)

    override fun getContext(): EventParams = eventParams

    override fun destroy() {
        super.destroy()
        splashAd = null
    }

    override fun sendRequest(requestBuilder: RequestBuilder, extras: Bundle2?, viewHost: ViewHost): Boolean {
        val ad = splashAd
        // Showing before the deferred fetch has run, or after destroy, reports error 500300 and
        // returns false.
        if (ad == null) {
            onAdError(500300, StringDecrypt.decrypt2(byteArrayOf(), 233))
            return false
        }
        // The ad is attached to the host's parent view, not to the host itself; a missing parent
        // reports error 500303.
        val container = viewHost.parent
        if (container == null) {
            onAdError(500303, StringDecoder.decodeBytes(byteArrayOf(), 214))
            return false
        }
        ad.showFullScreenAd(container)
        return true
    }

    /**
     * The ad's ecpm serves as the priority, for example 120 when the SDK reports 120, and -1 when
     * there is no ad.
     */
    override fun getPriority(): Int = splashAd?.ecpm ?: -1

    override fun isReady(): Boolean = splashAd?.isValid ?: false
}
