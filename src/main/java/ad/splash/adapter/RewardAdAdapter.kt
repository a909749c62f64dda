/*
 * Wraps a Baidu rewarded video ad in the session callback so the shared ad flow can load, rank,
 * bid on and show it. startWithCode defers creating and loading the ad until the provider instance
 * is ready. The listener logs each SDK event and forwards it to the base-class hooks. At load time
 * it stores the ECPM level, which getPriority then reports. isSlotValid and checkRequest report a
 * bid win or loss only when the context is flagged, and sendRequest shows the ad, so it only has
 * an effect after a load.
 */
package ad.splash.adapter

import app.device.info2.SharedValue
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.state.view.ViewHost
import ads.banner.presenter.AbstractSessionCallback
import app.bundle.store.Bundle2
import app.ads.nativeview.ProviderInstance
import app.process.util.AppUtils
import app.text.decrypt.StringDecrypt
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.text.codec.StringDecoder

/**
 * Baidu rewarded video ad adapter built on [AbstractSessionCallback].
 */
class RewardAdAdapter(args: EventParams) : AbstractSessionCallback(args) {

    companion object {
        @JvmField
        val LABEL_TEXT: String = StringDecrypt.decrypt2(byteArrayOf(), 237)
    }

    /**
     * Stays null until a load reports a non-empty ECPM level; getPriority turns null into -1.
     */
    private var ecpm: Int? = null
    /**
     * Null before the deferred load runs and again after destroy; every use is a safe call, so in
     * those states calls do nothing and isReady returns false.
     */
    private var mRewardVideoAd: RewardVideoAd? = null

    private val adListener = object : com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener {
        override fun onAdClose(progress: Float) {
            SharedValue.logEvent(StringDecrypt.decrypt2(byteArrayOf(), 28), StringDecoder.decodeBytes(byteArrayOf(), 30))
            this@RewardAdAdapter.onAdClose()
        }

        override fun onAdShow() {
            SharedValue.logEvent(StringDecrypt.decrypt2(byteArrayOf(), 175), StringDecoder.decodeBytes(byteArrayOf(), 123))
            onAdExpose()
        }

        override fun onAdFailed(reason: String?) {
            SharedValue.logEvent(StringDecrypt.decrypt2(byteArrayOf(), 80), StringDecoder.decodeBytes(byteArrayOf(), 144) + reason)
            // The SDK reason may be null, so a fallback message is used; the error code is always
            // -1.
            onError(-1, reason ?: StringDecrypt.decrypt2(byteArrayOf(), 15))
        }

        override fun onAdLoaded() {
            SharedValue.logEvent(StringDecrypt.decrypt2(byteArrayOf(), 41), StringDecrypt.decrypt2(byteArrayOf(), 197))
            // Keep the previous value when the SDK reports no ECPM level
            val ecpmLevel = mRewardVideoAd?.getECPMLevel()
            // For example, a level of "350" sets ecpm to 350, so getPriority returns 350, while a
            // null or "" level leaves the earlier value unchanged.
            if (!ecpmLevel.isNullOrEmpty()) {
                ecpm = ecpmLevel.toInt()
            }
            // Readiness is signalled only after ecpm is updated, so a priority check made from
            // this callback sees the new value.
            this@RewardAdAdapter.notifyReady()
        }

        override fun onAdSkip(progress: Float) {
            SharedValue.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 215), StringDecoder.decodeBytes(byteArrayOf(), 168))
            this@RewardAdAdapter.onAdSkip()
        }

        override fun onAdClick() {
            SharedValue.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 113), StringDecrypt.decrypt2(byteArrayOf(), 23))
            this@RewardAdAdapter.onAdClick()
        }

        // Only logs; completion reaches the base class through onRewardVerify instead.
        override fun playCompletion() {
            SharedValue.logEvent(StringDecrypt.decrypt2(byteArrayOf(), 16), StringDecrypt.decrypt2(byteArrayOf(), 233))
        }

        override fun onVideoDownloadSuccess() {
            SharedValue.logEvent(StringDecrypt.decrypt2(byteArrayOf(), 23), StringDecrypt.decrypt2(byteArrayOf(), 110))
        }

        override fun onVideoDownloadFailed() {
            SharedValue.logEvent(StringDecrypt.decrypt2(byteArrayOf(), 116), StringDecoder.decodeBytes(byteArrayOf(), 122))
        }

        override fun onRewardVerify(verified: Boolean) {
            SharedValue.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 137), StringDecoder.decodeBytes(byteArrayOf(), 139))
            // An unverified reward produces no completion callback.
            if (verified) {
                onAdComplete()
            }
        }
    }

    override fun startWithCode(slotId: String, params: Bundle2?): Boolean {
        // Returns true at once, before any load has happened; the real outcome arrives later
        // through the listener.
        ProviderInstance.instance.runWhenReady {
            loadRewardAd(slotId)
        }
        return true
    }

    /**
     * Each call builds a new instance that replaces the previous reference.
     */
    private fun loadRewardAd(slotId: String) {
        SharedValue.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 253), StringDecrypt.decrypt2(byteArrayOf(), 216))
        // Create the RewardVideoAd instance.
        mRewardVideoAd = RewardVideoAd(AppUtils.getContext(), slotId, adListener, false)
        // Load the reward ad.
        mRewardVideoAd?.load()
    }

    override fun isSlotValid(screenWidth: Int): Boolean {
        // Without the flag, no bid result is sent and the slot is treated as invalid.
        if (!getContext().flagged) return false

        val bidDataMap = LinkedHashMap<String, Any>()
        bidDataMap[StringDecrypt.decrypt2(byteArrayOf(), 41)] = screenWidth.toString()

        // Returns true even when no ad instance exists yet.
        mRewardVideoAd?.biddingSuccess(bidDataMap, BiddingResultListener())
        return true
    }

    override fun isReady(): Boolean {
        return mRewardVideoAd?.isReady() ?: false
    }

    override fun getPriority(): Int {
        return ecpm ?: -1
    }

    override fun destroy() {
        // The base cleanup runs first, and then the ad reference is cleared.
        super.destroy()
        mRewardVideoAd = null
    }

    override fun sendRequest(displayParams: RequestBuilder, embedParams: Bundle2?, callback: ViewHost): Boolean {
        SharedValue.logEvent(StringDecoder.decodeBytes(byteArrayOf(), 109), StringDecrypt.decrypt2(byteArrayOf(), 45))
        // Does nothing when no instance exists, yet still reports true.
        mRewardVideoAd?.show()
        return true
    }

    override fun checkRequest(errCode: Int, reason: Int, errMessage: String): Boolean {
        // A bid loss carrying errCode is reported only when the context is flagged, and true means
        // that report was attempted.
        if (getContext().flagged) {
            val map = LinkedHashMap<String, Any>()
            map[StringDecoder.decodeBytes(byteArrayOf(), 2)] = errCode.toString()
            mRewardVideoAd?.biddingFail(map, BiddingResultListener())
            return true
        }
        return false
    }
}
