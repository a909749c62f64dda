/*
 * Loads one Pangle native express ad, records its bid price, and hands it to the feed as a RowItem
 * whose real view is attached later. startWithCode defers loadAd until PangleInitSingleton is
 * ready. loadListener stores the first returned ad and its price, wires interactionListener, and
 * calls notifyReady. getNativeData then renders the ad and returns a hidden placeholder row whose
 * attach callback moves the express view into the holder's banner container. isSlotValid and
 * checkRequest report bidding wins and losses to the ad only when host.flagged is set.
 */
package ad.feed.nativead

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.text.decrypt.StringDecrypt
import app.bundle.store.Bundle2
import app.init.config.ActivityTracker
import app.device.params.EventParams as AdHost
import app.device.params.CodedException
import app.device.params.RequestBuilder
import app.device.params.RowItem
import ad.feed.sdk.model.logging.SdkLogger
import app.ads.sdk.core.view.AdViewHolder
import app.ads.info.AdInfoParser
import ad.feed.render.PangleInitSingleton
import ads.banner.presenter.AdPresenter
import app.process.util.DisplayUtils
import app.process.util.AppUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.text.crypt.StringDecoder

/**
 * Pangle 原生模板（TTNativeExpressAd）广告适配器。
 */
class PangleNativeExpressAdapter(
    private val host: AdHost,
) : AdPresenter(host) {

    /**
     * Set only in onNativeExpressAdLoad; whether it is non-null is what isReady reports.
     */
    private var expressAd: TTNativeExpressAd? = null
    private var adNative: TTAdNative? = null
    /**
     * Read from the ad's media extra info; stays null when the entry is missing or not an Int, so
     * getPriority then returns -1.
     */
    private var price: Int? = null

    /**
     * Forwards click, dismiss and show to the presenter's onAdClick, onAdClose and onAdExpose;
     * render success and failure are only logged.
     */
    private val interactionListener = object : TTNativeExpressAd.AdInteractionListener {
        override fun onAdClicked(adView: View?, type: Int) {
            SdkLogger.log(eventKey, StringDecoder.decode(byteArrayOf(), 166))
            onAdClick()
        }

        override fun onAdDismiss() {
            SdkLogger.log(eventKey, StringDecoder.decode(byteArrayOf(), 236))
            onAdClose()
        }

        override fun onAdShow(adView: View?, type: Int) {
            SdkLogger.log(eventKey, StringDecrypt.decrypt2(byteArrayOf(), 177))
            onAdExpose()
        }

        override fun onRenderFail(adView: View?, message: String?, code: Int) {
            SdkLogger.log(eventKey, StringDecoder.decode(byteArrayOf(), 217))
        }

        override fun onRenderSuccess(adView: View?, width: Float, height: Float) {
            SdkLogger.log(eventKey, StringDecoder.decode(byteArrayOf(), 5))
        }
    }

    private val loadListener = object : TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String?) {
            // A null or empty SDK message is replaced by a fixed text so onError always receives
            // one, while the SDK code is passed through unchanged.
            if (message.isNullOrEmpty()) {
                this@PangleNativeExpressAdapter.onError(code, StringDecrypt.decrypt2(byteArrayOf(), 26))
            } else {
                this@PangleNativeExpressAdapter.onError(code, message)
            }
        }

        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            // An empty result is reported as error 500300, the same code getNativeData throws when
            // no ad is held.
            if (ads.isNullOrEmpty()) {
                this@PangleNativeExpressAdapter.onError(500300, StringDecoder.decode(byteArrayOf(), 37))
                return
            }
            // Only the first ad is used, matching setAdCount(1) in loadAd.
            val express: TTNativeExpressAd? = ads[0]
            extractMaterialText(express)
            val mediaExt = express?.mediaExtraInfo
            // The safe cast yields null instead of throwing when the value is not an Int.
            val p = mediaExt?.get(StringDecrypt.decrypt2(byteArrayOf(), 117)) as? Int
            price = p
            expressAd = express
            // The listener is set before notifyReady so events fired after readiness reach the
            // presenter.
            express?.setExpressInteractionListener(interactionListener)
            notifyReady()
        }
    }

    override fun getAdHost(): AdHost = host

    override fun startWithCode(slotId: String, cfg: Bundle2?): Boolean {
        // Always returns true; the outcome arrives later through loadListener.
        PangleInitSingleton.runWhenReady { loadAd(slotId) }
        return true
    }

    override fun isReady(): Boolean = expressAd != null

    /**
     * For example a stored price of 120 gives 120, and no price gives -1.
     */
    override fun getPriority(): Int = price ?: -1

    @Throws(CodedException::class)
    override fun getNativeData(requestBuilder: RequestBuilder): RowItem {
        SdkLogger.log(StringDecoder.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 189))
        val express = expressAd
            ?: throw CodedException(500300, StringDecoder.decode(byteArrayOf(), 55))
        // The ad is rendered on every call, and expressAdView is force-unwrapped, so a null view
        // throws here.
        express.render()
        val videoView = express.expressAdView!!
        val ctx = videoView.context
        // 隐藏的占位视图，真正的广告视图在绑定时加入容器
        val placeholder = View(ctx).apply { visibility = View.GONE }
        val rowItem = RowItem(0, "", "", placeholder, 4, null, "", "")
        // Treats the row's index and position values as dp and replaces them with pixel values.
        rowItem.setIndex(DisplayUtils.dpToPx(rowItem.index.toFloat()))
        rowItem.setPosition(DisplayUtils.dpToPx(rowItem.position.toFloat()))
        // The express view is inserted only when the feed binds this row to a holder.
        rowItem.setAttachCallback { holder ->
            attachExpressView(videoView, express, rowItem, holder)
        }
        return rowItem
    }

    override fun isSlotValid(p: Int): Boolean {
        // When host.flagged is false nothing is reported and false is returned; otherwise p is
        // sent as the winning price and true is returned.
        return if (!host.flagged) false
        else {
            expressAd?.win(p.toDouble())
            true
        }
    }

    override fun checkRequest(p: Int, maxP: Int, reason: String): Boolean {
        return if (!host.flagged) false
        else {
            // Reports a loss with p and the given reason under the same host.flagged rule as
            // isSlotValid.
            expressAd?.loss(p.toDouble(), reason, null)
            true
        }
    }

    override fun destroy() {
        super.destroy()
        expressAd?.destroy()
        adNative = null
    }

    private fun loadAd(slotId: String) {
        SdkLogger.log(eventKey, StringDecoder.decode(byteArrayOf(), 86))
        val c = AppUtils.getContext()
        adNative = TTAdSdk.getAdManager().createAdNative(c)
        // Requests a single ad with an express view width of 380 and height 0, plus a 640 by 320
        // image size.
        val slot = AdSlot.Builder()
            .setCodeId(slotId)
            .setExpressViewAcceptedSize(380f, 0f)
            .setImageAcceptedSize(640, 320)
            .setAdCount(1)
            .build()
        adNative?.loadNativeExpressAd(slot, loadListener)
    }

    private fun attachExpressView(
        view: View,
        express: TTNativeExpressAd,
        holder: RowItem,
        viewHolder: AdViewHolder,
    ) {
        // Without a banner container the view is not attached and no dislike callback is set.
        val container = viewHolder.bannerContainer ?: return
        // The view is removed from any earlier parent before addView, since Android throws
        // IllegalStateException when adding a view that already has a parent, as on a re-bind.
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        (view.parent as ViewGroup?)?.removeView(view)
        container.addView(view, lp)
        // The dislike callback needs an Activity; with no current one the ad stays attached
        // without it.
        val act = ActivityTracker.instance.currentActivity ?: return
        express.setDislikeCallback(act, DislikeCallback(holder))
    }

    private fun extractMaterialText(data: Any?) {
        if (data == null) return
        // Key and channel are stored as params only when non-empty.
        val info = AdInfoParser.extractAdInfo(data) ?: return
        if (info.key.isNotEmpty()) putParam(StringDecrypt.decrypt2(byteArrayOf(), 43), info.key)
        if (info.channel.isNotEmpty()) putParam(StringDecoder.decode(byteArrayOf(), 144), info.channel)
    }

    /** 不喜欢回调：点击后执行行项点击 */
    class DislikeCallback(val holder: RowItem) : TTAdDislike.DislikeInteractionCallback {
        override fun onCancel() {
            SdkLogger.log(eventKey, StringDecrypt.decrypt2(byteArrayOf(), 238))
        }

        /**
         * Logs the position and enforce flag, then runs the row's click listener on its anchor
         * when one is set.
         */
        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            SdkLogger.log(
                eventKey,
                "${StringDecoder.decode(byteArrayOf(), 140)}$position${StringDecoder.decode(byteArrayOf(), 4)}$enforce]",
            )
            holder.clickListener?.let { listener -> listener.onClick(holder.anchor) }
        }

        override fun onShow() {
            SdkLogger.log(eventKey, StringDecrypt.decrypt2(byteArrayOf(), 171))
        }
    }

    companion object {
        /**
         * Shared log tag for the adapter, its listeners and DislikeCallback.
         */
        val eventKey: String = StringDecoder.decode(byteArrayOf(), 174)
    }
}
