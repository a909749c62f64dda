/*
 * Loads a Baidu splash ad once the provider is ready and keeps its eCPM level as the adapter's
 * priority. It shows the ad in the container that the show callback supplies. The listener turns
 * Baidu's load, failure, exposure, click and dismissal into the base class's callbacks. Bidding
 * results go back to the ad only for a flagged context.
 */
package ad.splash.adapter

import ads.banner.presenter.AbstractSessionCallback
import app.ads.nativeview.ProviderInstance
import app.bundle.store.Bundle2
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.process.util.AppUtils
import app.state.view.ViewHost
import app.text.decrypt.StringDecrypt
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.text.codec.StringDecoder

/**
 * Baidu splash ad adapter built on [AbstractSessionCallback], in the form of the Baidu reward adapter
 * [RewardAdAdapter]: fetched once the Baidu SDK is ready, shown in the host's container.
 */
class SplashAdAdapter(args: EventParams) : AbstractSessionCallback(args) {

    private var ecpm: Int? = null
    private var splashAd: SplashAd? = null

    private val adListener = object : SplashInteractionListener {
        override fun onADLoaded() {
            val ecpmLevel = splashAd?.getECPMLevel()
            // A null or empty level leaves ecpm null, so getPriority returns -1. A level of 120
            // gives a priority of 120.
            if (!ecpmLevel.isNullOrEmpty()) {
                ecpm = ecpmLevel.toInt()
            }
            notifyReady()
        }

        override fun onAdFailed(reason: String?) {
            // A failure after the ad was prepared is an ad error, and one before that is a load
            // error. Both use code -1, with an empty reason in place of null.
            if (isPrepared()) onAdError(-1, reason ?: "") else onError(-1, reason ?: "")
        }

        override fun onAdPresent() {}

        override fun onAdExposed() = onAdExpose()

        // The qualifier is needed, because a bare onAdClick() would call this listener's own
        // method.
        override fun onAdClick() = this@SplashAdAdapter.onAdClick()

        override fun onAdDismissed() = onAdClose()
    }

    override fun startWithCode(slotId: String, params: Bundle2?): Boolean {
        // The ad is created and loaded inside runWhenReady, so true means only that the request
        // was queued; the result arrives through adListener.
        ProviderInstance.instance.runWhenReady {
            splashAd = SplashAd(AppUtils.getContext(), slotId, RequestParameters.Builder().build(), adListener)
            splashAd?.load()
        }
        return true
    }

    override fun isSlotValid(screenWidth: Int): Boolean {
        // An unflagged context returns false without telling the ad. Otherwise the value goes to
        // biddingSuccess as a string under a key from the decoder.
        if (!getContext().flagged) return false
        val bidDataMap = LinkedHashMap<String, Any>()
        bidDataMap[StringDecrypt.decrypt2(byteArrayOf(), 41)] = screenWidth.toString()
        splashAd?.biddingSuccess(bidDataMap, BiddingResultListener())
        return true
    }

    override fun checkRequest(errCode: Int, reason: Int, errMessage: String): Boolean {
        if (!getContext().flagged) return false
        val map = LinkedHashMap<String, Any>()
        map[StringDecoder.decodeBytes(byteArrayOf(), 2)] = errCode.toString()
        splashAd?.biddingFail(map, BiddingResultListener())
        return true
    }

    override fun isReady(): Boolean = splashAd?.isReady() ?: false

    override fun getPriority(): Int = ecpm ?: -1

    override fun destroy() {
        super.destroy()
        splashAd?.destroy()
        splashAd = null
    }

    override fun sendRequest(displayParams: RequestBuilder, embedParams: Bundle2?, callback: ViewHost): Boolean {
        val container = callback.parent
        // With no ad or no container, it reports an ad error of -1 and returns false instead of
        // showing.
        if (splashAd == null || container == null) {
            onAdError(-1, "")
            return false
        }
        splashAd?.show(container)
        return true
    }
}
