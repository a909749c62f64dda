/*
 * Minimal native ad banner renderer: getRoot inflates the AppInfoProvider binding and stores it.
 * Only the close, media container and logo views are overridden for BaseNativeAdRenderer to use.
 * getRoot has to be called before those getters, which read the lateinit binding.
 */
package app.banner.overlay

import android.content.Context
import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import app.ads.nativeview2.BaseNativeAdRenderer
import app.settings.model.PopupItem
import app.ui.banner.binding.AppInfoProvider

class SimpleBannerView : BaseNativeAdRenderer() {

    private lateinit var binding: AppInfoProvider

    override fun getRoot(context: Context, container: ViewGroup, popupItem: PopupItem): View {
        binding = AppInfoProvider.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun getCloseView(): View? {
        return binding.closeView
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

    override fun getLogoView(): ImageView? {
        return binding.logoView
    }

    override fun getLayoutId() = R.layout.hab
}
