/*
 * Drops clicks that arrive within the delay of the last accepted one and passes only the others to
 * the action.
 */
package app.ui.util3

import android.view.View

import java.util.concurrent.TimeUnit

class DebouncedClickListener(
    private val delay: Long = 500L,
    private val timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    private var action: (View) -> Unit
) : View.OnClickListener {
    /**
     * Starts at 0, so the first click always passes.
     */
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > timeUnit.toMillis(delay)) {
            lastClickTime = now
            this.action.invoke(v)
        }
    }
}
