/*
 * Binds each AdUnit to one row of the aq0 layout through data binding. It copies the item's title
 * and subtitle, title color, background and gravity into the row's views.
 */
package app.fragment.home

import android.mhlife.bigver.R
import app.binding.anim.BaseBindingAdapter
import app.support.ResourceHelper
import app.ui.binding.layout.LinearTextBaseBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AdContext : BaseBindingAdapter<AdUnit, BaseDataBindingHolder<LinearTextBaseBinding>>(R.layout.aq0) {
    override fun convert(helper: BaseDataBindingHolder<LinearTextBaseBinding>, item: AdUnit) {
        // When the holder has no data binding, the row is left unfilled.
        helper.dataBinding?.let { binding ->
            binding.titleText.text = item.title
            binding.subtitleText.text = item.subtitle
            // Only the title takes the item's color; the subtitle's color is not set here.
            binding.titleText.setTextColor(item.textColor)
            // background is a drawable resource id, resolved to a Drawable for each bound row.
            binding.linearLayout.background = ResourceHelper.getDrawable(item.background)
            // A single gravity value aligns both text lines alike.
            binding.titleText.gravity = item.gravity
            binding.subtitleText.gravity = item.gravity
        }
    }
}
