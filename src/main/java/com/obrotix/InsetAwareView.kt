/*
 * A spacer whose height equals the top system-window inset. onApplyWindowInsets copies the insets
 * into systemInsets the first time a non-zero top arrives, logs them and requests layout.
 * onMeasure then reports the width spec's size and that top value as the height.
 */
package com.obrotix

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class InsetAwareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val systemInsets = Rect()

    // ================== 工具/辅助方法 ==================
    private inline fun measureSpecValue(
        spec: Int,
        block: (mode: Int, size: Int) -> Int
    ) = block(
        MeasureSpec.getMode(spec),
        MeasureSpec.getSize(spec)
    )

    // ================== 事件处理方法 ==================
    // 只记录第一次拿到的非零顶部 inset，高度随之变化
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {

        // After a positive top is stored, later insets are ignored, so the height stays fixed.
        // While top is still 0, each dispatch overwrites the stored insets.
        if (systemInsets.top > 0) {
            return insets
        }
        systemInsets.apply {
            left = insets.systemWindowInsetLeft
            top = insets.systemWindowInsetTop
            right = insets.systemWindowInsetRight
            bottom = insets.systemWindowInsetBottom
        }

        val message = StringDecrypt.decrypt(byteArrayOf(), 120) + systemInsets +
                StringDecoder.decodeBytes(byteArrayOf(), 162) + hashCode() +
                StringDecoder.decodeBytes(byteArrayOf(), 245) + insets.isConsumed
        Logger2.logInfo(message.toString())

        // For example, a stored top of 72 against a measured height of 0 triggers a re-measure,
        // and the view becomes 72px tall.
        if (systemInsets.top != (measuredHeight)) {
            requestLayout();
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthOutSize = measureSpecValue(
            widthMeasureSpec,
            block = { _, size -> size })

        measureSpecValue(
            widthMeasureSpec,
            block = { _, size -> size })

        // The height spec is ignored. The height is 0 until non-zero insets arrive.
        setMeasuredDimension(widthOutSize, systemInsets.top)
    }

    companion object {
        @JvmField
        val constantText = StringDecoder.decodeBytes(byteArrayOf(), 248)
    }
}
