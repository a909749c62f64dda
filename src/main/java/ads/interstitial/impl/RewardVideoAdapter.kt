/*
 * Wraps a Ks SDK reward video ad behind the session callback base class. startWithCode waits for
 * AdTemplateView.runWhenReady and then requests an ad. The load listener stores the first returned
 * ad and its ecpm, then calls notifyReady. sendRequest later shows that stored ad on the tracked
 * current activity, and the interaction listener turns playback events into click, expose, skip,
 * complete, close and error reports. isSlotValid and checkRequest pass bidding results to the
 * stored ad only when the context is flagged.
 */
package ads.interstitial.impl

import android.app.Activity
import ads.banner.presenter.AbstractSessionCallback
import app.bundle.store.Bundle2
import app.ads.init.state.log.Logger2
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.state.view.ViewHost
import app.init.config.ActivityTracker
import ads.nativead.view.AdTemplateView
import ad.log.AdStatLogger.TaggedLogManager
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason

class RewardVideoAdapter(params: EventParams) : AbstractSessionCallback(params) {

    /**
     * Set only by a non-empty load result and cleared by destroy; isReady, sendRequest and the
     * bidding calls all read it.
     */
    private var rewardVideoAd: KsRewardVideoAd? = null
    /**
     * Copied from the stored ad at load time and not cleared by destroy, so getPriority keeps
     * returning it afterwards.
     */
    private var ecpm: Int? = null

    private val loadListener = object : KsLoadManager.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 28) + code + StringDecoder.decode(byteArrayOf(), 29) + message)
            // A null or empty SDK message is replaced with a fixed text before the base onError is
            // called.
            if (message.isNullOrEmpty()) {
                this@RewardVideoAdapter.onError(code, StringDecrypt.decrypt2(byteArrayOf(), 38))
            } else {
                this@RewardVideoAdapter.onError(code, message)
            }
        }

        override fun onRewardVideoResult(list: List<KsRewardVideoAd>?) {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecoder.decode(byteArrayOf(), 149), StringDecoder.decode(byteArrayOf(), 138))
            // A null or empty list counts as a load failure with code 500300, so notifyReady is
            // never called without a stored ad.
            if (list.isNullOrEmpty()) {
                this@RewardVideoAdapter.onError(500300, StringDecoder.decode(byteArrayOf(), 67))
                return
            }
            // Only the first ad is kept; any further ads in the list are ignored.
            rewardVideoAd = list[0]
            ecpm = rewardVideoAd?.ecpm
            notifyReady()
        }

        // Only logs; readiness is signalled from onRewardVideoResult instead.
        override fun onRewardVideoAdLoad(list: List<KsRewardVideoAd>?) {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecoder.decode(byteArrayOf(), 21), StringDecrypt.decrypt2(byteArrayOf(), 14))
        }
    }

    private val interactionListener = object : KsRewardVideoAd.RewardAdInteractionListener {
        override fun onAdClicked() {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecoder.decode(byteArrayOf(), 226), StringDecrypt.decrypt2(byteArrayOf(), 111))
            onAdClick()
        }

        // Page dismiss and video end both report a close.
        override fun onPageDismiss() {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecoder.decode(byteArrayOf(), 136), StringDecrypt.decrypt2(byteArrayOf(), 22))
            onAdClose()
        }

        override fun onVideoPlayError(what: Int, extra: Int) {
            // The message joins the player's what and extra codes with an ampersand, so what 1 and
            // extra -1004 end the text with 1&-1004.
            onAdError(what, StringDecrypt.decrypt2(byteArrayOf(), 175) + what + "&" + extra)
        }

        override fun onVideoPlayStart() {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 135), StringDecrypt.decrypt2(byteArrayOf(), 169))
            onAdExpose()
        }

        override fun onVideoPlayEnd() {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 245), StringDecrypt.decrypt2(byteArrayOf(), 215))
            onAdClose()
        }

        override fun onVideoSkipToEnd(duration: Long) {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecoder.decode(byteArrayOf(), 202), StringDecoder.decode(byteArrayOf(), 139))
            onAdSkip()
        }

        // The map, step and extra variants only log; completion is reported from the parameterless
        // onRewardVerify below.
        override fun onRewardVerify(rewardInfo: MutableMap<String, Any?>?) {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 158), StringDecrypt.decrypt2(byteArrayOf(), 223))
        }

        override fun onRewardStepVerify(stepType: Int, stepStatus: Int) {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 7), StringDecrypt.decrypt2(byteArrayOf(), 56))
        }

        override fun onExtraRewardVerify(extraRewardType: Int) {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 198), StringDecrypt.decrypt2(byteArrayOf(), 147))
        }

        override fun onRewardVerify() {
            TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecoder.decode(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 87))
            onAdComplete()
        }

    }

    override fun isReady(): Boolean = rewardVideoAd != null

    override fun isSlotValid(bidEcpm: Int): Boolean {
        // Only a flagged context hands the bid ecpm to the ad and accepts the slot; otherwise
        // nothing is sent and false is returned.
        return if (getContext().flagged) {
            rewardVideoAd?.setBidEcpm(bidEcpm)
            true
        } else {
            false
        }
    }

    /**
     * A loaded ad with ecpm 350 yields priority 350; before any successful load the result is -1.
     */
    override fun getPriority(): Int = ecpm ?: -1

    override fun startWithCode(adUnitId: String, options: Bundle2?): Boolean {
        // Loading is deferred until runWhenReady runs the block, and true is returned at once, so
        // the result only means the load was queued.
        AdTemplateView.runWhenReady {
            loadAd(adUnitId)
        }
        return true
    }

    override fun checkRequest(winEcpm: Int, ecpm: Int, reason: String): Boolean {
        return if (getContext().flagged) {
            val adExposureFailedReason = AdExposureFailedReason().apply {
                this.winEcpm = winEcpm
            }
            // The loss is reported with the winning ecpm and reason code 2; the ecpm and reason
            // parameters are not passed on.
            rewardVideoAd?.reportAdExposureFailed(2, adExposureFailedReason)
            true
        } else {
            false
        }
    }

    override fun sendRequest(request: RequestBuilder, options: Bundle2?, viewHost: ViewHost): Boolean {
        TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecoder.decode(byteArrayOf(), 72), StringDecrypt.decrypt2(byteArrayOf(), 179))
        // The ad must be loaded and an activity must be current; otherwise 500300 or 500304 is
        // reported and nothing is shown.
        if (rewardVideoAd == null) {
            onAdError(500300, StringDecoder.decode(byteArrayOf(), 7))
            return false
        }
        val targetActivity: Activity? = ActivityTracker.instance.currentActivity
        if (targetActivity == null) {
            onAdError(500304, StringDecoder.decode(byteArrayOf(), 89))
            return false
        }
        val config = KsVideoPlayConfig.Builder()
            .showLandscape(false).build()

        // The listener is attached before showing so that events from this show reach the
        // reporting methods.
        rewardVideoAd?.setRewardAdInteractionListener(interactionListener)
        rewardVideoAd?.showRewardVideoAd(targetActivity, config)
        return true
    }

    private fun loadAd(adUnitId: String) {
        TaggedLogManager.logWithTag(Logger2.SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 42), StringDecrypt.decrypt2(byteArrayOf(), 128) + adUnitId)
        // toLong throws NumberFormatException for a non-numeric unit id, and a null load manager
        // skips the request with no listener callback.
        val scene = KsScene.Builder(adUnitId.toLong()).build()
        KsAdSDK.getLoadManager()?.loadRewardVideoAd(scene, loadListener)
    }

    override fun destroy() {
        // Clearing the ad makes isReady false and makes a later sendRequest fail with 500300.
        super.destroy()
        rewardVideoAd = null
    }

    companion object {
        @JvmField
        val logTag = StringDecrypt.decrypt2(byteArrayOf(), 125)
    }
}
