package app.ui.adapter2

import android.mhlife.bigver.R
import app.binding.anim.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.math.roundToInt

/** The font scales to choose from, each shown as a percentage. */
class ProgressItemAdapter : BaseBindingAdapter<Float, BaseViewHolder>(R.layout.tools_scale_item) {
    override fun convert(holder: BaseViewHolder, item: Float) {
        holder.setText(R.id.tools_scale_text, "${(item * 100).roundToInt()}%")
    }
}
