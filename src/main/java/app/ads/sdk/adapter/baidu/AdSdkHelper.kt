/*
 * Adapts a Baidu native feed ad to the AdPresenter contract. startWithCode schedules a feed
 * request, and the feed listener keeps the first returned NativeResponse and its eCPM before
 * calling notifyReady. getNativeData then turns that stored response into a RowItem whose view
 * binder registers the holder's views, so exposure and click events flow back into the presenter.
 * isSlotValid and checkRequest report a bidding win or loss on the stored response only when the
 * host is flagged. logLoad renders video views, and release drops the response so isReady turns
 * false.
 */
package app.ads.sdk.adapter.baidu

import app.ads.nativeview.NativeAdViewFactory
import app.ads.nativeview.ProviderInstance
import app.bundle.store.Bundle2
import app.ads.sdk.core.log.AdLogger
import app.device.params.CodedException
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.device.params.RowItem
import ads.banner.presenter.AdPresenter
import app.process.util.AppUtils
import app.common.logging.log
import app.text.decrypt.StringDecrypt
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.XNativeView
import com.text.codec.StringDecoder
import java.util.LinkedHashMap

class AdSdkHelper(private val context: EventParams) : AdPresenter(context) {

    companion object {
        val logTag = StringDecrypt.decrypt2(byteArrayOf(), 121)
    }

    /**
     * Set only by onNativeLoad and cleared by release; isReady, getNativeData, the view binder and
     * both bidding reports read it.
     */
    private var nativeResponse: NativeResponse? = null

    /**
     * Stays null when the eCPM level is missing or empty, and getPriority then returns -1.
     */
    private var ecpm: Int? = null

    override fun getPriority(): Int =
        ecpm ?: -1

    override fun isReady(): Boolean =
        nativeResponse != null

    override fun getAdHost(): EventParams =
        context

    private val feedListener = object : BaiduNativeManager.FeedAdListener {

        override fun onNativeLoad(ads: List<NativeResponse>?) {
            AdLogger.log(logTag, StringDecrypt.decrypt2(byteArrayOf(), 239))
            // A null or empty list is reported as error 500302 and leaves any earlier
            // nativeResponse in place.
            if (ads.isNullOrEmpty()) {
                onError(500302, StringDecoder.decryptBytes(byteArrayOf(), 223))
                return
            }
            // Only the first response is kept; any further ads in the list are dropped.
            nativeResponse = ads[0]
            val ecpmLevel = nativeResponse?.ecpmLevel
            AdLogger.log(logTag, StringDecrypt.decrypt2(byteArrayOf(), 45) + ecpmLevel)
            // The level string is parsed as an integer, so "120" gives priority 120. A non-numeric
            // value makes toInt throw before notifyReady runs.
            ecpmLevel?.takeIf { it.isNotEmpty() }
                ?.toInt()?.let {
                    ecpm = it
                }
            notifyReady()
        }

        override fun onNoAd(code: Int, msg: String?, info: NativeResponse?) {
            AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 121) + code + StringDecoder.decryptBytes(byteArrayOf(), 88) + msg)
            // A null or empty message is replaced by a fixed fallback text, while onNativeFail
            // below replaces only null.
            onError(code, msg.takeUnless { it.isNullOrEmpty() } ?: StringDecrypt.decrypt2(byteArrayOf(), 181))
        }

        override fun onNativeFail(code: Int, msg: String?, info: NativeResponse?) {
            AdLogger.log(logTag, StringDecrypt.decrypt2(byteArrayOf(), 157))
            onError(code, msg ?: StringDecoder.decryptBytes(byteArrayOf(), 111))
        }

        override fun onLpClosed() {
            AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 147))
        }

        override fun onVideoDownloadFailed() {
            AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 94))
        }

        override fun onVideoDownloadSuccess() {
            AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 175))
        }

    }

    /**
     * Handed to registerViewForInteraction by the view binder. Exposure, exposure failure and
     * click reach the presenter as onAdExpose, onAdError and onAdClick; the other events are only
     * logged.
     */
    private val interactionListener = object : NativeResponse.AdInteractionListener {

        override fun onADExposed() {
            AdLogger.log(logTag, StringDecrypt.decrypt2(byteArrayOf(), 217))
            onAdExpose()
        }

        override fun onADExposureFailed(error: Int) {
            AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 15))
            onAdError(error, StringDecrypt.decrypt2(byteArrayOf(), 202))
        }

        override fun onAdClick() {
            AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 155))
            // The qualified call is needed because the bare name would resolve to this listener's
            // own onAdClick and recurse.
            this@AdSdkHelper.onAdClick()
        }

        override fun onAdUnionClick() {
            AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 52))
        }

        override fun onADStatusChanged() {
            AdLogger.log(logTag, StringDecrypt.decrypt2(byteArrayOf(), 147))
        }

    }

    /**
     * With a flagged host, this reports a bidding win carrying the slot width as a string and
     * returns true, even when no response is stored and nothing is sent. Otherwise it returns
     * false.
     */
    override fun isSlotValid(slotWidth: Int): Boolean {
        if (getAdHost().flagged) {
            val info = LinkedHashMap<String, Any>()
            info[StringDecoder.decryptBytes(byteArrayOf(), 160)] =

                slotWidth.toString()
            nativeResponse?.biddingSuccess(info, AdListenerHolder())
            return true
        }
        return false
    }

    override fun startWithCode(dspId: String, config: Bundle2?): Boolean {
        // The load waits until the provider is ready. Returning true means only that the request
        // was scheduled, not that an ad arrived.
        ProviderInstance.instance.runWhenReady {
            loadFeedAd(
                dspId
            )
        }
        return true
    }

    /**
     * Mirrors isSlotValid for a loss: with a flagged host, the reason is sent as a string through
     * biddingFail.
     */
    override fun checkRequest(reason: Int, errorCode: Int, s: String): Boolean {
        if (getAdHost().flagged) {
            val infoRequest = LinkedHashMap<String, Any>()
            infoRequest[StringDecrypt.decrypt2(byteArrayOf(), 55)] =

                reason.toString()
            nativeResponse?.biddingFail(infoRequest, AdListenerHolder())
            return true
        }
        return false
    }

    @Throws(CodedException::class)
    override fun getNativeData(params: RequestBuilder): RowItem {
        AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 61))
        // A successful load must come before this call, otherwise CodedException 500300 is thrown.
        if (nativeResponse == null) {
            throw CodedException(500300, StringDecrypt.decrypt2(byteArrayOf(), 220))
        }
        val tittle = nativeResponse?.getTitle() ?: ""
        val desc = nativeResponse?.getDesc() ?: ""
        val iconImageUrl = nativeResponse?.getIconUrl() ?: ""
        val text = StringDecrypt.decrypt2(byteArrayOf(), 40)
        putParam(StringDecoder.decryptBytes(byteArrayOf(), 51), tittle)
        putParam(StringDecoder.decryptBytes(byteArrayOf(), 101), desc)
        // 3 marks a video ad, 1 any other material
        val adType =
            if (nativeResponse?.materialType == NativeResponse.MaterialType.VIDEO) 3 else 1
        val multiImage = nativeResponse?.getMultiPicUrls()
        AdLogger.log(logTag, StringDecrypt.decrypt2(byteArrayOf(), 32) + nativeResponse?.materialType)
        // The null check above is what lets the response be passed on with !! here.
        val view = NativeAdViewFactory.createView(nativeResponse!!)
        AdLogger.log(logTag, StringDecrypt.decrypt2(byteArrayOf(), 203) + adType + StringDecoder.decryptBytes(byteArrayOf(), 89) + view)
        val callback = RowItem(
            0,
            tittle,
            desc,
            view,
            adType,
            multiImage,
            text,
            iconImageUrl
        )
        callback.setTag(nativeResponse?.getBaiduLogoUrl())
        // The binder runs later, when a holder is bound, and reads nativeResponse at that moment.
        // After release it skips interaction registration but still installs the root click
        // listener.
        callback.setViewBinder { holder ->
            nativeResponse?.let {
                it.registerViewForInteraction(
                    holder.bannerContainer,
                    holder.containerView,
                    holder.exposureViews,
                    interactionListener
                )
            }
            // the click listener is looked up on each click
            holder.rootView?.setOnClickListener { view -> callback.getClickListener()?.onClick(view) }
        }
        return callback
    }

    /**
     * Once cleared, isReady is false and getNativeData throws until the next load succeeds.
     */
    override fun release() {
        super.release()
        nativeResponse = null
    }

    override fun logLoad(builder: RequestBuilder) {
        super.logLoad(builder)
        AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 115))
        if (builder.callback == null) {
            return
        }
        AdLogger.log(logTag, StringDecrypt.decrypt2(byteArrayOf(), 38) + (builder.callback == null))
        // A missing callback or span gives -1. Only span 3 continues, which matches the adType
        // that getNativeData assigns to video material.
        val anchor = builder.callback?.getSpan() ?: -1
        if (anchor != 3) {
            AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 107) + anchor)
            return
        }
        // only video ads are rendered here
        val pageView = builder.callback?.getAnchor()?.let {
            // An anchor that is not an XNativeView yields null, so render is skipped without an
            // error.
            it as? XNativeView
        }
        AdLogger.log(logTag, StringDecrypt.decrypt2(byteArrayOf(), 94) + (pageView == null))
        pageView?.render()
        AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 185))
    }

    /**
     * Builds a manager from the application context with the dspId from startWithCode, then
     * requests with default parameters; results arrive through feedListener.
     */
    private fun loadFeedAd(s: String) {
        AdLogger.log(logTag, StringDecoder.decryptBytes(byteArrayOf(), 193))
        val api = BaiduNativeManager(AppUtils.getContext(), s)
        val requestParameters = RequestParameters.Builder().build()
        api.loadFeedAd(requestParameters, feedListener)
    }
}
