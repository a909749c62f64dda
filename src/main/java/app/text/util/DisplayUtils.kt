/*
 * Converts between pixels and density- or font-scaled units, and measures a view outside of layout
 * to find its size. Every conversion reads the display metrics through resources4 at call time, so
 * the application held by AppHolder must already be available. The width and height getters each
 * run a full measureView pass and pick one slot of its result.
 */
package app.text.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.base.AppHolder

/**
 * Pixel / density helpers + view-measurement.
 */
object DisplayUtils {

    /**
     * Adding 0.5 before truncation rounds to the nearest integer for non-negative input: 10 dp at
     * density 2.75 gives 27.5 + 0.5, which becomes 28 px.
     */
    fun dpToPx(dp: Float): Int = (dp * resources4.displayMetrics.density + 0.5f).toInt()

    fun pxToDp(px: Float): Int = (px / resources4.displayMetrics.density + 0.5f).toInt()

    fun pxToSp(px: Float): Int = (px / resources4.displayMetrics.scaledDensity + 0.5f).toInt()

    fun spToPx(sp: Float): Int = (sp * resources4.displayMetrics.scaledDensity + 0.5f).toInt()

    fun getMeasuredHeight(view: View): Int = measureView(view)[1]

    fun getMeasuredWidth(view: View): Int = measureView(view)[0]

    fun convertUnit(value: Float, unit: Int): Float {
        val dm = resources4.displayMetrics
        return when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> value
            TypedValue.COMPLEX_UNIT_DIP -> value * dm.density
            // 72 points make one inch, so 72 pt at an xdpi of 320 gives 320 px. Any unit not
            // listed gives 0.
            TypedValue.COMPLEX_UNIT_PT -> value * dm.xdpi * (1.0f / 72.0f)
            TypedValue.COMPLEX_UNIT_IN -> value * dm.xdpi
            TypedValue.COMPLEX_UNIT_MM -> value * dm.xdpi * (1.0f / 25.4f)
            TypedValue.COMPLEX_UNIT_SP -> value * dm.scaledDensity
            else -> 0f
        }
    }

    fun measureView(view: View): IntArray {
        var layoutParams: ViewGroup.LayoutParams? = view.layoutParams
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // A parent spec of 0 means unspecified with no size. A fixed width becomes exact, while
        // MATCH_PARENT or WRAP_CONTENT leave the width unconstrained.
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width)
        val h = layoutParams.height
        // Heights of zero, MATCH_PARENT and WRAP_CONTENT all fall to unspecified, so the view
        // reports the height of its content.
        val heightSpec = if (h > 0)
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        else
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    val resources4: Resources
        get() = AppHolder.application.resources
}
