/*
 * Keeps a TextView's text size equal to a base pixel size times the shared scale factor.
 * onAttachedToWindow and onDetachedFromWindow must be paired, because observeForever keeps the
 * observer, and through it this manager and its view, until removed. Each new scale or base size
 * recomputes the size.
 */
package androidx.appcompat.widget.fontscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.Observer

/** Scales a text view's text size with the app's text size level while the view is attached. */
class FontScaleWidgetManager(
    private val view: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    /**
     * Starts from the view's own size at construction, already in pixels, so the scale factor
     * starts as 1.
     */
    private var baseTextSizePx: Float = view.textSize
    private var scale: Float = 1f
    private val observer = Observer<Float> { value ->
        scale = value
        apply()
    }

    fun onAttachedToWindow() {
        FontScaleManager.getInstance().fontScaleLiveData.observeForever(observer)
    }

    fun onDetachedFromWindow() {
        FontScaleManager.getInstance().fontScaleLiveData.removeObserver(observer)
    }

    /** The unscaled size in sp. */
    fun setBaseTextSize(textSize: Float) = setBaseTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

    fun setBaseTextSize(unit: Int, textSize: Float) {
        baseTextSizePx = TypedValue.applyDimension(unit, textSize, view.resources.displayMetrics)
        apply()
    }

    private fun apply() = view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSizePx * scale)
}
