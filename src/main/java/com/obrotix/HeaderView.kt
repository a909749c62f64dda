/*
 * A compound title bar that inflates a data-bound layout into itself. It exposes setters for the
 * title text, size, colour and start margin, the background colour, the back-icon tint, and the
 * visibility and image of the left and right icons. Taps on the two icons run stored lambdas that
 * setClickActions replaces, so callers never attach listeners to the icon views themselves.
 */
package com.obrotix

import android.content.Context
import android.content.res.ColorStateList
import android.mhlife.bigver.R
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.module.common.databinding.pageSizeKb
import app.cache.storage.DimenConverter

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Passing true for attachToParent adds the inflated layout as this view's child.
     */
    private val binding = DataBindingUtil.inflate<pageSizeKb>(
        LayoutInflater.from(context),
        R.layout.mly,
        this,
        true
    )

    /**
     * Default no-ops keep taps harmless until setClickActions is called.
     */
    private var leftClickAction: () -> Unit = {}
    private var rightClickAction: () -> Unit = {}

    init {

        binding.leftIcon.setOnClickListener(::onLeftIconClick)
        binding.rightIcon.setOnClickListener(::onRightIconClick)
    }

    // ================== 事件处理方法 ==================
    private fun onRightIconClick(view: View) {
        
        rightClickAction()
    }

    private fun onLeftIconClick(view: View) {
        leftClickAction()
    }

    fun showRightIcon() {
        binding.rightIcon.visibility = View.VISIBLE
    }

    fun showLeftIcon() {
        binding.leftIcon.visibility = View.VISIBLE
    }

    fun setTitle(title: String, @ColorRes color: Int = R.color.lca) {

        binding.title.run {
            text = title
            setTextColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * Each call replaces both actions. An omitted argument resets that side to a no-op instead of
     * keeping the earlier action.
     */
    fun setClickActions(
        leftAction: () -> Unit = {},
        rightAction: () -> Unit = {}
    ) {
        leftClickAction = leftAction
        rightClickAction = rightAction
    }

    fun hideLeftIcon(animate: Boolean) {
        binding.leftIcon.visibility = View.GONE
    }

    /**
     *  @param colorOrRes If isColor is true, it's a raw color int. Otherwise, it's a color resource ID.
     */
    fun setHeaderBackground(@ColorRes colorOrRes: Int = R.color.lca, isColor: Boolean = false) {

        // With isColor true the value is used as a raw colour, e.g. 0xFF000000.toInt() for opaque
        // black. Otherwise it is looked up as a resource id.
        val colorInt = if (isColor) colorOrRes else ContextCompat.getColor(context, colorOrRes)
        binding.headerBackground.setBackgroundColor(colorInt)
    }

    fun setBackColor(@ColorRes colorReq: Int = R.color.z0v) {

        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorReq))
        binding.leftIcon.imageTintList = colorStateList
    }

    // ================== Getter/Setter方法 ==================
    fun setRightIcon(@DrawableRes id: Int) {
        binding.rightIcon.setImageResource(id)
    }

    /**
     *  @param margin The margin size in density-independent pixels (dp).
     */
    fun setTitleLeftMargin(margin: Int) {

        // The cast assumes the title sits in a ConstraintLayout; any other params type throws
        // ClassCastException.
        val params = binding.title.layoutParams as ConstraintLayout.LayoutParams

        params.marginStart = DimenConverter.dpToPx(context, margin.toFloat())
        binding.title.layoutParams = params
    }

    fun setTitleSize(size: Float) {
        // DIP units, so the user's font-size setting does not scale the title.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }
}
