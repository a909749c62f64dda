/*
 * A blank view whose height follows the top system window inset, so it can reserve the space under
 * the status bar. onApplyWindowInsets stores the insets, and onMeasure reports the full width with
 * the stored top inset as the height.
 */
package com.braroza.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.b.x.StringDecoder

@Suppress("DEPRECATION")
class WindowInsetsView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    companion object {
        init {
            StringDecoder.decodeBytes(byteArrayOf(), 12)
        }
    }

    @JvmField
    val systemInsets = Rect()

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a positive top inset is stored, later insets are ignored and the height stays
        // fixed, while a zero top keeps accepting updates.
        if (this.systemInsets.top > 0) return insets
        this.systemInsets.left = insets.systemWindowInsetLeft
        this.systemInsets.top = insets.systemWindowInsetTop
        this.systemInsets.right = insets.systemWindowInsetRight
        this.systemInsets.bottom = insets.systemWindowInsetBottom
        // A new layout is requested only when the stored top differs from the current height, for
        // example top 72 against a measured height of 0.
        if (this.systemInsets.top != measuredHeight) requestLayout()
        return insets
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getMode(widthMeasureSpec)
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        val mode = View.MeasureSpec.getMode(widthMeasureSpec)
        val size2 = View.MeasureSpec.getSize(widthMeasureSpec)
        // The width is the spec size whatever its mode, and the height is the stored top inset.
        setMeasuredDimension(size, this.systemInsets.top)
    }
}
