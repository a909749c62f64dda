/*
 * Loads and shows a KsAdSDK interstitial ad for the session framework in AbstractSessionCallback.
 * startWithCode queues a load on a background thread, and the SDK's load listener keeps the first
 * returned ad in mAd and its eCPM in ecpm, then calls notifyReady. sendRequest later shows that
 * stored ad on an activity and attaches interaction callbacks that pass clicks, exposures, closes
 * and play errors to the base class. The bidding hooks act on the stored ad only while the session
 * context is flagged. destroy drops the ad, so the expected order is start, load callback, then
 * show or bid calls.
 */
package ads.interstitial.impl

import ads.banner.presenter.AbstractSessionCallback
import ads.nativead.view.BackgroundExecutor
import app.bundle.store.Bundle2
import app.device.info2.SharedValue
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.init.config.ActivityTracker
import ad.log.AdStatLogger.TaggedLogManager
import app.state.view.ViewHost
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason

/**
 * 快手插屏适配器
 */
class KsInterstitialAdapter(
    params: EventParams
) : AbstractSessionCallback(params) {

    /**
     * Returns true as soon as the load is queued. Success or failure arrives later through
     * mAdLoadListener, not through this result.
     */
    override fun startWithCode(posId: String, bundle: Bundle2?): Boolean {
        BackgroundExecutor.runInBackground(
            Runnable { requestAd(posId, this) }
        )
        return true
    }

    companion object {
        @JvmField
        val TAG = StringDecrypt.decrypt(
            byteArrayOf(),
            11
        )

        /**
         * The placement id must parse as a decimal long, or Long.parseLong throws
         * NumberFormatException on the background thread. If getLoadManager returns null, no
         * request is made and no listener callback follows.
         */
        private fun requestAd(posId: String, adapter: KsInterstitialAdapter) {
            TaggedLogManager.log(
                SharedValue.classTag,
                StringDecoder.decrypt(byteArrayOf(), 156),
                StringDecrypt.decrypt(
                    byteArrayOf(),
                    89
                ) + posId
            )
            val splashScene = KsScene.Builder(java.lang.Long.parseLong(posId))
                .build()
            val loadManager = KsAdSDK.getLoadManager()
            // The adapter's own mAdLoadListener is passed here, and that listener is the only
            // place mAd is assigned.
            loadManager?.loadInterstitialAd(splashScene, adapter.mAdLoadListener)
        }
    }

    /**
     * True once the load listener has stored an ad, and false again after destroy clears it.
     */
    override fun isReady(): Boolean {
        return mAd != null
    }

    /**
     * Shows the stored ad. It reports an error and returns false when no ad has loaded or no
     * activity is found. The activity is taken from ActivityTracker first, and viewHost is used
     * only as a fallback.
     */
    override fun sendRequest(
        builder: RequestBuilder,
        bundle: Bundle2?,
        viewHost: ViewHost
    ): Boolean {
        TaggedLogManager.log(
            SharedValue.classTag,
            StringDecrypt.decrypt(
                byteArrayOf(),
                155
            ),
            StringDecoder.decrypt(byteArrayOf(), 25)
        )

        if (mAd == null) {
            onAdError(
                500300,
                StringDecrypt.decrypt(
                    byteArrayOf(),
                    102
                )
            )
            return false
        }

        var activity = ActivityTracker.instance.currentActivity
        if (activity == null) {
            activity = viewHost.activity
        }
        if (activity == null) {
            onAdError(500304, StringDecoder.decrypt(byteArrayOf(), 126))
            return false
        }

        val builder = KsVideoPlayConfig.Builder()
            .showLandscape(false)   //默认竖屏
            .build()

        // The listener is attached before the ad is shown, so the SDK's onAdShow for this display
        // can reach onAdExpose.
        mAd?.setAdInteractionListener(adInteractionListener)
        mAd?.showInterstitialAd(activity, builder)
        return true
    }

    private var mAd: KsInterstitialAd? = null
    /**
     * Holds the eCPM copied from the first loaded ad. It stays null until a load succeeds.
     */
    private var ecpm: Int? = null

    /**
     * Before any successful load this returns -1. After a load with eCPM 350, it returns 350.
     */
    override fun getPriority(): Int {
        return ecpm ?: -1
    }

    /**
     * The base class is cleaned up first. Clearing mAd afterwards makes isReady false, and any
     * later sendRequest then reports the no-ad error.
     */
    override fun destroy() {
        super.destroy()
        this.mAd = null
    }

    /**
     * 会话可用时向广告设置竞价 eCPM
     * @return 会话可用时为 true
     */
    override fun isSlotValid(bidEcpm: Int): Boolean {
        // When the context is not flagged, this returns false without touching the ad. Otherwise
        // the bid goes to the ad, which is skipped if mAd is null, and true is returned in both
        // cases.
        val context = getContext()
        if (!context.flagged) return false
        mAd?.setBidEcpm(bidEcpm)
        return true
    }

    /**
     * 会话可用时上报竞价失败的曝光原因。
     */
    override fun checkRequest(
        winEcpm: Int,
        failCode: Int,
        failReason: String
    ): Boolean {
        val context = getContext()
        if (!context.flagged) return false

        // The report sent to the SDK carries winEcpm with the fixed code 2. The call is skipped
        // when mAd is null, but true is still returned.
        val exposureFailedReason = AdExposureFailedReason()
        exposureFailedReason.winEcpm = winEcpm
        mAd?.reportAdExposureFailed(2, exposureFailedReason)
        return true
    }

    /**
     * Routes SDK show-time events to the base class: a click goes to onAdClick and a show goes to
     * onAdExpose. Each of onAdClosed, onPageDismiss and onSkippedAd calls onAdClose. Video start
     * and end are only logged.
     */
    private val adInteractionListener: KsInterstitialAd.AdInteractionListener =
        object : KsInterstitialAd.AdInteractionListener {
            override fun onAdClicked() {
                TaggedLogManager.log(
                    SharedValue.classTag,
                    StringDecrypt.decrypt(byteArrayOf(), 207),
                    StringDecoder.decrypt(byteArrayOf(), 14)
                )
                this@KsInterstitialAdapter.onAdClick()
            }

            override fun onAdShow() {
                TaggedLogManager.log(
                    SharedValue.classTag,
                    StringDecoder.decrypt(byteArrayOf(), 47),
                    StringDecrypt.decrypt(
                        byteArrayOf(),
                        22
                    )
                )
                this@KsInterstitialAdapter.onAdExpose()
            }

            override fun onAdClosed() {
                TaggedLogManager.log(
                    SharedValue.classTag,
                    StringDecrypt.decrypt(byteArrayOf(), 252),
                    StringDecoder.decrypt(byteArrayOf(), 183)
                )
                this@KsInterstitialAdapter.onAdClose()
            }

            override fun onPageDismiss() {
                TaggedLogManager.log(
                    SharedValue.classTag,
                    StringDecoder.decrypt(byteArrayOf(), 0),
                    StringDecrypt.decrypt(
                        byteArrayOf(),
                        122
                    )
                )
                this@KsInterstitialAdapter.onAdClose()
            }

            override fun onSkippedAd() {
                this@KsInterstitialAdapter.onAdClose()
            }

            override fun onVideoPlayStart() {
                TaggedLogManager.log(
                    SharedValue.classTag,
                    StringDecrypt.decrypt(byteArrayOf(), 223),
                    StringDecoder.decrypt(byteArrayOf(), 174)
                )

            }

            override fun onVideoPlayEnd() {
                TaggedLogManager.log(
                    SharedValue.classTag,
                    StringDecrypt.decrypt(
                        byteArrayOf(),
                        59
                    ),
                    StringDecrypt.decrypt(byteArrayOf(), 198)
                )

            }

            // The first SDK code becomes the error code, and both codes are appended to the
            // message joined by "&". For example, codes 3 and 7 give a message ending in "3&7".
            override fun onVideoPlayError(i: Int, i1: Int) {
                this@KsInterstitialAdapter.onAdError(
                    i,
                    StringDecrypt.decrypt(
                        byteArrayOf(),
                        125
                    ) + i + "&" + i1
                )
            }
        }

    /**
     * Load failures go to onError, unlike the show path in sendRequest, which reports through
     * onAdError.
     */
    private val mAdLoadListener: KsLoadManager.InterstitialAdListener = object : KsLoadManager.InterstitialAdListener {
        override fun onError(code: Int, msg: String?) {
            TaggedLogManager.log(
                SharedValue.classTag,
                StringDecrypt.decrypt(
                    byteArrayOf(),
                    2
                ),
                StringDecrypt.decrypt(
                    byteArrayOf(),
                    250
                ) + code + StringDecrypt.decrypt(
                    byteArrayOf(),
                    187
                ) + msg
            )
            // isNullOrEmpty covers a null msg too, so the base class always receives a non-empty
            // message.
            if (msg.isNullOrEmpty()) {
                this@KsInterstitialAdapter.onError(
                    code,
                    StringDecoder.decrypt(byteArrayOf(), 206)
                )
            } else {
                this@KsInterstitialAdapter.onError(code, msg)
            }
        }


        // Only logs the value; no adapter state changes.
        override fun onRequestResult(i: Int) {
            TaggedLogManager.log(
                SharedValue.classTag,
                StringDecoder.decrypt(byteArrayOf(), 242),
                StringDecrypt.decrypt(
                    byteArrayOf(),
                    233
                ) + i
            )
        }

        override fun onInterstitialAdLoad(ksInterstitialAds: MutableList<KsInterstitialAd>?) {
            TaggedLogManager.log(
                SharedValue.classTag,
                StringDecrypt.decrypt(
                    byteArrayOf(),
                    178
                ),
                StringDecrypt.decrypt(
                    byteArrayOf(),
                    97
                )
            )
            // A null or empty list counts as a load failure. It uses the same code 500300 that
            // sendRequest reports when no ad is loaded.
            if (ksInterstitialAds == null || ksInterstitialAds.isEmpty()) {
                this@KsInterstitialAdapter.onError(
                    500300,
                    StringDecrypt.decrypt(
                        byteArrayOf(),
                        77
                    )
                )
            } else {
                // Only the first ad is kept. ecpm is set before notifyReady, so a getPriority call
                // made during notifyReady already sees it.
                mAd = ksInterstitialAds[0]
                ecpm = mAd?.ecpm
                this@KsInterstitialAdapter.notifyReady()     //加载完成
            }
        }
    }
}
