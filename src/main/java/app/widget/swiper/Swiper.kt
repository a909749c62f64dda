/*
 * Replays a 300 ms slide-up fade-in on one view every intervalMs, on the main thread. Each run
 * reschedules itself, and detach removes the pending run and cancels the animation.
 */
package app.widget.swiper

import android.os.Handler
import android.os.Looper
import android.view.View

/** Swipes a view in again, from below, at a fixed interval while it is attached. */
class Swiper {
    private val handler = Handler(Looper.getMainLooper())
    private var intervalMs = 3000L
    private var target: View? = null

    private val swipe = object : Runnable {
        override fun run() {
            val view = target ?: return
            view.translationY = view.height.toFloat()
            view.alpha = 0f
            view.animate().translationY(0f).alpha(1f).setDuration(300L).start()
            handler.postDelayed(this, intervalMs)
        }
    }

    /**
     * Takes effect at the next scheduling; a run that is already posted keeps its old delay.
     */
    fun setIntervalMs(ms: Long) {
        intervalMs = ms
    }

    fun attach(view: View) {
        detach()
        target = view
        handler.postDelayed(swipe, intervalMs)
    }

    fun detach() {
        handler.removeCallbacks(swipe)
        target?.animate()?.cancel()
        target = null
    }
}
