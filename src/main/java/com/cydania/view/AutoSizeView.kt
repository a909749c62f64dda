/*
 * A view whose width follows the usual default sizing from the measure spec, while its height is
 * always the status bar height from WindowHelper, whatever height spec it is given.
 */
package com.cydania.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.common.notice.WindowHelper

class AutoSizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, WindowHelper.getStatusBarHeight(context))
    }
}
