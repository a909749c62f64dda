package app.ui.widget.view.layout.util.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A dialog background: one colour with rounded corners. */
class AdTemplateView(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(color)
    }

    fun setCornerRadius(radius: Int) = setCornerRadius(radius.toFloat())
}
