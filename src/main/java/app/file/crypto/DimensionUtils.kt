/*
 * Converts sizes between pixels and density-scaled units using the system display metrics, and
 * measures a view outside layout. The dp and sp helpers read density or scaledDensity on every
 * call and round to whole pixels. The width and height getters each run a full measure pass
 * through measureView.
 */
package app.file.crypto

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

object DimensionUtils {

    /**
     * 把 sp 值转换成 px 值。
     */
    fun spToPx(spValue: Float): Int {
        val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
        // Adding 0.5 before the truncating toInt rounds non-negative values half up, so 10sp at
        // scaledDensity 2.75 gives 27.5 + 0.5 = 28.
        return (spValue * scaledDensity + 0.5f).toInt()
    }

    /**
     * 获取 View 测量后的宽度。
     */
    fun getMeasuredWidth(view: View): Int = measureView(view)[0]

    /**
     * 按单位写法换算尺寸。
     */
    fun convertUnit(value: Float, unitType: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        var result = value

        // Unknown unit codes give 0; with xdpi 320, code 3 turns 72 into 72 * 320 * 0.013888889 ≈
        // 320.
        return when (unitType) {
            0 -> result
            1 -> result * metrics.density
            2 -> result * metrics.scaledDensity
            3 -> result * metrics.xdpi * 0.013888889f
            4 -> result * metrics.xdpi
            5 -> result * metrics.xdpi * 0.03937008f
            else -> 0f
        }
    }

    /**
     * 获取 View 测量后的高度。
     */
    fun getMeasuredHeight(view: View): Int = measureView(view)[1]

    /**
     * 把 px 值转换成 sp 值。
     */
    fun pxToSp(pxValue: Float): Int {
        val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
        return (pxValue / scaledDensity + 0.5f).toInt()
    }

    /**
     * 把 dp 值转换成 px 值。
     */
    fun dpToPx(dpValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }

    /**
     * 把 px 值转换成 dp 值。
     */
    fun pxToDp(pxValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (pxValue / density + 0.5f).toInt()
    }

    /**
     * 测量 View 的宽高。
     */
    fun measureView(view: View): IntArray {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A parent spec of 0 means size 0 with no constraint, so a fixed layout width is measured
        // exactly and match or wrap widths stay unconstrained.
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width)
        val lpHeight = params.height

        // A layout height of 0 also falls to UNSPECIFIED, so the view reports its natural height.
        val heightSpec = if (lpHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }

        // Measuring overwrites the view's stored measured size as a side effect.
        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }
}
