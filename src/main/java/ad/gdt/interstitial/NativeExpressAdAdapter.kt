/*
 * Wraps a NativeExpressAD native express ad as an AdPresenter so the host can load, rank and show
 * it. startWithCode defers loading until AdInitSingletonB is ready; loadAd then builds a 320x180
 * ad bound to adListener and requests a single ad. The listener stores the first returned view in
 * adView and reports readiness or errors back to the base class. Afterwards getNativeData renders
 * that view into a RowItem, getPriority and isReady read it, and destroy releases it. Every member
 * except startWithCode works from the shared adView.
 */
package ad.gdt.interstitial

import ads.banner.presenter.AdPresenter
import app.bundle.store.Bundle2
import app.device.params.EventParams as AdHost
import app.device.params.CodedException
import app.device.params.RequestBuilder
import app.device.params.RowItem
import app.ad.core.data.storage.LibStorage
import app.process.util.DisplayUtils
import app.process.util.AppUtils
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError

class NativeExpressAdAdapter(private val itemId: AdHost) : AdPresenter(itemId) {

    override fun getAdHost(): AdHost = itemId

    private var adView: NativeExpressADView? = null

    private var expressAd: NativeExpressAD? = null

    /**
     * Ad size in dp, used both for the ADSize request and for the pixel size in getNativeData, so
     * the two stay in step.
     */
    private val adWidth = 320
    private val adHeight = 180
    private val videoListener = VideoListener()
    /**
     * The SDK calls these methods to report load, render and interaction events, and each one
     * forwards to the matching AdPresenter callback.
     */
    private val adListener = object : NativeExpressAD.NativeExpressADListener {
        override fun onADClicked(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecoder.decode(byteArrayOf(), 144), StringDecrypt.decrypt(byteArrayOf(), 208))
            this@NativeExpressAdAdapter.onAdClick()
        }

        override fun onADClosed(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecoder.decode(byteArrayOf(), 180), StringDecrypt.decrypt(byteArrayOf(), 171))
            this@NativeExpressAdAdapter.onAdClose()
        }

        override fun onADExposure(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecrypt.decrypt(byteArrayOf(), 1), StringDecoder.decode(byteArrayOf(), 74))
            this@NativeExpressAdAdapter.onAdExpose()
        }

        override fun onADLeftApplication(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecoder.decode(byteArrayOf(), 181), StringDecoder.decode(byteArrayOf(), 124))
        }

        // Only one ad is requested, so just the first view is kept. A null list or null first
        // element is reported through onError with code -1.
        override fun onADLoaded(adList: List<NativeExpressADView>?) {
            LibStorage.instance.logI(StringDecoder.decode(byteArrayOf(), 202), StringDecrypt.decrypt(byteArrayOf(), 113) + adList?.size)
            adView = adList?.get(0)
            if (adView != null) {
                this@NativeExpressAdAdapter.notifyReady()
            } else {
                this@NativeExpressAdAdapter.onError(-1, StringDecoder.decode(byteArrayOf(), 35))
            }
        }

        // A null adError becomes code 0 with an empty message. After isPrepared the failure goes
        // to onAdError; before that it goes to onError as a load failure.
        override fun onNoAD(adError: AdError?) {
            val errorCode = adError?.errorCode ?: 0
            val errorMsg = adError?.errorMsg ?: ""
            LibStorage.instance.logI(StringDecrypt.decrypt(byteArrayOf(), 108), StringDecrypt.decrypt(byteArrayOf(), 155) + errorCode + StringDecoder.decode(byteArrayOf(), 90) + errorMsg)
            if (this@NativeExpressAdAdapter.isPrepared()) {
                this@NativeExpressAdAdapter.onAdError(errorCode, errorMsg)
            } else {
                this@NativeExpressAdAdapter.onError(errorCode, errorMsg)
            }
        }

        // A render failure always goes to onAdError with code -1, because it can only happen after
        // the view has been handed out for rendering.
        override fun onRenderFail(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecrypt.decrypt(byteArrayOf(), 112), StringDecoder.decode(byteArrayOf(), 90))
            this@NativeExpressAdAdapter.onAdError(-1, StringDecrypt.decrypt(byteArrayOf(), 6))
        }

        override fun onRenderSuccess(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecrypt.decrypt(byteArrayOf(), 37), StringDecrypt.decrypt(byteArrayOf(), 231))
        }

    }

    /**
     * Delegates to NativeAdViewFactory.reportBidWin with the current view, which may be null.
     */
    override fun isSlotValid(i: Int): Boolean {
        return NativeAdViewFactory.reportBidWin(adView, i)
    }

    /**
     * Delegates to NativeAdViewFactory.reportBidLoss, passing all three arguments through
     * unchanged.
     */
    override fun checkRequest(i: Int, j: Int, s: String): Boolean {
        return NativeAdViewFactory.reportBidLoss(adView, i, j, s)
    }

    /**
     * Returns true as soon as the load is scheduled. The real outcome arrives later through
     * adListener.
     */
    override fun startWithCode(posId: String, extra: Bundle2?): Boolean {
        AdInitSingletonB.runWhenReady { loadAd(posId) }
        return true
    }

    private fun loadAd(posId: String) {
        LibStorage.instance.logI(StringDecoder.decode(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 116) + posId)
        // Replaces any earlier expressAd, and adListener writes its result into the shared adView.
        expressAd = NativeExpressAD(AppUtils.getContext(), ADSize(adWidth, adHeight), posId, adListener)

        val option = VideoOption.Builder()
                .setAutoPlayPolicy(0) // 仅WIFI环境自动播放
                .setAutoPlayMuted(true) // 自动播放声音静音
                .build()
        expressAd?.setVideoOption(option)
        // Requests exactly one ad, which matches onADLoaded keeping only index 0.
        expressAd?.loadAD(1)
    }

    @Throws(CodedException::class)
    override fun getNativeData(builder: RequestBuilder): RowItem {
        // Throws code 500300 if no ad has loaded yet or if destroy has cleared the view.
        val view = adView ?: throw CodedException(500300, StringDecoder.decode(byteArrayOf(), 240))

        view.boundData ?: throw CodedException(500300, StringDecrypt.decrypt(byteArrayOf(), 133))

        // The media listener is attached before render so that video events from the render are
        // logged.
        view.setMediaListener(videoListener)
        view.render()

        // The rendered view is carried in the RowItem. index and position carry the 320x180 dp
        // size converted to pixels.
        return RowItem(0, "", "", view, 4, null, "", "").apply {
            index = DisplayUtils.dpToPx(adWidth.toFloat())
            position = DisplayUtils.dpToPx(adHeight.toFloat())
        }
    }

    /**
     * The base class cleans up first, then the view is destroyed. The references are cleared
     * afterwards so getPriority returns -1 and isReady returns false.
     */
    override fun destroy() {
        super.destroy()
        adView?.destroy()
        adView = null
        expressAd = null
    }

    /**
     * Returns the loaded ad's ecpm, or -1 when there is no view or it has no bound data.
     */
    override fun getPriority(): Int {
        return adView?.boundData?.ecpm ?: -1
    }

    override fun isReady(): Boolean {
        return adView?.isValid ?: false
    }

    /**
     * Only logs video playback events. It changes no adapter state.
     */
    class VideoListener : NativeExpressMediaListener {
        override fun onVideoCached(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecoder.decode(byteArrayOf(), 29), StringDecoder.decode(byteArrayOf(), 198))
        }

        override fun onVideoComplete(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecoder.decode(byteArrayOf(), 186), StringDecrypt.decrypt(byteArrayOf(), 17))
        }

        override fun onVideoError(adView: NativeExpressADView?, adError: AdError?) {
            LibStorage.instance.logI(StringDecoder.decode(byteArrayOf(), 36), StringDecrypt.decrypt(byteArrayOf(), 99))
        }

        override fun onVideoInit(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecrypt.decrypt(byteArrayOf(), 176), StringDecoder.decode(byteArrayOf(), 70))
        }

        override fun onVideoLoading(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecrypt.decrypt(byteArrayOf(), 75), StringDecoder.decode(byteArrayOf(), 61))
        }

        override fun onVideoPageClose(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecoder.decode(byteArrayOf(), 115), StringDecrypt.decrypt(byteArrayOf(), 62))
        }

        override fun onVideoPageOpen(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecrypt.decrypt(byteArrayOf(), 178), StringDecrypt.decrypt(byteArrayOf(), 250))
        }

        override fun onVideoPause(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecoder.decode(byteArrayOf(), 26), StringDecrypt.decrypt(byteArrayOf(), 115))
        }

        override fun onVideoReady(adView: NativeExpressADView?, l: Long) {
            LibStorage.instance.logI(StringDecrypt.decrypt(byteArrayOf(), 227), StringDecrypt.decrypt(byteArrayOf(), 92))
        }

        override fun onVideoStart(adView: NativeExpressADView?) {
            LibStorage.instance.logI(StringDecrypt.decrypt(byteArrayOf(), 251), StringDecrypt.decrypt(byteArrayOf(), 205))
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 88)
    }
}
