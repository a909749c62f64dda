/*
 * Loads one native ad through KsAdSDK, keeps it with its eCPM, and turns it into a RowItem for
 * display. startWithCode queues loadAd on the background executor. The SDK then calls
 * loadListener, which either stores the first ad and calls notifyReady or reports onError.
 * fetchNativeData needs a stored ad and an Activity, and wires click and show events through
 * registerClickView when the row is bound. Bidding results go to the stored ad only when the host
 * is flagged, and destroy drops the ad so isReady turns false.
 */
package ads.interstitial.impl

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import app.ads.sdk.core.view.AdViewHolder
import app.bundle.store.Bundle2
import app.device.info2.SharedValue
import app.device.params.CodedException
import app.device.params.RequestBuilder
import app.device.params.RowItem
import app.init.config.ActivityTracker
import app.state.view.ViewHost
import app.text.decrypt.StringDecrypt
import app.device.params.EventParams as AdHost
import ads.banner.presenter.AdPresenter
import ads.nativead.view.BackgroundExecutor as AnalyticsTask
import ads.nativead.view.NativeAdViewFactory
import com.stringcodec.runtime.StringDecoder
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import ad.log.AdStatLogger.TaggedLogManager

/**
 * KsSDK 原生广告加载器。
 *
 * 加载并缓存 KuaiShou 原生广告。
 */
class BaseFragment(
        private val adConfig: AdHost
) : AdPresenter(adConfig) {

    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), 156)

        /**
         * Registers the holder's banner container for interaction with the ad. If the holder has
         * no banner container, it returns without registering, so no click or show event will ever
         * reach the adapter.
         */
        private fun registerClickView(ksNativeAd: KsNativeAd, nativeContext: Activity, adapter: BaseFragment, holder: AdViewHolder) {
            val nativeContainer: ViewGroup? = holder.getBannerContainer()
            if (nativeContainer == null) {
                return
            }
            ksNativeAd.registerViewForInteraction(nativeContext, nativeContainer, holder.getContainerView(), object : KsNativeAd.AdInteractionListener {
                override fun handleDownloadDialog(clickListener: DialogInterface.OnClickListener): Boolean {
                    TaggedLogManager.log(SharedValue.DEFAULT, TAG, StringDecoder.decode(byteArrayOf(), 14))
                    return false
                }

                override fun onAdClicked(view: View?, adView: KsNativeAd?) {
                    TaggedLogManager.log(SharedValue.DEFAULT, TAG, StringDecrypt.decrypt(byteArrayOf(), 163))
                    // Clicks go to the adapter's onAdClick, and shows go to onAdExpose below; the
                    // download tip dialog callbacks are only logged.
                    adapter.onAdClick()
                }

                override fun onAdShow(adView: KsNativeAd?) {
                    TaggedLogManager.log(SharedValue.DEFAULT, TAG, StringDecoder.decode(byteArrayOf(), 226))
                    adapter.onAdExpose()
                }

                override fun onDownloadTipsDialogShow() {
                    TaggedLogManager.log(SharedValue.DEFAULT, TAG, StringDecrypt.decrypt(byteArrayOf(), 151))
                }

                override fun onDownloadTipsDialogDismiss() {
                    TaggedLogManager.log(SharedValue.DEFAULT, TAG, StringDecrypt.decrypt(byteArrayOf(), 63))
                }
            })
        }

        private fun loadAd(slotId: String, context: BaseFragment) {
            TaggedLogManager.log(SharedValue.DEFAULT, TAG, StringDecoder.decode(byteArrayOf(), 123))
            // The slot id must parse as a Long, because toLong throws on anything else. Exactly
            // one ad is requested.
            val scene = KsScene.Builder(slotId.toLong()).adNum(1).build()
            // If getLoadManager returns null, the request is dropped and neither listener callback
            // runs.
            KsAdSDK.getLoadManager()?.loadNativeAd(scene, context.loadListener)
        }

        fun setNativeAd(context: BaseFragment, nativeAd: KsNativeAd) {
            context.nativeAd = nativeAd
        }

        fun getNativeAd(context: BaseFragment): KsNativeAd? {
            return context.nativeAd
        }

        fun setEcpm(context: BaseFragment, priority: Int?) {
            context.ecpm = priority
        }
    }

    private var nativeAd: KsNativeAd? = null
    /**
     * Stays null until a load succeeds; getPriority maps null to -1.
     */
    private var ecpm: Int? = null

    private val loadListener = object : KsLoadManager.NativeAdListener {
        override fun onError(code: Int, message: String?) {
            TaggedLogManager.log(SharedValue.DEFAULT, TAG, StringDecoder.decode(byteArrayOf(), 243) + code + StringDecrypt.decrypt(byteArrayOf(), 75) + message)
            // A null or empty SDK message is replaced by a fixed message, while the SDK error code
            // is passed through unchanged.
            if (message.isNullOrEmpty()) {
                this@BaseFragment.onError(code, StringDecrypt.decrypt(byteArrayOf(), 19))
            } else {
                this@BaseFragment.onError(code, message)
            }
        }

        override fun onNativeAdLoad(ads: MutableList<KsNativeAd>?) {
            TaggedLogManager.log(SharedValue.DEFAULT, TAG, StringDecrypt.decrypt(byteArrayOf(), 157))
            // A null or empty ad list counts as a failure with code 500300, the same code
            // fetchNativeData throws when no ad is stored.
            if (ads.isNullOrEmpty()) {
                this@BaseFragment.onError(500300, StringDecrypt.decrypt(byteArrayOf(), 235))
                return
            }
            // Only the first ad is kept. Its eCPM is stored before notifyReady, so getPriority
            // already holds the value when readiness is signalled.
            setNativeAd(this@BaseFragment, ads[0])
            val result = getNativeAd(this@BaseFragment)
            setEcpm(this@BaseFragment, result?.getECPM())
            notifyReady()
        }
    }

    override fun getAdHost(): AdHost = adConfig

    override fun isReady(): Boolean {
        return nativeAd != null
    }

    /**
     * Returns true at once; the listener argument is not used, and the outcome arrives later
     * through loadListener.
     */
    override fun startWithCode(slotId: String, listener: Bundle2?): Boolean {
        AnalyticsTask.execute(object : Runnable {
            override fun run() {
                loadAd(slotId, this@BaseFragment)
            }
        })
        return true
    }

    @Throws(CodedException::class)
    override fun fetchNativeData(request: RequestBuilder, host: ViewHost): RowItem {
        TaggedLogManager.log(SharedValue.DEFAULT, TAG, StringDecrypt.decrypt(byteArrayOf(), 169))
        val ks = nativeAd ?: throw CodedException(500300, StringDecoder.decode(byteArrayOf(), 128))
        // The host's Activity is preferred, with the tracker's current Activity as fallback. When
        // both are null, onAdError is reported first and the same 500304 code is then thrown.
        val context: android.app.Activity? = host.getActivity() ?: ActivityTracker.instance.currentActivity
        if (context == null) {
            onAdError(500304, StringDecrypt.decrypt(byteArrayOf(), 139))
            throw CodedException(500304, StringDecrypt.decrypt(byteArrayOf(), 201))
        }
        // Missing product name, description or icon URL become empty strings rather than nulls in
        // the row.
        val title = ks.getProductName() ?: ""
        val desc = ks.getAdDescription() ?: ""
        val iconUrl = ks.getAppIconUrl() ?: ""
        val logoSpec = StringDecrypt.decrypt(byteArrayOf(), 14)
        putParam(StringDecoder.decode(byteArrayOf(), 128), title)
        putParam(StringDecrypt.decrypt(byteArrayOf(), 75), desc)
        val ksType = ks.getMaterialType()
        // 素材类型 1 使用样式 3，其余使用样式 1
        val style = if (ksType == 1) 3 else 1
        TaggedLogManager.log(SharedValue.DEFAULT, TAG, StringDecrypt.decrypt(byteArrayOf(), 24) + ksType)
        val urls = ArrayList<String>()
        // Image URLs keep the order of getImageList; a null list leaves urls empty.
        ks.getImageList()?.forEach { img ->
            urls.add(img.getImageUrl())
        }
        val mediaView = NativeAdViewFactory.createAdView(ks)
        TaggedLogManager.log(SharedValue.DEFAULT, TAG, StringDecrypt.decrypt(byteArrayOf(), 69) + style + StringDecrypt.decrypt(byteArrayOf(), 2) + mediaView)
        val itemRow = RowItem(
                0,
                title,
                desc,
                mediaView,
                style,
                urls,
                logoSpec,
                iconUrl
        )
        // The tag holds the ad source logo URL at index 0.
        itemRow.setTag(ks.getAdSourceLogoUrl(0))
        // Runs when a holder is bound. It uses the Activity resolved during this fetch, not the
        // one current at bind time.
        itemRow.setBindCallback {
            registerClickView(ks, context, this, it)
        }
        return itemRow
    }

    override fun checkRequest(winEcpm: Int, channel: Int, errorTag: String): Boolean {
        // An unflagged host gets false and nothing is reported. Otherwise the exposure failure is
        // reported with code 2 and the winning eCPM. The result is true even when no ad is stored
        // and nothing was sent.
        if (!getAdHost().flagged) {
            return false
        }
        val reason = AdExposureFailedReason()
        reason.winEcpm = winEcpm
        val priority = getNativeAd(this)
        priority?.reportAdExposureFailed(2, reason)
        return true
    }

    override fun getNativeData(request: RequestBuilder): RowItem {
        // Always throws, so rows come only from fetchNativeData.
        throw RuntimeException(StringDecoder.decode(byteArrayOf(), 185))
    }

    override fun isSlotValid(id: Int): Boolean {
        val priority = getNativeAd(this)
        if (!getAdHost().flagged) {
            return false
        }
        // The id is passed to the ad as its bid eCPM. As in checkRequest, true is returned for a
        // flagged host even when no ad is stored.
        priority?.setBidEcpm(id)
        return true
    }

    override fun getPriority(): Int {
        return ecpm ?: -1
    }

    override fun destroy() {
        // Clearing nativeAd makes isReady false and fetchNativeData throw. ecpm is not cleared, so
        // getPriority keeps returning the last loaded value.
        super.destroy()
        nativeAd = null
    }
}
