package ad.feed.nativead

import ad.common.log.logMessage
import ads.banner.presenter.AbstractSessionCallback
import ad.feed.mediation.bundle.AdBundle
import app.process.util.AppContextHolder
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

    private var fullScreenAd: TTFullScreenVideoAd? = null

    private var ecpm: Int? = null
    private var adNative: TTAdNative? = null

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
                notifyAdShow()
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
            if (message.isNullOrEmpty()) {
                onAdLoadFailed(code, StringDecrypt.decrypt(byteArrayOf(), 7))
            } else {
                onAdLoadFailed(code, message)
            }
        }

        override fun onFullScreenVideoCached() {

        }

        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            fullScreenAd = ad
            parseMediaInfo(fullScreenAd)
            fullScreenAd?.setFullScreenVideoAdInteractionListener(interactionListener)
            ecpm = fullScreenAd?.mediaExtraInfo?.get(StringDecrypt.decrypt(byteArrayOf(), 249)) as? Int
            onAdLoadFinished(this@FullScreenVideoAdapter)
        }

        override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {

        }
    }



    private fun parseMediaInfo(media: Any?) {
        if (media != null) {
            AdInfoParser.parseObjectInfo(media)?.let { mediaInfo ->
                if (mediaInfo.key.isNotEmpty()) {
                    putExtraInfo(StringDecrypt.decrypt(byteArrayOf(), 115), mediaInfo.key)
                }
                if (mediaInfo.channel.isNotEmpty()) {
                    putExtraInfo(StringDecrypt.decrypt(byteArrayOf(), 231), mediaInfo.channel)
                }
                if (mediaInfo.name.isNotEmpty()) {
                    putExtraInfo(StringDecrypt.decrypt(byteArrayOf(), 174), mediaInfo.name)
                }
                if (mediaInfo.version.isNotEmpty()) {
                    putExtraInfo(StringDecoder.decodeBytes(byteArrayOf(), 1), mediaInfo.version)
                }
            }
        }
    }

    private fun doLoadAd(slotId: String) {
        SharedValue.DEFAULT.logMessage(logTag, StringDecrypt.decrypt(byteArrayOf(), 16))

        val adTTManager: TTAdManager = PangleSdkHelper.getAdManager()

        adNative = adTTManager.createAdNative(AppContextHolder.getContext())

        val adSlot = AdSlot.Builder()
            .setCodeId(slotId)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        adNative?.loadFullScreenVideoAd(adSlot, adListener)

    }

    override fun isSlotValid(price: Int): Boolean {
        if (getContext().isClientBidding()) {
            fullScreenAd?.win(price.toDouble())
            return true
        }
        return false
    }

    override fun requestAd(slotId: String, bundle: AdBundle?): Boolean {
        PangleInitSingleton.runAfterInit({ doLoadAd(slotId) })
        return true
    }

    override fun checkRequest(price: Int, failNotifyPrice: Int, failIdentifier: String): Boolean {
        if (getContext().isClientBidding()) {
            fullScreenAd?.loss(price.toDouble(), failIdentifier, null)
            return true
        }
        return false
    }

    override fun destroy() {
        super.destroy()
        adNative = null
    }

    override fun showAd(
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
        notifyShowError(
            500300,
            StringDecoder.decodeBytes(byteArrayOf(), 132)
        )
        return false
    }

    override fun getPriority(): Int {
        return ecpm ?: -1
    }

    override fun isReady() =
        fullScreenAd != null

    companion object {

        val logTag = StringDecoder.decodeBytes(byteArrayOf(), 148)
    }

}
