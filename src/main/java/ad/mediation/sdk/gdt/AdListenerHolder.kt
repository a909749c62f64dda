/*
 * Wraps the GDT unified native ad as an AdPresenter: startWithCode waits for SDK init, then loads
 * one ad, and the load callback stores it in adData and reports ready or error. getNativeData
 * turns that stored ad into a RowItem, and its bind listener later moves the row's views into a
 * NativeAdContainer and binds the ad to them. Click, exposure and error events flow back through
 * eventListener to the base class callbacks. adData and nativeAd are the shared state, and destroy
 * clears both so that later calls see no ad.
 */
package ad.mediation.sdk.gdt

import ad.common.stat.log
import ads.banner.presenter.AdPresenter
import app.bundle.store.Bundle2 as LoadConfig
import app.ads.init.state.log.Logger2
import app.device.params.EventParams as AdHost
import app.device.params.CodedException
import app.device.params.RequestBuilder
import app.device.params.RowItem
import app.ads.sdk.core.view.AdViewHolder
import app.process.util.AppUtils
import ad.text.codec.ByteStringCodec
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.b.x.StringDecoder
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import ad.gdt.interstitial.AdInitSingletonB
import ad.gdt.interstitial.NativeAdViewFactory

// ── GDT 信息流广告（NativeUnifiedAD） ──────────────────────

/**
 * 原生信息流广告监听封装。
 *
 * 该类维护到 [NativeUnifiedAD] 的引用，并处理各类广告事件（点击、曝光、错误等）。
 *
 * @param host 广告主机。
 */
class AdListenerHolder(
    private val host: AdHost
) : AdPresenter(host) {

    /**
     * The first ad of the last load; priority, readiness, bid reports and getNativeData all read
     * it, and it is null before loading and after destroy.
     */
    private var adData: NativeUnifiedADData? = null      // 当前广告数据
    /**
     * Set by loadAd and cleared by destroy; onADLoaded checks it, so a load that finishes after
     * destroy reports an error instead of ready.
     */
    private var nativeAd: NativeUnifiedAD? = null        // 广告加载器句柄

    /**
     * Built once on first use and reused for every bindAdToView call from this presenter.
     */
    private val layoutParams by lazy {
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.END
        }
    }

    /**
     * Priority is the ad's ecpm, or -1 when no ad is held.
     */
    override fun getPriority(): Int = adData?.ecpm ?: -1

    /**
     * False both when no ad is held and when the SDK reports the ad as no longer valid.
     */
    override fun isReady(): Boolean = adData?.isValid == true

    /**
     * Always returns true at once; the real outcome arrives later through notifyReady or onError
     * from unifiedListener.
     */
    override fun startWithCode(placementId: String, settings: LoadConfig?): Boolean {
        AdInitSingletonB.runWhenReady {
            loadAd(placementId, this)
        }
        return true
    }

    override fun checkRequest(winningPrice: Int, lossReason: Int, adnId: String): Boolean {
        // Loss and win reports are delegated with the current adData, which may be null if no ad
        // loaded.
        return NativeAdViewFactory.reportBidLoss(adData, winningPrice, lossReason, adnId)
    }

    override fun isSlotValid(costPrice: Int): Boolean {
        return NativeAdViewFactory.reportBidWin(adData, costPrice)
    }

    @Throws(CodedException::class)
    override fun getNativeData(builder: RequestBuilder): RowItem {
        // Calling this before a load succeeds, or after destroy, throws code 500300.
        val data = adData ?: throw CodedException(500300, ByteStringCodec.decode(byteArrayOf(), 173))

        val title = data.title ?: ""
        val desc = data.desc ?: ""
        val icon = data.iconUrl ?: ""
        // Null title, description and icon become empty strings, while a null button text gets a
        // fixed fallback.
        val ctaText = data.buttonText ?: StringDecoder.decodeBytes(byteArrayOf(), 138)

        // Title and description are also stored as presenter params, besides going into the
        // RowItem.
        putParam(StringDecoder.decodeBytes(byteArrayOf(), 201), title)
        putParam(ByteStringCodec.decode(byteArrayOf(), 199), desc)

        // GDT 素材类型 -> 渲染类型
        val renderType = when (data.adPatternType) {
            1 -> 2
            2 -> 3
            3 -> 2
            else -> 1
        }

        val coverImages = data.imgList
        val mediaView = NativeAdViewFactory.createAdView(data)

        Logger2.SharedValue.log(
            StringDecoder.decodeBytes(byteArrayOf(), 91),
            StringDecoder.decodeBytes(byteArrayOf(), 182) + renderType +
                StringDecoder.decodeBytes(byteArrayOf(), 82) + mediaView
        )

        // Set on each call, so events of this ad reach eventListener only once getNativeData has
        // run.
        data.setNativeAdEventListener(eventListener)

        // Inside apply, this is the RowItem, so the presenter is captured first for the companion
        // helper.
        val outerLambdaSelf = this
        return RowItem(
            0,
            title,
            desc,
            mediaView,
            renderType,
            coverImages,
            ctaText,
            icon
        ).apply {
            // Binding waits until a view holder exists; each bind re-wraps that holder's
            // container.
            this.bindListener = RowItem.OnViewBindListener { holder ->
                bindAdToContainer(builder, data, outerLambdaSelf, holder)
            }
        }
    }

    override fun getAdHost(): AdHost = host

    // ── 资源释放 ────────────────────────────────────

    override fun destroy() {
        super.destroy()
        // The ad is destroyed before the reference is dropped, after the base class cleanup.
        adData?.destroy()
        adData = null
        nativeAd = null
    }


    private val unifiedListener = object : NativeADUnifiedListener {
        override fun onADLoaded(data: MutableList<NativeUnifiedADData>?) {
            Logger2.SharedValue.log(
                ByteStringCodec.decode(byteArrayOf(), 89),
                ByteStringCodec.decode(byteArrayOf(), 239) + data?.size
            )
            // Only the first ad is kept; a null list leaves adData null.
            adData = data?.get(0)

            if (nativeAd != null) {
                notifyReady()
            } else {
                onError(-1, ByteStringCodec.decode(byteArrayOf(), 102))
            }
        }

        override fun onNoAD(error: AdError?) {
            // A missing error object gives code 0 and an empty message.
            val code = error?.errorCode ?: 0
            val msg = error?.errorMsg ?: ""
            Logger2.SharedValue.log(
                StringDecoder.decodeBytes(byteArrayOf(), 10),
                ByteStringCodec.decode(byteArrayOf(), 112) + code +
                    StringDecoder.decodeBytes(byteArrayOf(), 227) + msg
            )
            onError(code, msg)
        }
    }

    // ── 事件监听 ────────────────────────────────────

    private val eventListener = object : NativeADEventListener {
        override fun onADClicked() {
            Logger2.SharedValue.log(
                ByteStringCodec.decode(byteArrayOf(), 233),
                StringDecoder.decodeBytes(byteArrayOf(), 16)
            )
            onAdClick()
        }

        override fun onADError(error: AdError?) {
            val code = error?.errorCode ?: 0
            val msg = error?.errorMsg ?: ""
            Logger2.SharedValue.log(
                ByteStringCodec.decode(byteArrayOf(), 187),
                StringDecoder.decodeBytes(byteArrayOf(), 83) + code +
                    ByteStringCodec.decode(byteArrayOf(), 95) + msg
            )
            onAdError(code, msg)
        }

        override fun onADExposed() {
            Logger2.SharedValue.log(
                ByteStringCodec.decode(byteArrayOf(), 53),
                ByteStringCodec.decode(byteArrayOf(), 216)
            )
            onAdExpose()
        }

        // Status changes are only logged, with no callback to the base class.
        override fun onADStatusChanged() {
            Logger2.SharedValue.log(
                ByteStringCodec.decode(byteArrayOf(), 158),
                StringDecoder.decodeBytes(byteArrayOf(), 199)
            )
        }
    }

    companion object {
        /**
         * JvmField exposes the tag as a plain static field to Java callers.
         */
        @JvmField
        val adTag: String = StringDecoder.decodeBytes(byteArrayOf(), 177)

        private fun loadAd(placementId: String, holder: AdListenerHolder) {
            Logger2.SharedValue.log(
                ByteStringCodec.decode(byteArrayOf(), 137),
                ByteStringCodec.decode(byteArrayOf(), 93) + placementId
            )
            // loadData runs inside also, before the assignment, so nativeAd is set only after
            // loadData returns; onADLoaded needs it set by the time it runs.
            holder.nativeAd = NativeUnifiedAD(
                AppUtils.getContext(),
                placementId,
                holder.unifiedListener
            ).also { it.loadData(1) }
        }

        private fun bindAdToContainer(
            settings: RequestBuilder,
            data: NativeUnifiedADData,
            holder: AdListenerHolder,
            container: AdViewHolder
        ) {
            val bannerContainer = container.bannerContainer
            // Without a banner container, or with an empty one, the method logs and returns
            // without binding.
            if (bannerContainer == null) {
                Logger2.SharedValue.log(
                    ByteStringCodec.decode(byteArrayOf(), 222),
                    StringDecoder.decodeBytes(byteArrayOf(), 66)
                )
                return
            }
            if (bannerContainer.childCount <= 0) {
                Logger2.SharedValue.log(
                    ByteStringCodec.decode(byteArrayOf(), 64),
                    ByteStringCodec.decode(byteArrayOf(), 32)
                )
                return
            }

            Logger2.SharedValue.log(
                StringDecoder.decodeBytes(byteArrayOf(), 142),
                ByteStringCodec.decode(byteArrayOf(), 185) + bannerContainer.childCount
            )
            // 把原有子视图移入 NativeAdContainer，GDT 要求广告视图位于该容器内
            val childViews = ArrayList<View>()
            // Children are copied first because removing them shifts the indexes.
            for (index in 0 until bannerContainer.childCount) {
                childViews.add(bannerContainer.getChildAt(index))
            }

            // Each child must lose its parent before wrapper.addView, since Android rejects adding
            // a view that already has a parent.
            bannerContainer.removeAllViews()
            val wrapper = NativeAdContainer(settings.getContextOrDefault())
            for (child in childViews) {
                wrapper.addView(child)
            }

            // The wrapper fills the banner container, so the moved children keep the full area.
            bannerContainer.addView(
                wrapper,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )

            // The wrapper holding the moved views, the shared layoutParams and the holder's
            // containerView are handed to the SDK together.
            data.bindAdToView(
                settings.getContextOrDefault(),
                wrapper,
                holder.layoutParams,
                container.containerView
            )
        }
    }
}
