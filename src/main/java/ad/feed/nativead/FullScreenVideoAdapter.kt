/*
 * Wraps an openadsdk full-screen video ad in the AbstractSessionCallback lifecycle. startWithCode
 * defers loading until PangleInitSingleton is ready; doLoadAd then requests the ad. On load,
 * adListener stores the ad, records its media info and eCPM, attaches interactionListener and
 * calls notifyReady. sendRequest later shows the stored ad, while isSlotValid and checkRequest
 * report a bid win or loss for it. The shared fullScreenAd field gates readiness and showing, so
 * those calls act only after a successful load.
 */
package ad.feed.nativead

import ad.common.log.logMessage
import ads.banner.presenter.AbstractSessionCallback
import app.bundle.store.Bundle2 as AdBundle
import app.process.util.AppUtils as AppContextHolder
import app.device.info2.SharedValue
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.state.view.ViewHost
import app.ads.info.AdInfoParser
import ad.feed.render.PangleSdkHelper
import ad.feed.render.PangleInitSingleton
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class FullScreenVideoAdapter(context: EventParams) : AbstractSessionCallback(context) {

    /**
     * Set only by the load callback; while it is null, isReady is false, sendRequest fails and win
     * or loss reports are skipped.
     */
    private var fullScreenAd: TTFullScreenVideoAd? = null

    /**
     * Null when the media extra entry is missing or not an Int, which makes getPriority return -1.
     */
    private var ecpm: Int? = null
    private var adNative: TTAdNative? = null

    /**
     * Logs each event; click, close and show are also forwarded to the base class, while
     * completion and skip are only logged.
     */
    private val interactionListener =
        object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdVideoBarClick() {
                SharedValue.DEFAULT.logMessage(
                    logTag,
                    StringDecrypt.decrypt(byteArrayOf(), 138)
                )
                onAdClick()
            }

            override fun onAdClose() {
                SharedValue.DEFAULT.logMessage(
                    logTag,
                    StringDecrypt.decrypt(byteArrayOf(), 72)
                )
                this@FullScreenVideoAdapter.onAdClose()
            }

            override fun onVideoComplete() {

                SharedValue.DEFAULT.logMessage(
                    logTag,
                    StringDecrypt.decrypt(byteArrayOf(), 193)
                )
            }

            override fun onAdShow() {
                SharedValue.DEFAULT.logMessage(logTag, StringDecrypt.decrypt(byteArrayOf(), 253))
                onAdExpose()
            }

            override fun onSkippedVideo() {
                SharedValue.DEFAULT.logMessage(logTag, StringDecoder.decodeBytes(byteArrayOf(), 180))
            }


        }

    private val adListener = object : TTAdNative.FullScreenVideoAdListener {

        override fun onError(code: Int, message: String?) {
            SharedValue.DEFAULT.logMessage(
                logTag,
                StringDecrypt.decrypt(byteArrayOf(), 65) + message
            )
            // A null or empty SDK message is replaced by a fixed fallback text, so the base
            // onError always receives a non-empty message.
            if (message.isNullOrEmpty()) {
                this@FullScreenVideoAdapter.onError(code, StringDecrypt.decrypt(byteArrayOf(), 7))
            } else {
                this@FullScreenVideoAdapter.onError(code, message)
            }
        }

        override fun onFullScreenVideoCached() {

        }

        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            fullScreenAd = ad
            // Media info is recorded before notifyReady, so the params are already set when
            // readiness is reported.
            parseMediaInfo(fullScreenAd)
            fullScreenAd?.setFullScreenVideoAdInteractionListener(interactionListener)
            // as? Int gives null instead of throwing when the value is, for example, a Long or a
            // String.
            ecpm = fullScreenAd?.mediaExtraInfo?.get(StringDecrypt.decrypt(byteArrayOf(), 249)) as? Int
            notifyReady()
        }

        override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {

        }
    }



    /**
     * Copies each non-empty field of the parsed info into the params under its own key; null media
     * or unparsable info adds nothing.
     */
    private fun parseMediaInfo(media: Any?) {
        if (media != null) {
            AdInfoParser.parseObjectInfo(media)?.let { mediaInfo ->
                if (mediaInfo.key.isNotEmpty()) {
                    putParam(StringDecrypt.decrypt(byteArrayOf(), 115), mediaInfo.key)
                }
                if (mediaInfo.channel.isNotEmpty()) {
                    putParam(StringDecrypt.decrypt(byteArrayOf(), 231), mediaInfo.channel)
                }
                if (mediaInfo.name.isNotEmpty()) {
                    putParam(StringDecrypt.decrypt(byteArrayOf(), 174), mediaInfo.name)
                }
                if (mediaInfo.version.isNotEmpty()) {
                    putParam(StringDecoder.decodeBytes(byteArrayOf(), 1), mediaInfo.version)
                }
            }
        }
    }

    private fun doLoadAd(slotId: String) {
        SharedValue.DEFAULT.logMessage(logTag, StringDecrypt.decrypt(byteArrayOf(), 16))

        val adTTManager: TTAdManager = PangleSdkHelper.getAdManager()

        // A new TTAdNative is created on each load and kept so destroy can release it.
        adNative = adTTManager.createAdNative(AppContextHolder.getContext())

        val adSlot = AdSlot.Builder()
            .setCodeId(slotId)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        adNative?.loadFullScreenVideoAd(adSlot, adListener)

    }

    /**
     * Reports a win only when the context is flagged; a price of 50 reaches win as 50.0, and it
     * returns true even if no ad has loaded.
     */
    override fun isSlotValid(price: Int): Boolean {
        if (getContext().flagged) {
            fullScreenAd?.win(price.toDouble())
            return true
        }
        return false
    }

    override fun startWithCode(slotId: String, bundle: AdBundle?): Boolean {
        // Returns true once the load is queued behind SDK initialisation, not when an ad has
        // loaded.
        PangleInitSingleton.runWhenReady { doLoadAd(slotId) }
        return true
    }

    /**
     * The lost-bid counterpart of isSlotValid: passes price and failIdentifier to loss, and
     * failNotifyPrice is unused.
     */
    override fun checkRequest(price: Int, failNotifyPrice: Int, failIdentifier: String): Boolean {
        if (getContext().flagged) {
            fullScreenAd?.loss(price.toDouble(), failIdentifier, null)
            return true
        }
        return false
    }

    override fun destroy() {
        super.destroy()
        adNative = null
    }

    override fun sendRequest(
        context: RequestBuilder,
        bundle: AdBundle?,
        viewHost: ViewHost
    ): Boolean {
        SharedValue.DEFAULT.logMessage(logTag, StringDecoder.decodeBytes(byteArrayOf(), 218))
        val ad = fullScreenAd
        if (ad != null) {
            fullScreenAd?.showFullScreenVideoAd(viewHost.getActivity())
            return true
        }
        // With no loaded ad, the failure goes to the base class through onAdError and false is
        // returned.
        onAdError(
            500300,
            StringDecoder.decodeBytes(byteArrayOf(), 132)
        )
        return false
    }

    override fun getPriority(): Int {
        // Without an Int eCPM the priority is -1, which ranks below any non-negative eCPM.
        return ecpm ?: -1
    }

    override fun isReady() =
        fullScreenAd != null

    companion object {

        val logTag = StringDecoder.decodeBytes(byteArrayOf(), 148)
    }

}
