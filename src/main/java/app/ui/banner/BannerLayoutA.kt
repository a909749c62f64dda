/*
 * Renders a native ad by inflating its own binding in getRoot. The base renderer then gets the
 * logo, title, action button, mark, media container and close views from that binding.
 */
package app.ui.banner

import android.content.Context
import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.settings.model.PopupItem
import app.ads.nativeview2.BaseNativeAdRenderer
import app.core.feature.main.databinding.AdapterFactory

class BannerLayoutA : BaseNativeAdRenderer() {
    /**
     * Stays null until getRoot runs, so every view getter returns null before then. Each getRoot
     * call replaces it with a fresh inflation.
     */
    private var binding: AdapterFactory? = null
    override fun getRoot(
        context: Context,
        group: ViewGroup,
        item: PopupItem
    ): View {
        // Passing false uses group only for layout parameters and leaves attaching the returned
        // root to the caller.
        binding = AdapterFactory.inflate(LayoutInflater.from(context), group, false)
        return binding!!.root
    }

    override fun getLogoView(): ImageView? {
        return binding?.logoView
    }

    override fun getTitleView(): TextView? {
        return binding?.titleText
    }

    override fun getActionButtonView(): TextView? {
        return binding?.actionButton
    }

    override fun getMarkView(): View? {
        return binding?.markView
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding?.mediaContainer
    }

    override fun getLayoutId() = R.layout.gv8

    override fun getCloseView(): View? {
        return binding?.closeView
    }

}
