/*
 * Loads one native feed ad through the ad SDK, keeps it with a price taken from its extra info,
 * and turns it into a RowItem for display. startWithCode waits for SDK setup to finish and then
 * runs loadFeedAd, which hands the result to feedAdListener. On success the listener stores the
 * price and the ad, then calls notifyReady, after which getNativeData can build the row. That
 * row's bind listener registers the ad's views with interactionListener, which passes clicks and
 * shows back to the presenter. isSlotValid and checkRequest report bid wins and losses to the
 * stored ad, but only when the host is flagged.
 */
package ad.feed.nativead

import android.view.View
import app.ads.info.AdInfoParser
import ad.feed.render.FeedAdRenderer
import ad.feed.render.PangleInitSingleton
import ads.banner.presenter.AdPresenter
import app.process.util.AppUtils
import app.device.params.RequestBuilder as AdContext
import app.device.params.EventParams as AdHost
import app.device.params.CodedException
import app.device.params.RowItem
import app.ads.sdk.model.log.LogTag
import app.ads.sdk.core.view.AdViewHolder
import app.bundle.store.Bundle2 as LoadOptions
import app.common.log.log2
import app.text.decrypt.StringDecrypt
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTImage
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.strings.decoder.StringDecoder

/**
 * Holds one ad at a time: feedAd, adNative and price are shared between the companion helpers, the
 * listeners and the overrides.
 */
class NativeFeedAdAdapter(private val host: AdHost) : AdPresenter(host) {

    companion object {
        @JvmField
        val TAG = StringDecrypt.decrypt(byteArrayOf(), 217)

        /**
         * The companion helpers take the adapter as an argument and write its private state for
         * it.
         */
        private fun processMediaInfo(adapter: NativeFeedAdAdapter, ad: Any?) = adapter.extractMediaInfo(ad)

        private fun loadFeedAd(adapter: NativeFeedAdAdapter, codeId: String) {
            log2(LogTag.AD, StringDecoder.decode(byteArrayOf(), 234), StringDecrypt.decrypt(byteArrayOf(), 6))
            val context = AppUtils.getContext()
            // A new TTAdNative is created on every load and replaces the one kept from an earlier
            // call.
            adapter.adNative = TTAdSdk.getAdManager().createAdNative(context)
            // Requests exactly one ad and accepts images of 640 by 320, and the result is
            // delivered to feedAdListener.
            val slot = AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build()
            adapter.adNative?.loadFeedAd(slot, adapter.feedAdListener)
        }

        private fun setFeedAd(adapter: NativeFeedAdAdapter, ad: TTFeedAd?) { adapter.feedAd = ad }
        private fun registerClickView(adapter: NativeFeedAdAdapter, holder: AdViewHolder) {
            val container = holder.bannerContainer
            // If the holder has no container, nothing is registered, so this ad never reports
            // clicks or shows.
            if (container == null) {
                log2(LogTag.AD, StringDecoder.decode(byteArrayOf(), 112), StringDecrypt.decrypt(byteArrayOf(), 82))
                return
            }
            // An empty container is skipped in the same way, because there is no rendered ad view
            // to register.
            if (container.childCount <= 0) {
                log2(LogTag.AD, StringDecrypt.decrypt(byteArrayOf(), 16), StringDecrypt.decrypt(byteArrayOf(), 128))
                return
            }
            // Uses the shorter overload when there is no root view and passes the root view as an
            // extra argument when there is one.
            if (holder.rootView == null) {
                adapter.feedAd?.registerViewForInteraction(container, holder.containerView, holder.exposureViews, adapter.interactionListener)
            } else {
                adapter.feedAd?.registerViewForInteraction(container, holder.containerView, holder.exposureViews, holder.rootView, adapter.interactionListener)
            }
        }

        private fun setPrice(adapter: NativeFeedAdAdapter, price: Int?) { adapter.price = price }
    }

    private fun extractMediaInfo(ad: Any?) {
        // Stores no params when there is no ad or the parser returns nothing, and empty keys or
        // channels are skipped.
        val target = ad ?: return
        val adInfo = AdInfoParser.extractAdInfo(target) ?: return
        if (adInfo.key.length > 0) putParam(StringDecoder.decode(byteArrayOf(), 144), adInfo.key)
        if (adInfo.channel.length > 0) putParam(StringDecrypt.decrypt(byteArrayOf(), 93), adInfo.channel)
    }

    private var feedAd: TTFeedAd? = null
    private var adNative: TTAdNative? = null
    private var price: Int? = null

    override fun getAdHost(): AdHost = host
    /**
     * Returns -1 when no price was parsed. For example, an extra-info value that is not an Int
     * leaves price null.
     */
    override fun getPriority(): Int = price ?: -1
    override fun isSlotValid(bidPrice: Int): Boolean {
        // Returns false without reporting when the host is not flagged. Otherwise it reports the
        // win and returns true, even if no ad is loaded.
        if (!getAdHost().flagged) return false
        feedAd?.win(bidPrice.toDouble())
        return true
    }

    override fun startWithCode(codeId: String, options: LoadOptions?): Boolean {
        val adapter = this
        // Returns true at once, but the load only starts after SDK setup, and its outcome arrives
        // later through feedAdListener.
        PangleInitSingleton.runWhenReady { loadFeedAd(adapter, codeId) }
        return true
    }

    override fun checkRequest(lossPrice: Int, reasonCode: Int, lossReason: String): Boolean {
        if (!getAdHost().flagged) return false
        // Reports the loss price and reason to the ad, and reasonCode is not passed to it.
        feedAd?.loss(lossPrice.toDouble(), lossReason, null)
        return true
    }

    override fun getNativeData(adContext: AdContext): RowItem {
        log2(LogTag.AD, StringDecrypt.decrypt(byteArrayOf(), 99), StringDecrypt.decrypt(byteArrayOf(), 94))
        // Throws code 500300 when no ad is stored, so callers must wait for notifyReady or check
        // isReady first.
        val ad = feedAd ?: throw CodedException(500300, StringDecoder.decode(byteArrayOf(), 9))
        val title = ad.title ?: ""
        val description = feedAd?.description ?: ""
        val iconUrl = feedAd?.icon?.imageUrl ?: ""
        val buttonText = feedAd?.buttonText ?: StringDecrypt.decrypt(byteArrayOf(), 90)
        // Maps the SDK image mode to the row item's layout type
        val imageMode = when (feedAd?.imageMode) { 4 -> 2; 5 -> 3; else -> 1 }
        val images: List<TTImage>? = feedAd?.imageList
        val imageUrls = ArrayList<String>()
        // A null or empty image list leaves imageUrls empty instead of failing.
        if (!images.isNullOrEmpty()) {
            for (image in images) {
                log2(LogTag.AD, StringDecrypt.decrypt(byteArrayOf(), 248), StringDecoder.decode(byteArrayOf(), 17) + image.imageUrl)
                imageUrls.add(image.imageUrl)
            }
        }
        val interactionType = feedAd?.let { it.interactionType.toString() } ?: ""
        putParam(StringDecoder.decode(byteArrayOf(), 210), title)
        putParam(StringDecrypt.decrypt(byteArrayOf(), 101), description)
        putParam(StringDecrypt.decrypt(byteArrayOf(), 34), interactionType)
        // The non-null assertion relies on the check a few lines above.
        val adView = FeedAdRenderer.createAdView(feedAd!!)
        log2(LogTag.AD, StringDecrypt.decrypt(byteArrayOf(), 161), StringDecoder.decode(byteArrayOf(), 184) + imageMode + StringDecoder.decode(byteArrayOf(), 20) + adView)
        val rowItem = RowItem(0, title, description, adView, imageMode, imageUrls, buttonText, iconUrl)
        // The row carries the ad's logo in its tag for whoever renders it.
        rowItem.tag = feedAd?.adLogo
        val adapter = this
        // Registers the ad's click views once the row item is bound to its view holder
        rowItem.bindListener = object : RowItem.OnViewBindListener {
            override fun onBind(holder: AdViewHolder) = NativeFeedAdAdapter.registerClickView(adapter, holder)
        }
        return rowItem
    }

    override fun destroy() { super.destroy(); adNative = null; feedAd?.destroy() }
    /**
     * Becomes true only after onFeedAdLoad has stored an ad.
     */
    override fun isReady(): Boolean = feedAd != null

    private val interactionListener = object : TTNativeAd.AdInteractionListener {
        // Both kinds of click end in the same onAdClick call.
        override fun onAdClicked(view: View?, ad: TTNativeAd?) { log2(LogTag.AD, StringDecrypt.decrypt(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 181)); this@NativeFeedAdAdapter.onAdClick() }
        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) { log2(LogTag.AD, StringDecoder.decode(byteArrayOf(), 235), StringDecrypt.decrypt(byteArrayOf(), 169)); this@NativeFeedAdAdapter.onAdClick() }
        override fun onAdShow(ad: TTNativeAd?) { log2(LogTag.AD, StringDecoder.decode(byteArrayOf(), 217), StringDecrypt.decrypt(byteArrayOf(), 149)); this@NativeFeedAdAdapter.onAdExpose() }
    }

    private val feedAdListener = object : TTAdNative.FeedAdListener {
        override fun onError(errorCode: Int, errorMsg: String?) {
            log2(LogTag.AD, StringDecoder.decode(byteArrayOf(), 242), StringDecoder.decode(byteArrayOf(), 204) + errorCode + StringDecoder.decode(byteArrayOf(), 237) + errorMsg)
            // Falls back to a fixed message when the SDK gives no text, so onError always gets a
            // non-empty message.
            if (errorMsg.isNullOrEmpty()) this@NativeFeedAdAdapter.onError(errorCode, StringDecoder.decode(byteArrayOf(), 27))
            else this@NativeFeedAdAdapter.onError(errorCode, errorMsg)
        }
        override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
            log2(LogTag.AD, StringDecrypt.decrypt(byteArrayOf(), 59), StringDecrypt.decrypt(byteArrayOf(), 185))
            // An empty result is reported as error 500300, the same code getNativeData uses, and
            // the stored state is left unchanged.
            if (ads.isNullOrEmpty()) { this@NativeFeedAdAdapter.onError(500300, StringDecoder.decode(byteArrayOf(), 255)); return }
            // Only the first ad is used, matching the count of one in the request.
            val ad = ads?.get(0)
            processMediaInfo(this@NativeFeedAdAdapter, ad)
            // The bid price is reported in the ad's media extra info
            val bidPrice = ad?.mediaExtraInfo?.get(StringDecrypt.decrypt(byteArrayOf(), 66))
            // A value that is not an Int becomes a null price, so getPriority returns -1.
            setPrice(this@NativeFeedAdAdapter, bidPrice as? Int)
            setFeedAd(this@NativeFeedAdAdapter, ad)
            val adapter = this@NativeFeedAdAdapter
            // Ready is signalled last, so the price and the ad are both set before anyone reacts.
            adapter.notifyReady()
        }
    }
}
