/*
 * Shows a wait dialog with a spinner above one text line; setMessage may change the text at any
 * time after construction.
 */
package app.dialog.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The wait dialog of the screens: a spinner over a message. */
class LoadingDialog(context: Context) : Dialog(context) {
    private val messageView = TextView(context)

    init {
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        // Turns 24dp into pixels by the screen density, so at density 2.0 each side gets 48 px.
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        box.setPadding(pad, pad, pad, pad)
        box.addView(ProgressBar(context))
        box.addView(messageView)
        setContentView(box)
    }

    fun setMessage(message: CharSequence) {
        messageView.text = message
    }
}
