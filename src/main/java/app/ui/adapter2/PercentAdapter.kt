/*
 * Binds Float values to list rows and shows each one as a whole percentage, with the first row
 * styled apart from the others. The init block calls cacheSize with a view id. convert hands every
 * item to bindProgress, which sets the divider visibility, text color, text, tint, sizes and title
 * scaling through the row's data binding. resolveThemeColor is a separate theme lookup that this
 * adapter's own code does not call.
 */
package app.ui.adapter2

import android.app.Activity
import android.graphics.Color
import android.mhlife.bigver.R
import android.util.TypedValue
import android.view.View
import app.android.util.ThemeColorUtils
import app.base.ImageLoader
import app.binding.anim.BaseBindingAdapter
import app.cache.storage.BaseAdLoader
import app.text.decrypt.StringDecrypt
import app.ui.binding4.likeButton
import com.b.x.StringDecoder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import kotlin.math.roundToInt

class PercentAdapter : BaseBindingAdapter<Float, BaseDataBindingHolder<likeButton>>(R.layout.uhf) {

    init {
        cacheSize(R.id.fxa)
    }

    override fun convert(holder: BaseDataBindingHolder<likeButton>, item: Float) {
        bindProgress(holder, item)
    }

    fun bindProgress(holder: BaseDataBindingHolder<likeButton>, value: Float) {
        // When dataBinding is null, the row is left as it was.
        holder.dataBinding?.apply {
            // The first row is styled differently and has no divider
            val isTop = holder.adapterPosition == 0
            divider.visibility = if (isTop) View.GONE else View.VISIBLE
            percentText.setTextColor(
                if (isTop) {
                    Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(111, 53, 67, 104, 110, 54, 83, 112, 105, 65, 61, 61, 10), 140))
                } else {
                    Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(115, 52, 75, 48, 43, 56, 101, 47, 54, 119, 61, 61, 10), 18))
                }
            )
            percentText.text = if (isTop) {
                // The value is treated as a fraction. For example, 0.456 times 100 is 45.6, which
                // rounds to 46 and is placed between two decoded strings.
                StringDecoder.decodeBytes(byteArrayOf(), 65) + "${(value * 100).roundToInt()}" + StringDecrypt.decrypt2(byteArrayOf(), 63)
            } else {
                // Other rows end with a literal percent sign, so 0.2 shows as "20%".
                StringDecoder.decodeBytes(byteArrayOf(), 14) + "${(value * 100).roundToInt()}%"
            }
            // The tint uses the accent color resolved from the adapter's context and is applied
            // only when the composed text contains the decoded marker.
            if (percentText.text.contains(StringDecoder.decodeBytes(byteArrayOf(), 106))) {
                ImageLoader.setTint(percentText, ThemeColorUtils.resolveAccentColor(this@PercentAdapter.context))
            }
            // These sizes are set in sp on every bind, so a recycled row gets the same fixed sizes
            // whatever its position.
            percentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            divider.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            BaseAdLoader.applyTextScale(titleText, value)
        }
    }

    // Resolves a color attribute from the activity's theme
    fun resolveThemeColor(activity: Activity, attr: Int): Int {
        val typedArray = activity.obtainStyledAttributes(intArrayOf(attr))
        // Index 0 is the only attribute requested, and the result is 0 if the theme does not
        // define it.
        val result = typedArray.getColor(0, 0)
        // The array is recycled only after the color has been read from it.
        typedArray.recycle()
        return result
    }
}
