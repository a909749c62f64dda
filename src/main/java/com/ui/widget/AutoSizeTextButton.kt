package com.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.ui.text.autosize.LiveTextSizer

/**
 * Button whose text size is handled by a [LiveTextSizer] while it is attached to a window.
 */
class AutoSizeTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private val autoSizer = LiveTextSizer(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            autoSizer.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            autoSizer.detach()
        }
    }

    /** Set base text size */
    fun setBaseTextSize(sp: Float) {
        autoSizer.setTextSizeSp(sp)
    }
    
    /** Set base text size with custom unit */
    fun setBaseTextSize(unit: Int, size: Float) {
        autoSizer.setTextSize(unit, size)
    }
}
