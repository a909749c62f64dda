/*
 * Builds its row in code with no layout file. The message text gets zero base width and weight 1,
 * so it takes all spare width. The padded close text on the right calls the callback given to
 * setDismissCallback when clicked.
 */
package app.textsize.ui

import android.content.Context
import android.mhlife.bigver.R
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The notice that the app changed the system font size, with a button that closes it. */
class ResetPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The empty default means a click before setDismissCallback does nothing.
     */
    private var onDismiss: () -> Unit = {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(TextView(context).apply {
            setText(R.string.tools_font_changed)
            textSize = 18f
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            setText(R.string.tools_close)
            textSize = 18f
            setPadding(24, 16, 24, 16)
            setOnClickListener { onDismiss() }
        })
    }

    fun setDismissCallback(callback: () -> Unit) {
        onDismiss = callback
    }
}
