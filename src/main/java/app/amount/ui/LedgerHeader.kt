package app.amount.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The ledger pages' title bar (written from its callers): a back button and the title, in the colours they give. */
class LedgerHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val backView = TextView(context).apply { text = "<" }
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

    fun setBackColor(@ColorRes colorRes: Int) {
        backView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setHeaderBackground(@ColorRes colorRes: Int) {
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setClickActions(onBackClick: () -> Unit) {
        backView.setOnClickListener { onBackClick() }
    }
}
