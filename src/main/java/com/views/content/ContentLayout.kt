package com.views.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The title bar over a list page: a back button and the page's title in the given colour. */
class ContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val backView = TextView(context).apply { text = "Back" }
    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(backView)
        addView(titleView)
    }

    fun setTitle(title: String, @ColorRes colorRes: Int) {
        titleView.text = title
        titleView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setOnBackClick(onBack: () -> Unit) {
        backView.setOnClickListener { onBack() }
    }
}
