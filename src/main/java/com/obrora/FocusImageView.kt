/*
 * Shows a focus indicator image centred on a point inside a FrameLayout, then switches it to a
 * success or error image and hides it one second later. The three image resources come from XML
 * attributes at construction, and construction throws if any of them is missing. setFocusImg and
 * setFocusSucceedImg can replace two of them later. Callers use showAtPoint to place and animate
 * the view, then showSucceed or showError to end the cycle.
 */
package com.obrora

import android.content.Context
import android.graphics.Point
import android.mhlife.bigver.R
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder

class FocusImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Marks a missing resource id and matches the default that is passed to getResourceId.
     */
    private val unsetValue = -1

    private var focusImageRes = -1
    private var focusSucceedImageRes = -1
    private var errorImageRes = -1

    private val focusAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.p7w)
    private val handler = Handler()

    init {
        visibility = View.GONE
        // getResourceId indices refer to positions in this array: index 0 is ld3 (the error
        // image), 1 is d83 (the focus image) and 2 is ndg (the success image).
        context.obtainStyledAttributes(
            attrs, intArrayOf(R.attr.ld3, R.attr.d83, R.attr.ndg)
        ).apply {
            focusImageRes = getResourceId(1, -1)
            focusSucceedImageRes = getResourceId(2, -1)
            errorImageRes = getResourceId(0, -1)
            recycle()
        }

        if (focusImageRes == unsetValue || focusSucceedImageRes == unsetValue || errorImageRes == unsetValue) {
            throw RuntimeException(StringDecrypt.decrypt2(byteArrayOf(), 235))
        }
    }


    fun showAtPoint(point: Point) {
        if (focusImageRes == unsetValue || focusSucceedImageRes == unsetValue || errorImageRes == unsetValue) {
            throw RuntimeException(StringDecoder.decodeBytes(byteArrayOf(), 47))
        }

        // The cast requires the parent to be a FrameLayout. The margins centre the view on the
        // point: for point (200, 300) and an 80x80 view, leftMargin is 160 and topMargin is 260.
        val lp = layoutParams as FrameLayout.LayoutParams
        lp.topMargin = point.y - measuredHeight / 2
        lp.leftMargin = point.x - measuredWidth / 2
        this.layoutParams = lp
        visibility = View.VISIBLE

        setImageResource(focusImageRes)
        startAnimation(focusAnimation)
    }

    fun showError() {
        setImageResource(errorImageRes)
        handler.removeCallbacks(null, null)
        // The error image stays visible for 1000 ms before the view hides.
        handler.postDelayed({ hideErrorDelayed(this) }, 1000L)
    }

    fun showSucceed() {
        setImageResource(focusSucceedImageRes)
        handler.removeCallbacks(null, null)
        handler.postDelayed({ hideFocusDelayed(this) }, 1000L)
    }

    companion object {
        private fun hideFocusDelayed(view: FocusImageView) {
            view.visibility = View.GONE
        }

        private fun hideErrorDelayed(view: FocusImageView) {
            view.visibility = View.GONE
        }
    }

    fun setFocusImg(resId: Int) {
        focusImageRes = resId
    }

    fun setFocusSucceedImg(resId: Int) {
        focusSucceedImageRes = resId
    }
}
