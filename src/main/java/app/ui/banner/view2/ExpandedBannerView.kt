/*
 * Supplies an expanded native-ad layout to BaseNativeAdRenderer and forwards cancel-button taps to
 * a caller-supplied listener. getRoot inflates the layout and wires that click, and the getters
 * return views from this binding.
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
import app.ui.banner.binding.ContentLayoutBinding

class ExpandedBannerView(var listener: View.OnClickListener?) : BaseNativeAdRenderer() {

    private lateinit var binding: ContentLayoutBinding

    override fun getRoot(context: Context, parent: ViewGroup, data: PopupItem): View {
        binding = ContentLayoutBinding.inflate(LayoutInflater.from(context), parent, false)

        // 클릭
        binding.cancelButton.setOnClickListener {
            // The listener is read at tap time, so reassigning it later changes what taps do;
            // while it is null, taps do nothing.
            listener?.onClick(it)
        }

        return binding.root
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.container
    }

    override fun getLogoView(): ImageView {
        return binding.iconImage
    }

    override fun getTitleView(): TextView {
        return binding.messageText
    }

    override fun getDescView(): TextView {
        return binding.subtitleText
    }

    override fun getActionButtonView(): TextView {
        // The action role is given the view named titleText, while the title role uses
        // messageText.
        return binding.titleText
    }

    override fun getCloseView(): View {
        return binding.backButton
    }

}
