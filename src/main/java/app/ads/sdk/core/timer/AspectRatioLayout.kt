/*
 * Hosts one child whose natural size is given, and either caps it with a maximum size or scales it
 * to fill the width. In layout mode 4 with a positive content size, measuring derives a scale from
 * the padded width and a height from the content's aspect ratio. Layout then places the child at
 * natural size and resizes it with scaleX and scaleY. Other modes defer to FrameLayout, with
 * maxSize applied as AT_MOST specs.
 */
package app.ads.sdk.core.timer

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import app.text.decrypt.StringDecrypt

internal class AspectRatioLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var contentWidth   = 0
    private var contentHeight  = 0
    private var scale          = 1f
    private var layoutMode     = 0
    private var maxSize: Size? = null

    /**
     * Adds [content] as the child with its natural [width]×[height] size.
     * With [layoutMode] 4 the child is scaled to fit this view's width.
     */
    fun setContent(content: View, width: Int, height: Int, layoutMode: Int) {
        contentWidth = width
        contentHeight = height
        this.layoutMode = layoutMode
        // Reset so a factor left over from earlier content is not applied; measureScaled sets the
        // real value.
        scale = 1f
        addView(content)
    }

    fun setMaxSize(size: Size) {
        maxSize = size
        requestLayout()
    }

    /**
     * Whether the child is scaled: mode 4 with a known content size.
     */
    private val usesScaling get() = layoutMode == 4 && contentWidth > 0 && contentHeight > 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (usesScaling) {
            measureScaled(widthSpec, heightSpec)
        } else {
            // Copied to a local so the nullable property can be smart-cast; a zero or negative
            // dimension leaves that spec unchanged.
            val mz = maxSize
            super.onMeasure(
                if (mz != null && mz.width  > 0) MeasureSpec.makeMeasureSpec(mz.width,  MeasureSpec.AT_MOST) else widthSpec,
                if (mz != null && mz.height > 0) MeasureSpec.makeMeasureSpec(mz.height, MeasureSpec.AT_MOST) else heightSpec
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (usesScaling) layoutScaled(left, top, right, bottom)
        else super.onLayout(changed, left, top, right, bottom)
    }

    // Scale follows the padded width; the height follows the content's aspect ratio.
    private fun measureScaled(widthSpec: Int, heightSpec: Int) {
        val child = getChildAt(0) ?: return
        val w = getDefaultSize(suggestedMinimumWidth, widthSpec)
        val viewportW = (w - (paddingStart + paddingEnd)).toFloat()
        // With width 320, padding 10 and 10, and contentWidth 600, the viewport is 300 and scale
        // is 0.5; contentHeight 400 then gives a height of 200 plus padding.
        scale = viewportW / contentWidth
        val finalContentHeight = (contentHeight * scale).toInt()
        val totalHeight = finalContentHeight + paddingTop + paddingBottom
        setMeasuredDimension(w, totalHeight)
        // The child keeps its natural size; the visible resize comes only from the scale set in
        // layoutScaled.
        child.measure(
            MeasureSpec.makeMeasureSpec(contentWidth,  MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        )
    }

    // Lays the unscaled child out centered on the padded area, then scales it around its center.
    private fun layoutScaled(left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return
        val w = right - left
        val h = bottom - top
        val contentW = w - paddingStart - paddingEnd
        val contentH = h - paddingTop - paddingBottom
        // With the numbers above, excessX is (600-300)/2 = 150, so the child spans -140 to 460 and
        // its center matches the padded area's; integer division drops half a pixel when the
        // difference is odd.
        val excessX = ((contentWidth  - contentW) / 2)
        val excessY = ((contentHeight - contentH) / 2)
        val childLeft   = paddingStart  - excessX
        val childTop    = paddingTop    - excessY
        val childRight  = w + excessX   - paddingEnd
        val childBottom = h + excessY   - paddingBottom
        // View scaling pivots on the child's center by default, so the scaled child stays
        // centered.
        child.scaleX = scale
        child.scaleY = scale
        child.layout(childLeft, childTop, childRight, childBottom)
    }

    companion object { @JvmField val TAG = StringDecrypt.decrypt(byteArrayOf(), 157) }
}
