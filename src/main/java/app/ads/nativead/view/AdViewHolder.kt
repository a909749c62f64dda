/*
 * Adapts a BaseNativeAdRenderer to the NativeAdViewBinder interface: most view getters read
 * directly from the renderer, while the banner container and the clickable views come from the
 * constructor.
 */
package app.ads.nativead.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativeview2.BaseNativeAdRenderer
import app.sdk.ads.nativead.view.NativeAdViewBinder

class AdViewHolder(
    private val model: BaseNativeAdRenderer,
    private val container: ViewGroup?,
    private val clickableViews: List<View>
) : NativeAdViewBinder {
    override fun getLayoutId(): Int = model.getLayoutId()
    /**
     * The binder's root view is the renderer's close view.
     */
    override fun getRootView(): View = model.getCloseView()
    override fun getBannerContainer(): ViewGroup? = container
    /**
     * The same clickable list also serves as the exposure views below.
     */
    override fun getContainerView(): List<View> = clickableViews
    override fun getImageContainer(): ViewGroup? = model.getMediaContainer()

    /**
     * No media view or close view is supplied, so both getters return null.
     */
    override fun getMediaView(): View? = null
    override fun getExposureViews(): List<View> = clickableViews
    override fun getCloseView(): View? = null
    override fun getIconView(): ImageView = model.getIconView()

    override fun getTitleView(): TextView = model.getTitleView()

    /**
     * The header maps to the renderer's action button view, and the button maps to its description
     * view.
     */
    override fun getHeaderView(): TextView? = model.getActionButtonView()

    override fun getButtonView(): TextView = model.getDescView()

    override fun getMarkView(): View? {

        return model.getMarkView()
    }

    fun getContainer(): ViewGroup? = container

    fun getClickableViews(): List<View> = clickableViews

    fun getModel(): BaseNativeAdRenderer = model
}
