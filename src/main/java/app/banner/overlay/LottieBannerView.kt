/*
 * Renders a native ad banner whose layout includes a Lottie animation, through the
 * BaseNativeAdRenderer hooks. getRoot inflates the AdHost binding, starts the animation and keeps
 * the binding. The getters then return its close, media, title, description, icon and logo views.
 * Call getRoot first, because every getter reads the lateinit binding.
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
import app.ui.banner.binding.AdHost

class LottieBannerView : BaseNativeAdRenderer() {

    private lateinit var binding: AdHost

    override fun getRoot(context: Context, container: ViewGroup, popupItem: PopupItem): View {
        binding = AdHost.inflate(LayoutInflater.from(context), container, false)
        // Looping Lottie animation shown in the banner
        binding.animationView.apply {
            setAnimation(R.raw.grc)
            // -1 is Lottie's infinite repeat count, so the animation restarts with no end until it
            // is stopped.
            repeatCount = -1
            playAnimation()
        }
        return binding.root
    }

    override fun getCloseView(): View? {
        return binding.closeView
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

    override fun getTitleView(): TextView? {
        return binding.titleView
    }

    override fun getDescView(): TextView? {
        return binding.descView
    }

    override fun getIconView(): ImageView? {
        return binding.iconView
    }

    override fun getLogoView(): ImageView? {
        return binding.logoView
    }

    override fun getLayoutId(): Int = R.layout.gu5


}
