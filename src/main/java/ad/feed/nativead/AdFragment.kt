/*
 * Wraps one reward-video ad from the Pangle SDK in the session callback base class. startWithCode
 * waits until PangleInitSingleton is ready, then loadAd requests a preload slot. adListener stores
 * the loaded ad, reads its reward amount, attaches the first-play and play-again listeners and
 * calls notifyReady. sendRequest later shows that stored ad, and both listeners forward show,
 * click, reward and error events to the base class. isSlotValid and checkRequest report a bid win
 * or loss to the ad only when the host is flagged, and destroy clears the SDK references so
 * isReady becomes false.
 */
package ad.feed.nativead

import android.os.Bundle
import ads.banner.presenter.AbstractSessionCallback
import ad.feed.render.PangleInitSingleton
import ad.feed.render.PangleSdkHelper
import ad.log.AdStatLogger.TaggedLogManager
import app.ads.info.AdInfoParser
import app.bundle.store.Bundle2
import app.ads.init.state.log.Logger2
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.process.util.AppUtils
import app.state.view.ViewHost
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * host is returned by getContext, and its flagged value decides whether bid results reach the SDK.
 */
class AdFragment(private val host: EventParams) : AbstractSessionCallback(host) {
    private var adNative: TTAdNative? = null
    private var rewardVideoAd: TTRewardVideoAd? = null
    /**
     * Set on each load from the ad's media extra; it stays null when the key is absent or its
     * value is not an Int.
     */
    private var rewardAmount : Int? = null
    /**
     * Copies each non-empty field of the parsed ad info into the base class params with putParam.
     * A null ad or unparseable info adds nothing, and empty fields are skipped rather than
     * overwriting earlier values.
     */
    private fun applyMediaExtra(ad: Any?) {
        if (ad == null) return

        val info = AdInfoParser.parseObjectInfo(ad)
        if (info != null) {
            if (info.key.isNotEmpty()) {
                putParam(StringDecoder.decodeBytes(byteArrayOf(), 120), info.key)
            }
            if (info.channel.isNotEmpty()) {
                putParam(StringDecrypt.decrypt2(byteArrayOf(), 226), info.channel)
            }
            if (info.name.isNotEmpty()) {
                putParam(StringDecoder.decodeBytes(byteArrayOf(), 58), info.name)
            }
            if (info.version.isNotEmpty()) {
                putParam(StringDecrypt.decrypt2(byteArrayOf(), 132), info.version)
            }
        }
    }
    /**
     * Handles the first play. Close and skip reach the base class only through this listener, and
     * video errors are reported with code 500301.
     */
    private val interactionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdVideoBarClick() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 247))
            this@AdFragment.onAdClick()
        }

        // onAdComplete is called on every verify callback, without checking rewardVerify or
        // errorCode.
        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 36))
            this@AdFragment.onAdComplete()
        }

        override fun onAdClose() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 73))
            this@AdFragment.onAdClose()
        }

        override fun onSkippedVideo() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 2))
            this@AdFragment.onAdSkip()
        }

        // Only logs, so a reward counts as complete solely through onRewardVerify.
        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 118))
        }

        override fun onVideoError() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 175))
            this@AdFragment.onAdError(500301, StringDecoder.decodeBytes(byteArrayOf(), 249))
        }

        override fun onAdShow() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 8))
            this@AdFragment.onAdExpose()
        }

        override fun onVideoComplete() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 83))
        }
    }
    /**
     * Handles a replay. Its show also sets a param before onAdExpose, so the base class can tell a
     * replay exposure apart. Close and skip only log here, unlike in the first-play listener.
     */
    private val playAgainListener = object : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdClose() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecrypt.decrypt2(byteArrayOf(), 161))
        }

        override fun onAdShow() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 125))
            putParam(StringDecrypt.decrypt2(byteArrayOf(), 11), StringDecrypt.decrypt2(byteArrayOf(), 42))
            this@AdFragment.onAdExpose()
        }

        override fun onAdVideoBarClick() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 65))
            this@AdFragment.onAdClick()
        }

        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecrypt.decrypt2(byteArrayOf(), 184))
            this@AdFragment.onAdComplete()
        }

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecrypt.decrypt2(byteArrayOf(), 120))
        }

        override fun onVideoComplete() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 129))
        }

        override fun onVideoError() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 171))
            this@AdFragment.onAdError(500301, StringDecrypt.decrypt2(byteArrayOf(), 5))
        }

        override fun onSkippedVideo() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecrypt.decrypt2(byteArrayOf(), 126))
        }
    }
    /**
     * Receives the result of loadRewardVideoAd and is the only place that fills rewardVideoAd.
     */
    private val adListener = object : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, msg: String?) {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecrypt.decrypt2(byteArrayOf(), 176) + code + StringDecrypt.decrypt2(byteArrayOf(), 165) + msg)
            // A null or empty SDK message is replaced with fixed text, so onError always gets a
            // non-empty message.
            if (msg.isNullOrEmpty()) {
                this@AdFragment.onError(code, StringDecoder.decodeBytes(byteArrayOf(), 243))
            } else {
                this@AdFragment.onError(code, msg)
            }
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecoder.decodeBytes(byteArrayOf(), 153))
            // A load that returns no ad is reported with code 500300, and notifyReady is not
            // called.
            if (ad == null) {
                TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecrypt.decrypt2(byteArrayOf(), 45))
                this@AdFragment.onError(500300, StringDecoder.decodeBytes(byteArrayOf(), 181))
                return
            }
            // A safe cast: a missing key or a value of another type (for example a Long) gives
            // null, and getPriority then returns -1.
            rewardAmount =  ad.mediaExtraInfo[StringDecrypt.decrypt2(byteArrayOf(), 16)] as? Int
            this@AdFragment.rewardVideoAd = ad
            applyMediaExtra(ad)
            // Both listeners are attached before notifyReady, so a show started in response to
            // readiness already reports its events.
            rewardVideoAd?.setRewardAdInteractionListener(interactionListener)
            rewardVideoAd?.setRewardPlayAgainInteractionListener(playAgainListener)
            notifyReady()
        }

        override fun onRewardVideoCached() {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecrypt.decrypt2(byteArrayOf(), 105))
        }

        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            TaggedLogManager.log(Logger2.SharedValue, getTag(), StringDecrypt.decrypt2(byteArrayOf(), 97))
        }
    }
    /**
     * Each call creates a new TTAdNative from the application context and replaces the previous
     * one.
     */
    private fun loadAd(slotId: String) {
        TaggedLogManager.log(Logger2.SharedValue, logTag, StringDecrypt.decrypt2(byteArrayOf(), 12))
        val manager: TTAdManager = PangleSdkHelper.getAdManager()
        adNative = manager.createAdNative(AppUtils.getContext())
        val adSlot = AdSlot.Builder()
            .setCodeId(slotId)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        adNative?.loadRewardVideoAd(adSlot, adListener)
    }
    /**
     * When flagged, it reports a win at the price as a double (150 becomes 150.0) and returns
     * true, even with no ad loaded, because the safe call then does nothing. When not flagged, it
     * returns false without contacting the SDK.
     */
    override fun isSlotValid(price: Int): Boolean {
        return if (getContext().flagged) {
            rewardVideoAd?.win(price.toDouble())
            true
        } else false
    }

    /**
     * Always returns true, because loading is asynchronous and its outcome arrives through
     * adListener.
     */
    override fun startWithCode(slotId: String, config: Bundle2?): Boolean {
        PangleInitSingleton.runWhenReady { loadAd(slotId) }
        return true
    }

    /**
     * Mirrors isSlotValid for a lost bid, passing the first price and msg to the SDK.
     */
    override fun checkRequest(price: Int, price2: Int, msg: String): Boolean {
        return if (getContext().flagged) {
            rewardVideoAd?.loss(price.toDouble(), msg, null)
            true
        } else false
    }
    override fun getContext(): EventParams {
        return host
    }
    /**
     * The base class is destroyed first, then both SDK references are cleared.
     */
    override fun destroy() {
        super.destroy()
        adNative = null
        rewardVideoAd = null
    }
    /**
     * Without a loaded ad, it reports 500300 and returns false. Otherwise it shows the ad on the
     * host's activity. The ad reference is kept afterwards, so isReady stays true after showing.
     */
    override fun sendRequest(option: RequestBuilder, config: Bundle2?, host: ViewHost): Boolean {
        val ad = rewardVideoAd ?: run {
            onAdError(500300, StringDecoder.decodeBytes(byteArrayOf(), 161))
            return false
        }
        ad?.showRewardVideoAd(host.getActivity())
        return true
    }

    /**
     * Returns the reward amount read at load, for example 20 gives 20, or -1 when none was read.
     */
    override fun getPriority(): Int = rewardAmount ?: -1


    override fun isReady(): Boolean = rewardVideoAd != null
    /**
     * logTag is computed once for the class and shared by every instance. getTag exposes it to the
     * listener objects.
     */
    companion object {
        private val logTag = StringDecrypt.decrypt2(byteArrayOf(), 234)
        fun getTag(): String = logTag
    }


}
