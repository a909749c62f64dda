/*
 * Supplies a compact native-ad layout to BaseNativeAdRenderer. getRoot inflates and stores the
 * binding, and the getters return views from it, with null for the description and close views;
 * getRoot must run before any getter.
 */
package app.ads.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.ads.nativeview2.BaseNativeAdRenderer
import app.settings.model.PopupItem
import app.ui.binding2.CompactTemplateBinding

class AdTemplateView : BaseNativeAdRenderer() {

    /**
     * Set only in getRoot, and each call replaces it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CompactTemplateBinding

    override fun getTitleView(): TextView = binding.title

    override fun getDescView(): TextView? = null

    override fun getActionButtonView(): TextView = binding.actionButton

    override fun getLogoView(): ImageView = binding.logo

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun getCloseView(): View? = null

    override fun getRoot(
        context: Context,
        parent: ViewGroup,
        item: PopupItem
    ): View {
        // attachToRoot is false, so parent only supplies layout params and the caller attaches the
        // returned root.
        this.binding = CompactTemplateBinding.inflateIntoDefault(
            LayoutInflater.from(context),
            parent,
            false
        )
        return binding.root
    }

}
