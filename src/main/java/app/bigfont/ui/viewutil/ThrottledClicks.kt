package app.bigfont.ui.viewutil

import android.os.SystemClock
import android.view.View

/** Runs the action on a click, but once at most in half a second. */
fun View.setThrottledClickListener(action: (View) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last == null || now - last >= 500L) {
            lastClick = now
            action(view)
        }
    }
}
