/*
 * Builds a wrap-content popup from an inflated layout and shows it as a drop-down under an anchor
 * view. The Builder collects the layout, the outside-touch and back-key switches and two
 * callbacks. build() creates the PopupWindow and wires the dismiss callback, then runs the bind
 * callback with the content view and the new popup, so bound controls can call hide.
 */
package app.ads.fragment.appVersionKey

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

/** A small popup under a view, built from a layout that the caller binds. */
class AdTemplateView private constructor(
    private val window: PopupWindow,
) {
    val isShowing: Boolean get() = window.isShowing

    /** Shows the popup below [anchor], moved by the given offsets in dp. */
    fun showAt(anchor: View, xOffsetDp: Int, yOffsetDp: Int) {
        val density = anchor.resources.displayMetrics.density
        // Offsets are converted from dp to pixels and truncated, e.g. 8 dp at density 2.75 gives
        // 22 px.
        window.showAsDropDown(anchor, (xOffsetDp * density).toInt(), (yOffsetDp * density).toInt())
    }

    fun hide() {
        window.dismiss()
    }

    class Builder {
        private var dismissible = true
        private var cancelable = true
        private var root: View? = null
        private var onBind: ((View, AdTemplateView) -> Unit)? = null
        private var onDismiss: (() -> Unit)? = null

        /** Whether a touch outside closes the popup. */
        fun setDismissible(dismissible: Boolean) = apply { this.dismissible = dismissible }

        /** Whether the back key closes the popup. */
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setLayout(context: Context, layoutId: Int) = apply {
            // Inflated with no parent, so the layout root's own layout params are dropped and the
            // window's wrap-content size applies.
            root = LayoutInflater.from(context).inflate(layoutId, null)
        }

        fun setOnBind(onBind: (View, AdTemplateView) -> Unit) = apply { this.onBind = onBind }

        fun setOnDismiss(onDismiss: () -> Unit) = apply { this.onDismiss = onDismiss }

        fun build(): AdTemplateView {
            // setLayout must be called before build, or this throws IllegalStateException.
            val content = checkNotNull(root)
            // The last argument makes the window focusable, which is what lets the back key close
            // it.
            val window = PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, cancelable)
            window.isOutsideTouchable = dismissible
            window.setBackgroundDrawable(ColorDrawable(0))
            val popup = AdTemplateView(window)
            window.setOnDismissListener { onDismiss?.invoke() }
            onBind?.invoke(content, popup)
            return popup
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
