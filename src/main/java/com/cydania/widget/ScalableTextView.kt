/*
 * A text view that hands its text sizing to a LiveTextSizer, attaching the sizer when the view
 * enters a window and detaching it when the view leaves. Both steps are skipped in edit mode. The
 * setBaseTextSize overloads pass sizes straight to the sizer.
 */
package com.cydania.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.text.decrypt.StringDecrypt
import app.ui.text.autosize.LiveTextSizer
import app.util2.AppLog2
import com.base.text.StringDecoder

class ScalableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 174)
    }

    /**
     * Receives the same attrs and defStyleAttr that the view was built with.
     */
    private val textSizeHelper = LiveTextSizer(this, context, attrs, defStyleAttr)

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLog2
            .logInfo(StringDecoder.decodeBytes(byteArrayOf(), 57), StringDecrypt.decrypt2(byteArrayOf(), 7))
        // isInEditMode is true in layout preview tools, so the sizer is never attached there.
        if (!isInEditMode) {
            textSizeHelper.attach()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog2
            .logInfo(StringDecoder.decodeBytes(byteArrayOf(), 245), StringDecrypt.decrypt2(byteArrayOf(), 63))
        if (!isInEditMode) {
            textSizeHelper.detach()
        }
    }

    fun setBaseTextSize(size: Float) {
        textSizeHelper.setTextSizeSp(size)
    }

    /**
     * Passes the caller's unit through with the size, unlike the one-argument form, which always
     * goes through setTextSizeSp.
     */
    fun setBaseTextSize(unit: Int, size: Float) {
        textSizeHelper.setTextSize(unit, size)
    }
}
