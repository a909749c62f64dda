/*
 * Gives an ad template its layout and the views inside it: getRoot inflates AdRequestParams and
 * keeps the binding, and each getter then reads one view from that binding.
 */
package app.ui.ad2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativeview2.AdTemplateView
import app.settings.model.PopupItem
import app.ui.binding4.AdRequestParams

class AdContentView : AdTemplateView() {
    /**
     * Stays null until getRoot runs, so every getter returns null if called before then; each
     * later getRoot call replaces it with the newest layout.
     */
    private var binding: AdRequestParams? = null
    override fun getRoot(context: Context, container: ViewGroup, popup: PopupItem): View {
        val b = AdRequestParams.inflate(LayoutInflater.from(context), container, false)
        binding = b
        return b.root
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding?.mediaContainer
    }

    override fun getIconView(): ImageView? {
        return binding?.iconView
    }

    override fun getTitleView(): TextView? {
        return binding?.titleView
    }

    override fun getDescView(): TextView? {
        return binding?.descView
    }

    override fun getLogoView(): ImageView? {
        return binding?.logoView
    }

    override fun getCloseView(): View? {
        return binding?.closeView
    }
}
