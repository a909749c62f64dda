package app.lottie.overlay

import android.mhlife.bigver.R
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Plays a looping Lottie animation (the raw resource [animRes]) over an anchor view, inside a container that holds
 * the anchor: the splash, prompt and storage screens point at their buttons with it. A [clickable] overlay hands its
 * taps on to the anchor; otherwise touches pass through it. The overlay shown for [context] is taken off when that
 * screen is destroyed.
 */
class LottieOverlay(
    private val animRes: Int = R.raw.qfx,
    private val clickable: Boolean = false,
    private val context: LifecycleOwner? = null
) {
    private var shown: View? = null

    init {
        context?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = removeFromParent(shown)
        })
    }

    /**
     * Adds a [lottieSizeDp] dp square animation to [parentView], centred on [anchorView] and moved by [offsetXPx],
     * [offsetYPx] pixels; gives back the view, for [removeFromParent].
     */
    fun showAt(parentView: ViewGroup, anchorView: View, offsetXPx: Int = 0, offsetYPx: Int = 0, lottieSizeDp: Float): View {
        val side = (lottieSizeDp * parentView.resources.displayMetrics.density + 0.5f).toInt()
        val view = LottieAnimationView(parentView.context)
        view.setAnimation(animRes)
        view.repeatCount = LottieDrawable.INFINITE
        if (clickable) view.setOnClickListener { anchorView.performClick() } else view.isClickable = false
        view.addOnLayoutChangeListener { v, left, top, _, _, _, _, _, _ ->
            val parentAt = IntArray(2).also(parentView::getLocationInWindow)
            val anchorAt = IntArray(2).also(anchorView::getLocationInWindow)
            v.translationX = (anchorAt[0] - parentAt[0] + (anchorView.width - side) / 2 + offsetXPx - left).toFloat()
            v.translationY = (anchorAt[1] - parentAt[1] + (anchorView.height - side) / 2 + offsetYPx - top).toFloat()
        }
        parentView.addView(view, ViewGroup.LayoutParams(side, side))
        view.playAnimation()
        shown = view
        return view
    }

    /** Stops and takes off an overlay that [showAt] gave back; null does nothing. */
    fun removeFromParent(view: View?) {
        if (view == null) return
        (view as? LottieAnimationView)?.cancelAnimation()
        (view.parent as? ViewGroup)?.removeView(view)
        if (shown === view) shown = null
    }
}
