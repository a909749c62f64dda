/*
 * Supplies the layout for a native ad renderer: getRoot inflates an ImageButtonBinding, and each
 * getter hands one of its views to BaseNativeAdRenderer to fill. getRoot must run before any
 * getter, or the lateinit binding throws UninitializedPropertyAccessException.
 */
package app.ads.template.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativeview2.BaseNativeAdRenderer
import app.settings.model.PopupItem
import app.ui.binding2.ImageButtonBinding

class AdapterFactory: BaseNativeAdRenderer() {

    private lateinit var binding: ImageButtonBinding

    override fun getRoot(context: Context, parent: ViewGroup, adItem: PopupItem): View {
        // Each call replaces the binding, so the getters always refer to the most recently
        // inflated root; attachToRoot is false because the root is returned to the caller.
        binding =
            ImageButtonBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
    override fun getMediaContainer(): ViewGroup {
        return binding.contentFrame
    }

    override fun getTitleView(): TextView {
        return binding.footerText
    }

    override fun getDescView(): TextView {
        return binding.subtitleText
    }

    override fun getIconView(): ImageView {
        return binding.avatar
    }

    override fun getActionButtonView(): TextView {
        return binding.titleText
    }

    override fun getLogoView(): ImageView {
        return binding.actionPanel
    }

    override fun getCloseView(): View {
        return binding.closeButton
    }
}
