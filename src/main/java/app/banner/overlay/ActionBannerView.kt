/*
 * Supplies a native ad banner layout to BaseNativeAdRenderer. getRoot inflates the diskCacheLimit
 * binding and keeps it. Each getter then returns one view from that binding for the base class to
 * fill. getRoot must run before any getter, because they all read the lateinit binding.
 */
package app.banner.overlay

import android.content.Context
import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.ads.nativeview2.BaseNativeAdRenderer
import app.settings.model.PopupItem
import app.ui.banner.binding.diskCacheLimit

class ActionBannerView: BaseNativeAdRenderer() {
    /**
     * Set only in getRoot; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: diskCacheLimit

    override fun getRoot(
        context: Context,
        container: ViewGroup,
        popupItem: PopupItem
    ): View {
        // attachToRoot is false, so the inflated root is returned unattached and container only
        // supplies layout parameters.
        binding = diskCacheLimit.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun getCloseView(): View {
        return binding.closeView
    }

    override fun getActionButtonView(): TextView? {
        return binding.actionButtonView
    }

    override fun getTitleView(): TextView? {
        return binding.titleView
    }

    override fun getDescView(): TextView? {
        return binding.descView
    }

    override fun getLogoView(): ImageView? {
        return binding.logoView
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }

    override fun getLayoutId(): Int {
        return R.layout.a43
    }
}
