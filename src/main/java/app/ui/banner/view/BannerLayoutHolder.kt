/*
 * Renders a native ad item with a layout inflated from a view binding, handing the base renderer
 * its title, description, icon, action and close views. getRoot inflates and stores the binding,
 * so it must run before any view getter, which would otherwise hit the uninitialized lateinit
 * field.
 */
package app.ui.banner.view

import android.content.Context
import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.feature.core.databinding.AbstractItemBinding
import app.settings.model.PopupItem
import app.ads.nativeview2.BaseNativeAdRenderer

class BannerLayoutHolder(var scale: Float = 1f) : BaseNativeAdRenderer() {
    /**
     * Replaced on every getRoot call, so the getters return views of the most recently inflated
     * layout.
     */
    lateinit var binding: AbstractItemBinding
    override fun getActionButtonView(): TextView {
        return binding.actionText
    }

    override fun getCloseView(): View {
        return binding.closeImage
    }

    override fun getDescView(): TextView {
        return binding.subtitleText
    }

    override fun getIconView(): ImageView {
        return binding.iconImage
    }

    override fun getRoot(context: Context, adView: ViewGroup, item: PopupItem): View {
        binding = AbstractItemBinding.inflate(LayoutInflater.from(context), adView, false)

        // Resize the close view by the configured scale factor
        binding.closeImage.layoutParams.let {
            // With width 40 and scale 1.5 the width becomes 60; toInt truncates fractions, so 25
            // at 1.5 gives 37.
            it.width = (it.width * scale).toInt()
            it.height = (it.height * scale).toInt()
            binding.closeImage.layoutParams = it
        }


        return binding.root
    }

    override fun getTitleView(): TextView {
        return binding.titleText
    }

    override fun registerView(context: Context, adRoot: ViewGroup, item: PopupItem) {
        super.registerView(context, adRoot, item)
        item.clickListener?.let { }

    }

    override fun getLayoutId(): Int {
        return R.layout.faa
    }



}
