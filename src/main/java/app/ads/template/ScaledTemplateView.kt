/*
 * Renders a native ad from an ImageTextBinding whose image view is resized by a scale factor
 * during inflation. The getters read the lateinit binding, so getRoot must run first. setScale
 * only affects later getRoot calls, because sizes are computed once per inflation. The image
 * doubles as the close view while AppInfoProvider is not ready.
 */
package app.ads.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.ads.nativeview2.BaseNativeAdRenderer
import app.telvezo.AppInfoProvider
import app.settings.model.PopupItem
import app.ui.binding2.ImageTextBinding

class ScaledTemplateView(
    private var scale: Float
) : BaseNativeAdRenderer() {

    private lateinit var binding: ImageTextBinding

    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun getScale(): Float = scale

    override fun getTitleView(): TextView = binding.label

    override fun getDescView(): TextView? = null

    override fun getCloseView(): View? {
        // When isReady() is false the image is offered as the close view; once ready, no close
        // view is returned.
        if (!AppInfoProvider.instance.isReady()) return binding.image
        return null
    }

    override fun getMediaContainer(): ViewGroup = binding.frame

    override fun getRoot(
        context: Context,
        parent: ViewGroup,
        item: PopupItem
    ): View {
        this.binding = ImageTextBinding.inflateIntoDefault(
            LayoutInflater.from(context),
            parent,
            false
        )
        // Multiplies the layout's width and height by scale and truncates: width 40 with scale 1.5
        // gives 60, and 45 with scale 0.5 gives 22.
        binding.image.apply {
            layoutParams.apply {
                width = (width * scale).toInt()
                height = (height * scale).toInt()
            }.also {
                // Reassigning layoutParams makes the view request a new layout with the changed
                // size.
                layoutParams = it
            }
        }
        return binding.root
    }

}
