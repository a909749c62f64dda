package com.app.splash

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.log2.Logger2
import app.text.decrypt.StringDecrypt

/**
 * ImageView that releases its drawable while detached and restores it when reattached
 */
class RecyclingImageView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    
    private var savedDrawable: Drawable? = null
    
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restore drawable when attached
        savedDrawable?.let {
            if (it is BitmapDrawable && (it.bitmap == null || it.bitmap.isRecycled)) {
                // Don't restore recycled bitmap
            } else {
                setImageDrawable(it)
            }
        }
    }
    
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keep the drawable and clear it while detached
        savedDrawable = drawable
        setImageDrawable(null)
    }
    
    public override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            // Log the failure and drop the drawable
            Logger2.logErrorFormatted(e, StringDecrypt.decrypt2(byteArrayOf(), 67))
            setImageDrawable(null)
        }
    }
}
