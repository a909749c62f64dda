/*
 * Wraps a Baidu ExpressInterstitialAd in the AbstractSessionCallback lifecycle. startWithCode
 * waits for ProviderInstance to be ready, then builds the ad on ProxyActivity.instance, attaches
 * the shared listener and loads it. The listener passes clicks, closes, exposures and errors to
 * the base class. On load it turns the reported eCPM level into this adapter's priority before
 * calling notifyReady. isSlotValid and checkRequest report bidding wins and losses, sendRequest
 * shows the ad, and release drops it, so each of these does nothing to the ad while the field is
 * null.
 */
package app.ads.sdk.adapter.interstitial

import app.ads.nativeview.ProviderInstance
import ads.banner.presenter.AbstractSessionCallback
import ads.banner.presenter.AdHost
import ad.splash.adapter.BiddingResultListener
import app.bundle.store.Bundle2
import app.ads.sdk.core.config.context.ProxyActivity
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.session.Logger2
import app.state.view.ViewHost
import app.stats.logging.log
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import java.util.LinkedHashMap

class BaseFragment(params: EventParams) : AbstractSessionCallback(params) {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 194)

        @JvmStatic
        private fun storePriority(fragment: BaseFragment, priority: Int?) {
            fragment.adPriority = priority
        }

        @JvmStatic
        private fun adOf(fragment: BaseFragment): ExpressInterstitialAd? {
            return fragment.interstitialAd
        }

        @JvmStatic
        private fun loadInterstitial(fragment: BaseFragment, placementId: String) {
            val logger = Logger2.SharedValue
            val message = StringDecoder.decodeBytes(byteArrayOf(), 225)
            logger.log(message, StringDecrypt.decrypt2(byteArrayOf(), 41))
            val context = ProxyActivity.instance
            val interstitialAd = ExpressInterstitialAd(context, placementId)
            fragment.interstitialAd = interstitialAd
            interstitialAd?.setLoadListener(fragment.listener)
            val adInstance = fragment.interstitialAd
            if (adInstance != null) {
                adInstance.load()
            }
        }
    }

    private var adPriority: Int? = null
    private var interstitialAd: ExpressInterstitialAd? = null
    /**
     * All ads created by this adapter share this one listener, so every callback acts on whatever
     * ad the field holds at that moment.
     */
    private val listener: ExpressInterstitialListener = object : ExpressInterstitialListener {
        override fun onAdClick() {
            val logger = Logger2.SharedValue
            val message = StringDecoder.decodeBytes(byteArrayOf(), 96)
            logger.log(StringDecrypt.decrypt2(byteArrayOf(), 167), message)
            this@BaseFragment.onAdClick()
        }

        override fun onNoAd(code: Int, message: String?) {
            val logger = Logger2.SharedValue
            val message2 = StringDecoder.decodeBytes(byteArrayOf(), 224)
            logger.log(StringDecoder.decodeBytes(byteArrayOf(), 171), message2)
            // A null message from the SDK becomes an empty string, so onAdError always gets
            // non-null text.
            this@BaseFragment.onAdError(code, message ?: "")
        }

        override fun onADLoaded() {
            val logger = Logger2.SharedValue
            val tag = StringDecrypt.decrypt2(byteArrayOf(), 168)
            val message = StringDecoder.decodeBytes(byteArrayOf(), 61)
            logger.log(tag, message)
            val adInstance = BaseFragment.adOf(this@BaseFragment)
            // This is null when the field has been cleared. Concatenating a null ecpm in the next
            // line writes the text "null" into the log.
            val ecpm = adInstance?.getECPMLevel()
            val ecpmString = StringDecoder.decodeBytes(byteArrayOf(), 220) + ecpm
            logger.log(StringDecoder.decodeBytes(byteArrayOf(), 144), ecpmString)
            // The reported eCPM level becomes this ad's priority
            if (!ecpm.isNullOrEmpty()) {
                // A level of "3", for example, is stored as priority 3. A null or empty level
                // leaves the earlier priority as it was.
                BaseFragment.storePriority(this@BaseFragment, ecpm.toInt())
            }
            val host: AdHost = this@BaseFragment
            // notifyReady is called even when no level was stored, so getPriority can still return
            // -1 at this point.
            host.notifyReady()
        }

        override fun onAdCacheSuccess() {
            val logger = Logger2.SharedValue
            val message = StringDecoder.decodeBytes(byteArrayOf(), 186)
            logger.log(StringDecrypt.decrypt2(byteArrayOf(), 142), message)
        }

        override fun onLpClosed() {
            val logger = Logger2.SharedValue
            val message = StringDecoder.decodeBytes(byteArrayOf(), 16)
            logger.log(StringDecrypt.decrypt2(byteArrayOf(), 94), message)
        }

        override fun onAdCacheFailed() {
            val logger = Logger2.SharedValue
            val message = StringDecrypt.decrypt2(byteArrayOf(), 95)
            logger.log(StringDecoder.decodeBytes(byteArrayOf(), 31), message)
        }

        override fun onVideoDownloadFailed() {
            val logger = Logger2.SharedValue
            val message = StringDecoder.decodeBytes(byteArrayOf(), 83)
            logger.log(StringDecoder.decodeBytes(byteArrayOf(), 181), message)
        }

        override fun onVideoDownloadSuccess() {
            val logger = Logger2.SharedValue
            val message = StringDecrypt.decrypt2(byteArrayOf(), 253)
            logger.log(StringDecrypt.decrypt2(byteArrayOf(), 166), message)
        }

        override fun onAdFailed(code: Int, message: String?) {
            val logger = Logger2.SharedValue
            val message2 = StringDecoder.decodeBytes(byteArrayOf(), 1)
            logger.log(StringDecrypt.decrypt2(byteArrayOf(), 205), message2)
            this@BaseFragment.onAdError(code, message ?: "")
        }

        override fun onAdClose() {
            val logger = Logger2.SharedValue
            val message = StringDecrypt.decrypt2(byteArrayOf(), 119)
            logger.log(StringDecoder.decodeBytes(byteArrayOf(), 130), message)
            this@BaseFragment.onAdClose()
        }

        override fun onADExposureFailed() {
            val logger = Logger2.SharedValue
            val message = StringDecoder.decodeBytes(byteArrayOf(), 7)
            logger.log(StringDecrypt.decrypt2(byteArrayOf(), 15), message)
            // An exposure failure has no SDK code, so it is reported as error -1 with fixed text.
            this@BaseFragment.onAdError(-1, StringDecrypt.decrypt2(byteArrayOf(), 68))
        }

        override fun onADExposed() {
            val logger = Logger2.SharedValue
            val message = StringDecrypt.decrypt2(byteArrayOf(), 207)
            logger.log(StringDecrypt.decrypt2(byteArrayOf(), 255), message)
            this@BaseFragment.onAdExpose()
        }
    }

    /**
     * Returns false without contacting the ad when the context is not flagged. Otherwise it sends
     * the level as a string in a one-entry map through biddingSuccess. It returns true even when
     * there is no ad to notify.
     */
    override fun isSlotValid(level: Int): Boolean {
        if (!getContext().flagged) {
            return false
        } else {
            val value = level.toString()
            val map = LinkedHashMap<String, Any>()
            map.put(StringDecrypt.decrypt2(byteArrayOf(), 147), value)
            val executor = interstitialAd
            if (executor != null) {
                val hostRef = map
                val callback = BiddingResultListener()
                executor.biddingSuccess(hostRef, callback)
            }
            return true
        }
    }

    /**
     * Returns false before any load has run and after release.
     */
    override fun isReady(): Boolean = interstitialAd?.isReady() ?: false

    /**
     * Shows the current ad if one exists and returns true whether or not anything was shown.
     */
    override fun sendRequest(bundle: RequestBuilder, callback: Bundle2?, extras: ViewHost): Boolean {
        val logger = Logger2.SharedValue
        val message = StringDecrypt.decrypt2(byteArrayOf(), 140)
        logger.log(StringDecoder.decodeBytes(byteArrayOf(), 250), message)
        val adInstance = interstitialAd
        if (adInstance != null) {
            adInstance.show()
        }
        return true
    }

    override fun startWithCode(placementId: String, host: Bundle2?): Boolean {
        // Loading is deferred until the provider is ready, so the ad field stays null until then.
        // This method returns true before loading has even started.
        ProviderInstance.instance.runWhenReady { loadInterstitial(this@BaseFragment, placementId) }
        return true
    }

    /**
     * This mirrors isSlotValid but reports a loss through biddingFail, sending only code as a
     * string.
     */
    override fun checkRequest(code: Int, expected: Int, actual: String): Boolean {
        if (!getContext().flagged) {
            return false
        } else {
            val value = code.toString()
            val map = LinkedHashMap<String, Any>()
            map.put(StringDecrypt.decrypt2(byteArrayOf(), 71), value)
            val executor = interstitialAd
            if (executor != null) {
                val hostRef = map
                val callback = BiddingResultListener()
                executor.biddingFail(hostRef, callback)
            }
            return true
        }
    }

    /**
     * Returns -1 until onADLoaded has stored a non-empty eCPM level.
     */
    override fun getPriority(): Int = adPriority ?: -1

    override fun release() {
        // The base class is released first, and then the ad reference is cleared so that later
        // calls find no ad.
        super.release()
        interstitialAd = null
    }
}
