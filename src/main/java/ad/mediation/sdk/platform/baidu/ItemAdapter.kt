/*
 * Adapts a Baidu FullScreenVideoAd to the AbstractSessionCallback contract. startWithCode
 * schedules loadAd on a background executor, and loadAd builds the ad with the given code id and
 * the listener object, then loads it. The listener turns SDK events into base-class callbacks:
 * failures, exposure, clicks, closing and readiness. On load, the SDK's eCPM level becomes the
 * value getPriority reports. sendRequest shows the loaded ad, and checkRequest and isSlotValid
 * pass bidding results back to the SDK only when the context is flagged.
 */
package ad.mediation.sdk.platform.baidu

import ad.common.logging.log
import ads.banner.presenter.AbstractSessionCallback
import app.bundle.store.Bundle2
import app.process.util.AppUtils
import app.device.params.EventParams as AdSourceConfig
import app.device.params.RequestBuilder
import ad.mediation.sdk.model.log.MediationLogTag
import app.state.view.ViewHost
import ads.nativead.view.BackgroundExecutor as AdThreadRunner
import ad.security.text.crypto.codec.TextDecoder
import com.baidu.mobads.sdk.api.FullScreenVideoAd
import ad.splash.adapter.BiddingResultListener
import com.strings.runtime.StringDecoder

class ItemAdapter : AbstractSessionCallback {
    /**
     * Set when loadAd creates the ad, before loading finishes, and cleared by destroy; isReady
     * checks nothing else.
     */
    private var imageQuality: FullScreenVideoAd? = null
    /**
     * Stays null when the SDK reports a null or empty eCPM level, so getPriority then returns -1.
     */
    private var Evaluator: Int? = null
    /**
     * Passed to the FullScreenVideoAd constructor; every callback logs, and some also forward to
     * the enclosing adapter.
     */
    private val itemId = object : FullScreenVideoAd.FullScreenVideoAdListener {
        override fun onAdFailed(error: String?) {
            MediationLogTag.log(StringDecoder.decode(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 233))
            // A null SDK message becomes an empty string, always reported with code -1.
            this@ItemAdapter.onError(-1, error ?: "")
        }

        override fun onAdShow() {
            MediationLogTag.log(StringDecoder.decode(byteArrayOf(), 198), TextDecoder.decode(byteArrayOf(), 111))
            this@ItemAdapter.onAdExpose()
        }

        override fun onAdClick() {
            MediationLogTag.log(TextDecoder.decode(byteArrayOf(), 203), TextDecoder.decode(byteArrayOf(), 159))
            this@ItemAdapter.onAdClick()
        }

        // Skip, video download and play-completion events are only logged and reach no base-class
        // callback.
        override fun onAdSkip(progress: Float) {
            MediationLogTag.log(TextDecoder.decode(byteArrayOf(), 48), TextDecoder.decode(byteArrayOf(), 53))
        }

        override fun onAdClose(progress: Float) {
            MediationLogTag.log(TextDecoder.decode(byteArrayOf(), 142), TextDecoder.decode(byteArrayOf(), 82))
            this@ItemAdapter.onAdClose()
        }

        override fun onVideoDownloadSuccess() {
            MediationLogTag.log(StringDecoder.decode(byteArrayOf(), 114), TextDecoder.decode(byteArrayOf(), 121))
        }

        override fun playCompletion() {
            MediationLogTag.log(TextDecoder.decode(byteArrayOf(), 95), TextDecoder.decode(byteArrayOf(), 56))
        }

        override fun onAdLoaded() {
            MediationLogTag.log(TextDecoder.decode(byteArrayOf(), 220), TextDecoder.decode(byteArrayOf(), 9))
            // For example, a reported level of "120" is parsed and stored as 120.
            val string = imageQuality?.getECPMLevel()
            MediationLogTag.log(TextDecoder.decode(byteArrayOf(), 53), "${StringDecoder.decode(byteArrayOf(), 89)}$string")
            if (!string.isNullOrEmpty()) {
                Evaluator = Integer.parseInt(string)
            }
            // Readiness is signalled whether or not a level was stored.
            this@ItemAdapter.notifyReady()
        }

        override fun onVideoDownloadFailed() {
            MediationLogTag.log(StringDecoder.decode(byteArrayOf(), 125), StringDecoder.decode(byteArrayOf(), 3))
        }
    }

    constructor(config: AdSourceConfig) : super(config)

    companion object {
        @JvmField
        val diskCacheLimit = StringDecoder.decode(byteArrayOf(), 68)
    }

    /**
     * When flagged, i is sent as a string under a single key in the bidding-failure report; true
     * is returned even if no ad exists, because the call is null-safe.
     */
    override fun checkRequest(i: Int, j: Int, s: String): Boolean {
        val flag = if (getContext().flagged) {
            val hashMap = LinkedHashMap<String, Any>()
            hashMap[StringDecoder.decode(byteArrayOf(), 201)] = i.toString()
            imageQuality?.biddingFail(hashMap, BiddingResultListener())
            true

        } else {
            false
        }
        return flag
    }

    override fun getPriority(): Int {
        return Evaluator ?: -1
    }

    override fun destroy() {
        super.destroy()
        imageQuality = null
    }

    override fun isReady(): Boolean {
        return imageQuality != null
    }

    /**
     * Mirrors checkRequest, but reports bidding success.
     */
    override fun isSlotValid(i: Int): Boolean {

        val flag = if (getContext().flagged) {
            val hashMap = LinkedHashMap<String, Any>()
            hashMap[StringDecoder.decode(byteArrayOf(), 28)] = i.toString()
            imageQuality?.biddingSuccess(hashMap, BiddingResultListener())
            true

        } else {
            false
        }
        return flag

    }

    /**
     * Returns true at once; the load outcome arrives later through the listener.
     */
    override fun startWithCode(s: String, bundle: Bundle2?): Boolean {
        AdThreadRunner.execute {
            loadAd(this, s)
        }
        return true
    }

    override fun sendRequest(request: RequestBuilder, bundle: Bundle2?, viewHost: ViewHost): Boolean {
        MediationLogTag.log(StringDecoder.decode(byteArrayOf(), 110), TextDecoder.decode(byteArrayOf(), 50))
        // Does nothing if no ad has been created, yet still returns true.
        imageQuality?.show()
        return true
    }

    private fun loadAd(adapter: ItemAdapter, codeId: String) {
        MediationLogTag.log(TextDecoder.decode(byteArrayOf(), 162), TextDecoder.decode(byteArrayOf(), 225))
        // Replaces any ad created by an earlier call.
        adapter.imageQuality = FullScreenVideoAd(AppUtils.getContext(), codeId, adapter.itemId, false)
        adapter.imageQuality?.load()
    }
}
