/*
 * Attaches a native ad to a host view when a request is sent. It reuses or fetches the ad data,
 * reuses or picks a view binder, reuses or builds the ad view, and then makes that view the only
 * child of the host's parent. The data and the binder are cached on the RequestBuilder, and the
 * view is cached on the binder, so a repeat send skips fetching, choosing and inflating.
 * Subclasses supply the data and the priority, slot, request and readiness checks; any exception
 * turns into an onAdError call and a false result.
 */
package ads.banner.presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.sdk.core.view.AdViewBinder
import app.ads.sdk.core.view.ImageTextItemView
import app.ads.sdk.core.view.PaddedItemView
import app.bundle.store.Bundle2
import app.device.info2.SharedValue
import app.device.params.CodedException
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.device.params.RowItem
import app.init.config.InitException
import app.process.util.DisplayUtils
import app.ads.sdk.core.timer.AspectRatioLayout
import app.state.view.ViewHost
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

abstract class AdPresenter(private val mAdHost: EventParams) : AdHost(mAdHost) {

    companion object {
        @JvmField
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 84)
    }

    @Deprecated("use getNativeData2")
    @Throws(InitException::class, CodedException::class)
    open fun getNativeData(listener: RequestBuilder): RowItem {
        // The base version always throws, so a subclass must override this or fetchNativeData, or
        // every uncached load fails.
        throw InitException(StringDecrypt.decrypt2(byteArrayOf(), 156))
    }

    /**
     * По умолчанию делегирует устаревшему getNativeData
     */
    @Throws(InitException::class, CodedException::class)
    open fun fetchNativeData(listener: RequestBuilder, wrapper: ViewHost): RowItem {
        return this.getNativeData(listener)
    }

    open fun getAdHost(): EventParams {
        return mAdHost
    }

    open fun logLoad(listener: RequestBuilder) {
        SharedValue.log(StringDecrypt.decrypt2(byteArrayOf(), 45), StringDecrypt.decrypt2(byteArrayOf(), 102))
    }

    override fun sendRequest(listener: RequestBuilder, bundle: Bundle2?, wrapper: ViewHost): Boolean {
        // The logged span comes from cached data and reads null on a first send, before anything
        // is cached.
        SharedValue.log(StringDecrypt.decrypt2(byteArrayOf(), 202), StringDecoder.decodeBytes(byteArrayOf(), 9) + listener.callback?.getSpan())
        return tryAttachAd(listener, wrapper)
    }

    private fun tryAttachAd(listener: RequestBuilder, wrapper: ViewHost): Boolean {
        return try {
            // Cached data wins. Only when it is null is new data fetched, labelled, given a click
            // listener and stored back on the request.
            var nativeData: RowItem? = listener.callback
            logLoad(listener)

            if (nativeData == null) {
                nativeData = fetchNativeData(listener, wrapper)

                nativeData.setNote(listener.params.label)
                // A click closes the host wrapper first and then reports onAdClose.
                nativeData.setClickListener { view ->
                    wrapper.close()
                    onAdClose()
                }

                listener.callback = nativeData
            }

            // The binder is cached in parentSession too, so the one chosen on the first send stays
            // even if a later span would pick another.
            var renderer: AdViewBinder? = listener.parentSession

            if (renderer == null) {
                renderer = pickRenderer(listener, nativeData)
                listener.parentSession = renderer
            }

            var adView: View? = renderer.getView()

            if (adView == null) {
                // The host's activity is preferred; the request's context is used only when there
                // is no activity.
                val ctx = wrapper.getActivity() ?: listener.getContextOrDefault()
                adView = buildAdView(ctx, renderer, nativeData)
                renderer.setView(adView)
            }

            (adView.parent as? ViewGroup)?.removeView(adView)

            // The host's parent container is emptied before the ad view is added. If the host has
            // no parent, nothing is attached, yet the method still returns true.
            wrapper.getParent()?.removeAllViews()
            wrapper.getParent()?.addView(adView)

            // A cached view that is not a ViewGroup is attached without bindAd being called.
            if (adView is ViewGroup) {
                renderer.bindAd(nativeData)
            }
            true
        } catch (ex: Exception) {
            SharedValue.logError(StringDecrypt.decrypt2(byteArrayOf(), 107), StringDecrypt.decrypt2(byteArrayOf(), 54), ex)
            // A CodedException keeps its own code. Any other exception, such as a
            // NullPointerException, reports 500303, with its message, or an empty string, placed
            // before the closing bracket.
            val errCode = if (ex is CodedException) ex.code else 500303
            onAdError(errCode, StringDecoder.decodeBytes(byteArrayOf(), 249) + (ex.message ?: "") + "]")
            false
        }
    }

    private fun pickRenderer(listener: RequestBuilder, nativeData: RowItem): AdViewBinder {
        // A span of 4 uses the request's fallbackSession or a new PaddedItemView. Any other span
        // uses the request's session or a new ImageTextItemView.
        return if (nativeData.getSpan() == 4) {
            listener.fallbackSession ?: PaddedItemView()
        } else {
            listener.session ?: ImageTextItemView()
        }
    }

    private fun buildAdView(ctx: Context, renderer: AdViewBinder, nativeData: RowItem): View {
        val container = AspectRatioLayout(ctx)
        container.setLayoutParams(ViewGroup.MarginLayoutParams(-1, -2))

        val sizeConfig = renderer.getViewSize(ctx)
        container.setMaxSize(sizeConfig)

        val inflatedView = renderer.inflateInto(ctx, container, nativeData)
        // The inflated view's padding moves onto the container and is then cleared, so it applies
        // once, at the container's edge, inside the maximum size set above.
        container.setPadding(inflatedView.getPaddingStart(), inflatedView.getPaddingTop(), inflatedView.getPaddingEnd(), inflatedView.getPaddingBottom())

        inflatedView.setPadding(0, 0, 0, 0)
        container.setContent(inflatedView, nativeData.getIndex(), nativeData.getPosition(), nativeData.getSpan())

        // A note view is added only for spans other than 4, and only if the binder returns one. It
        // is 14 dp high and added after the content.
        if (nativeData.getSpan() != 4) {
            val noteView = renderer.inflateView(ctx, nativeData)
            if (noteView != null) {
                val lp = FrameLayout.LayoutParams(-2, DisplayUtils.dpToPx(14.0f))
                lp.gravity = 8388693
                container.addView(noteView, lp as ViewGroup.LayoutParams)
            }
        }

        return container
    }

    /**
     * These checks are left abstract for each concrete presenter to supply.
     */
    abstract override fun getPriority(): Int

    abstract override fun isSlotValid(pos: Int): Boolean

    abstract override fun checkRequest(sendStatus: Int, reason: Int, tag: String): Boolean

    abstract override fun isReady(): Boolean
}
