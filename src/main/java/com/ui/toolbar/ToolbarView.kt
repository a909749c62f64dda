/*
 * Inflates a data-bound image-and-text layout into this FrameLayout and offers chainable setters
 * for the title and back button. A click on the image always runs whatever backCallback holds at
 * that moment.
 */
package com.ui.toolbar

import android.content.Context
import android.mhlife.bigver.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.BaseImageTextBinding

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Passing true attaches the inflated layout as a child of this view, and this runs before the
     * init block that uses it.
     */
    val binding: BaseImageTextBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.g4_, this, true
    )

    /**
     * The default does nothing, so a click before a listener is set has no effect.
     */
    var backCallback: () -> Unit = {}

    init {
        // backCallback is read when the click happens, so a listener set later works without
        // registering again.
        binding.image.setOnClickListener { backCallback() }
    }

    fun setTitle(title: String): ToolbarView = apply { binding.text.text = title }
    fun setOnBackListener(listener: () -> Unit): ToolbarView = apply { backCallback = listener }
    fun setTitleSize(size: Float): ToolbarView = apply { binding.text.textSize = size }
    /**
     * Unlike the title setters, this returns Unit and can't be chained.
     */
    fun setBackIcon(resId: Int) { binding.image.setImageResource(resId) }
    fun setBackIconColor(color: Int) { binding.image.setColorFilter(color) }
}
