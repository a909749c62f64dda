/*
 * Supplies a media native-ad layout to BaseNativeAdRenderer, with media container, logo, title,
 * action button and close views, and no icon or description override.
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
import app.ui.banner.binding.MediaBannerBinding

class MediaBannerView : BaseNativeAdRenderer() {

    private lateinit var binding: MediaBannerBinding

    override fun getRoot(context: Context, parent: ViewGroup, data: PopupItem): View {
        // The root is not attached to parent, so the caller adds it; each call replaces the
        // binding that the getters read from.
        binding = MediaBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.container
    }

    override fun getLogoView(): ImageView {
        return binding.logoImage
    }

    override fun getTitleView(): TextView {
        return binding.titleText
    }

    override fun getActionButtonView(): TextView {
        return binding.actionButton
    }

    override fun getCloseView(): View {
        return binding.closeButton
    }

}
