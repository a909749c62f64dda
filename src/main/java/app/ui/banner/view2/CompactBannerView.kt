/*
 * Supplies a compact native-ad layout to BaseNativeAdRenderer, with icon, title, description,
 * action button and close views. getRoot inflates the layout and each other override returns a
 * view from that binding, so getRoot must run first.
 */
package app.ui.banner.view2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativeview2.BaseNativeAdRenderer
import app.settings.model.PopupItem
import app.ui.banner.binding.CompactBannerBinding

class CompactBannerView : BaseNativeAdRenderer() {

    /**
     * Set only by getRoot; calling any getter before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CompactBannerBinding

    override fun getRoot(context: Context, parent: ViewGroup, data: PopupItem): View {
        binding = CompactBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getIconView(): ImageView {
        return binding.iconImage
    }

    override fun getTitleView(): TextView {
        return binding.titleText
    }

    override fun getDescView(): TextView {
        return binding.descText
    }

    override fun getActionButtonView(): TextView {
        return binding.actionButton
    }

    override fun getCloseView(): View {
        return binding.closeButton
    }

}
