/*
 * Converts between pixels and dp or sp units using the system display metrics, and measures a view
 * outside a layout pass to get its natural size. The int conversions round to nearest by adding
 * 0.5 before truncating. measureView builds specs from the view's layout params, and the two
 * getMeasured helpers pick width or height from its result.
 */
package app.process.util

import android.content.res.Resources
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.COMPLEX_UNIT_IN
import android.util.TypedValue.COMPLEX_UNIT_MM
import android.util.TypedValue.COMPLEX_UNIT_PT
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.getChildMeasureSpec

object DisplayUtils{

    fun spToPx(sp: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        // For example, 14 sp at scaledDensity 1.5 gives 21 + 0.5, which truncates to 21.
        return (sp * fontScale + 0.5f).toInt()
    }

    fun getMeasuredWidth(view: View): Int {
        return measureView(view)[0];
    }

    fun convertUnit(value: Float, unit: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        return when (unit) {
            COMPLEX_UNIT_PX -> value
            COMPLEX_UNIT_DIP -> value * metrics.density
            COMPLEX_UNIT_SP -> value * metrics.scaledDensity
            // A point is 1/72 inch and a millimetre 1/25.4 inch, so both scale by the horizontal
            // dpi. Any unknown unit yields 0.
            COMPLEX_UNIT_PT -> value * metrics.xdpi * (1.0f / 72)
            COMPLEX_UNIT_IN -> value * metrics.xdpi
            COMPLEX_UNIT_MM -> value * metrics.xdpi * (1.0f / 25.4f)
            else -> 0f
        }
    }

    fun getMeasuredHeight(view: View): Int {
        return measureView(view)[1]
    }
     fun pxToSp(px: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (px / fontScale + 0.5f).toInt()
    }
    

    fun dpToPx(dp: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

     fun pxToDp(px: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (px / scale + 0.5f).toInt()
    }

    fun measureView(view: View): IntArray {
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
        val widthSpec =
            getChildMeasureSpec(0, 0, lp.width)
        val height = lp.height
        val heightSpec: Int
        // Only a positive height is fixed. Zero, MATCH_PARENT and WRAP_CONTENT all measure with no
        // height limit.
        heightSpec = if (height > 0) {
            makeMeasureSpec(height, EXACTLY)
        } else {
            makeMeasureSpec(0, UNSPECIFIED)
        }
        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }
}
