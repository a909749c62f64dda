/*
 * Wraps a Ks ad SDK full-screen video ad in the session callback base class. startWithCode asks
 * the SDK to load on a background executor, and mLoadFullscreenListener keeps the first returned
 * ad and its ecpm before calling notifyReady, or reports load errors through onError. sendRequest
 * then shows that stored ad in an activity and attaches mFullscreenInteractionListener, which
 * turns playback events into the base class's expose, click, close and error callbacks. The
 * bidding methods pass ecpm results to the loaded ad only while the context is flagged, and
 * destroy clears the ad so that isReady turns false.
 */
package ads.interstitial.impl

import com.strings.codec.StringDecoder
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import ads.banner.presenter.AbstractSessionCallback
import ads.nativead.view.BackgroundExecutor as AnalyticsTask
import app.bundle.store.Bundle2
import app.device.info2.SharedValue
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.init.config.ActivityTracker
import app.state.view.ViewHost
import app.text.decrypt.StringDecrypt

class FullScreenVideoAdapter(params: EventParams) : AbstractSessionCallback(params) {

    companion object {
        @JvmField
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 228)
    }

    private var fullScreenVideoAd: KsFullScreenVideoAd? = null

    /**
     * Set from the loaded ad; while it is null, getPriority reports -1.
     */
    private var ecpm: Int? = null

    /**
     * Returns true at once, and the load result arrives later through mLoadFullscreenListener. A
     * non-numeric positionId makes toLong throw inside the task, so no load request is made.
     */
    override fun startWithCode(positionId: String, param: Bundle2?): Boolean {
        AnalyticsTask.execute {
            SharedValue.log(
                StringDecrypt.decrypt2(byteArrayOf(), 16),
                "${StringDecoder.decode(byteArrayOf(), 201)}$positionId"
            )

            val mKsScene = KsScene.Builder(positionId.toLong()).build()
            val ksLoadManager = KsAdSDK.getLoadManager()
            // If the SDK has no load manager, the safe call skips the load and no listener
            // callback follows.
            ksLoadManager?.loadFullScreenVideoAd(mKsScene, mLoadFullscreenListener)
        }
        return true
    }


    /**
     * Needs a finished load first: with no stored ad it reports 500300 and returns false without
     * showing anything.
     */
    override fun sendRequest(posId: RequestBuilder, param: Bundle2?, ownerView: ViewHost): Boolean {
        SharedValue.log(
            StringDecrypt.decrypt2(byteArrayOf(), 203),
            StringDecrypt.decrypt2(byteArrayOf(), 184)
        )
        if (fullScreenVideoAd == null) {
            onAdError(
                500300,
                StringDecoder.decode(byteArrayOf(), 113),
            )
            return false
        }
        // Prefers the tracked foreground activity and falls back to the owner view's activity;
        // with neither, it reports 500304.
        var activity = ActivityTracker.instance.currentActivity
        if (activity == null) activity = ownerView.activity
        if (activity == null) {
            onAdError(
                500304,
                StringDecrypt.decrypt2(byteArrayOf(), 167)
            )
            return false
        }
        // 横竖屏设置，用于确定播放时的配置
        val videoPlayConfig = KsVideoPlayConfig.Builder()
            .showLandscape(false)
            .build()

        // 渲染
        fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(mFullscreenInteractionListener)
        // The interaction listener is attached just before showing so that this showing's playback
        // events reach the adapter.
        fullScreenVideoAd?.showFullScreenVideoAd(activity, videoPlayConfig)

        return true
    }


    /**
     * Play start maps to onAdExpose, click to onAdClick, dismiss to onAdClose, and play errors to
     * onAdError; play end and skip are only logged.
     */
    private val mFullscreenInteractionListener = object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onVideoPlayEnd() {
            SharedValue.log(StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 188))
        }

        override fun onAdClicked() {
            SharedValue.log(StringDecrypt.decrypt2(byteArrayOf(), 190), StringDecoder.decode(byteArrayOf(), 108))
            onAdClick()
        }

        override fun onPageDismiss() {
            SharedValue.log(StringDecrypt.decrypt2(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 38))
            onAdClose()
        }

        override fun onVideoPlayError(what: Int, extra: Int) {
            // The SDK's what code becomes the error code, and both values go into the message
            // joined by an ampersand, so what 1 and extra 2 end with "1&2".
            onAdError(what, "${StringDecrypt.decrypt2(byteArrayOf(), 137)}$what&$extra")
        }

        override fun onVideoPlayStart() {
            SharedValue.log(StringDecoder.decode(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 27))
            onAdExpose()
        }

        override fun onSkippedVideo() {
            SharedValue.log(StringDecoder.decode(byteArrayOf(), 102), StringDecoder.decode(byteArrayOf(), 153))
        }
    }


    private val mLoadFullscreenListener = object : KsLoadManager.FullScreenVideoAdListener {
        override fun onError(code: Int, msg: String?) {
            SharedValue.log(
                StringDecoder.decode(byteArrayOf(), 102),
                "${StringDecrypt.decrypt2(byteArrayOf(), 214)}$code${StringDecoder.decode(byteArrayOf(), 19)}$msg"
            )
            // A null or empty SDK message is replaced with a fixed message before it is passed on.
            if (msg.isNullOrEmpty()) {
                this@FullScreenVideoAdapter.onError(code, StringDecrypt.decrypt2(byteArrayOf(), 30))
            } else {
                this@FullScreenVideoAdapter.onError(code, msg)
            }
        }

        // Only logs; the ad itself is taken in onFullScreenVideoResult.
        override fun onFullScreenVideoAdLoad(adList: List<KsFullScreenVideoAd>?) {
            SharedValue.log(StringDecoder.decode(byteArrayOf(), 225), StringDecoder.decode(byteArrayOf(), 139))
        }

        override fun onFullScreenVideoResult(player: List<KsFullScreenVideoAd>?) {
            SharedValue.log(
                StringDecrypt.decrypt2(byteArrayOf(), 146),
                StringDecrypt.decrypt2(byteArrayOf(), 172)
            )
            // A null or empty list counts as a failed load and is reported through onError with
            // 500300.
            if (player == null || player.isEmpty()) {
                this@FullScreenVideoAdapter.onError(
                    500300,
                    StringDecrypt.decrypt2(byteArrayOf(), 150),
                )
                return
            }
            // Only the first ad is kept, and any others in the list are dropped.
            fullScreenVideoAd = player[0]
            ecpm = fullScreenVideoAd?.ecpm
            /** 加载成功  */
            notifyReady()
        }
    }

    override fun destroy() {
        super.destroy()
        // Clearing the ad makes isReady false and makes any later sendRequest fail with 500300.
        fullScreenVideoAd = null
    }

    override fun isReady(): Boolean {
        return fullScreenVideoAd != null
    }

    override fun getPriority(): Int {
        // A loaded ecpm of 350 returns 350, and no load returns -1.
        return ecpm ?: -1 // 未定义返回 -1
    }

    /**
     * When flagged, passes reason to the ad as its bid ecpm and returns true even if no ad is
     * stored; otherwise it reports nothing.
     */
    override fun isSlotValid(reason: Int): Boolean {
        return if (getContext().flagged) {
            fullScreenVideoAd?.setBidEcpm(reason)
            true
        } else {
            false
        }
    }

    override fun checkRequest(winEcpm: Int, value: Int, loadKey: String): Boolean {
        return if (getContext().flagged) {
            val adExposureFailedReason = AdExposureFailedReason().apply {
                this.winEcpm = winEcpm // 竞胜的广告填该字段
            }
            // Reports an exposure failure with reason code 2 and the winning ecpm, and only while
            // flagged.
            fullScreenVideoAd?.reportAdExposureFailed(2, adExposureFailedReason)
            true
        } else {
            false
        }
    }

}
