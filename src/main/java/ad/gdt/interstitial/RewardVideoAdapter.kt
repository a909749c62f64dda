/*
 * Wraps a GDT RewardVideoAD in the base session-callback lifecycle. startWithCode waits for
 * AdInitSingletonB to be ready and then loads the ad. The SDK listener passes load, expose, click,
 * close, reward and error events to the base class, and sendRequest shows the loaded ad. The
 * stored ad object is the shared state: getPriority, isReady and the bid win and loss reports all
 * read it, and destroy clears it.
 */
package ad.gdt.interstitial

import ad.logging.stat.log
import ads.banner.presenter.AbstractSessionCallback
import app.bundle.store.Bundle2 as AdExtras
import ad.mediation.core.model.log.LogScope
import app.device.params.RequestBuilder as AdContext
import app.device.params.EventParams
import app.state.view.ViewHost
import app.sdk.init.AppContextHolder as AppContextProvider
import ad.strings.cipher.impl.runtime.StringCipher
import com.b.x.StringDecoder
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

/**
 * Rewarded video adapter backed by GDT's [RewardVideoAD].
 */
class RewardVideoAdapter(override val eventParams: EventParams) : AbstractSessionCallback(eventParams) {

    companion object {
        @JvmField
        val TAG: String = StringCipher.decrypt(byteArrayOf(), 44)

        // Creates the ad, starts loading it and only then stores it on the adapter.
        private fun requestAd(s: String, adapter: RewardVideoAdapter) {
            log(LogScope.SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 199), StringCipher.decrypt(byteArrayOf(), 91) + s)
            val ad = RewardVideoAD(AppContextProvider.getAppContext(), s, adapter.rewardVideoListener)
            ad.loadAD()
            adapter.rewardVideoAd = ad
        }
    }

    /**
     * Null until requestAd stores a loading ad and again after destroy; every member that uses it
     * copes with null.
     */
    private var rewardVideoAd: RewardVideoAD? = null

    override fun isSlotValid(i: Int): Boolean {
        // Passes the current ad, which may still be null if no load has run yet.
        return NativeAdViewFactory.reportBidWin(rewardVideoAd, i)
    }

    override fun startWithCode(s: String, extras: AdExtras?): Boolean {
        // The load runs later, once initialization is ready, so returning true only means the
        // request was queued; the outcome arrives through the listener.
        AdInitSingletonB.runWhenReady {
            requestAd(s, this)
        }
        return true
    }

    override fun checkRequest(i: Int, j: Int, s: String): Boolean {
        return NativeAdViewFactory.reportBidLoss(rewardVideoAd, i, j, s)
    }

    override fun getContext(): EventParams {
        return eventParams
    }

    override fun destroy() {
        // The base teardown runs first, then the reference is dropped so isReady turns false and
        // later show attempts fail.
        super.destroy()
        rewardVideoAd = null
    }

    override fun sendRequest(adContext: AdContext, extras: AdExtras?, viewHost: ViewHost): Boolean {
        log(LogScope.SharedValue, StringCipher.decrypt(byteArrayOf(), 16), StringDecoder.decodeBytes(byteArrayOf(), 114) + this.getPriority())
        // Only a non-null ad is required here; validity is not rechecked before showing.
        if (rewardVideoAd != null) {
            rewardVideoAd?.showAD()
            return true
        }
        // With no ad stored, a fixed error code goes to onAdError and the caller gets false.
        onAdError(500300, StringDecoder.decodeBytes(byteArrayOf(), 1))
        return false
    }

    override fun getPriority(): Int {
        if (rewardVideoAd != null) {
            // The loaded ad's eCPM serves as priority; -1 means no ad is present, for example
            // before loading or after destroy.
            return rewardVideoAd!!.ecpm
        }
        return -1
    }

    override fun isReady(): Boolean {
        // Ready needs both a stored ad and the SDK reporting it valid.
        return rewardVideoAd != null && rewardVideoAd?.isValid!!
    }

    private val rewardVideoListener: RewardVideoADListener = object : RewardVideoADListener {
        override fun onADLoad() {
            log(LogScope.SharedValue, StringCipher.decrypt(byteArrayOf(), 25), StringCipher.decrypt(byteArrayOf(), 3))
            // Readiness is signalled on load, not on caching; onVideoCached below only logs.
            notifyReady()
        }

        override fun onVideoCached() {
            log(LogScope.SharedValue, StringCipher.decrypt(byteArrayOf(), 219), StringCipher.decrypt(byteArrayOf(), 240))
        }

        override fun onADExpose() {
            log(LogScope.SharedValue, StringCipher.decrypt(byteArrayOf(), 135), StringCipher.decrypt(byteArrayOf(), 85))
            onAdExpose()
        }

        override fun onADClose() {
            log(LogScope.SharedValue, StringCipher.decrypt(byteArrayOf(), 199), StringDecoder.decodeBytes(byteArrayOf(), 129))
            onAdClose()
        }

        override fun onADClick() {
            log(LogScope.SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 176), StringDecoder.decodeBytes(byteArrayOf(), 128))
            onAdClick()
        }

        override fun onVideoComplete() {
            log(LogScope.SharedValue, StringCipher.decrypt(byteArrayOf(), 175), StringCipher.decrypt(byteArrayOf(), 188))
        }

        override fun onADShow() {
            log(LogScope.SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 196), StringCipher.decrypt(byteArrayOf(), 247))
        }

        override fun onReward(map: Map<String?, Any?>?) {
            log(LogScope.SharedValue, StringCipher.decrypt(byteArrayOf(), 229), StringDecoder.decodeBytes(byteArrayOf(), 79))
            // The reward callback, not onVideoComplete, drives completion, and the reward map is
            // ignored.
            onAdComplete()
        }

        override fun onError(e: AdError?) {
            // A null error is still reported, as code 0 with an empty message.
            val errorCode: Int = e?.errorCode ?: 0
            val errorMsg: String = e?.errorMsg ?: ""
            log(LogScope.SharedValue, StringCipher.decrypt(byteArrayOf(), 70), StringDecoder.decodeBytes(byteArrayOf(), 14) + errorCode + StringCipher.decrypt(byteArrayOf(), 88) + errorMsg)
            // Failures before the adapter is prepared go through onError, later ones through
            // onAdError, so the base class sees the two cases on separate paths.
            if (!isPrepared()) {
                onError(errorCode, errorMsg)
            } else {
                onAdError(errorCode, errorMsg)
            }
        }
    }

}
