/*
 * Wraps a few LottieAnimationView calls so callers can start, pause, resume and cancel an
 * animation without checking its state first. The five properties only map names to raw animation
 * resources, and playWithRepeat is the one that loads a resource into the view. The other calls
 * act on whatever animation the view already holds.
 */
package app.cache.storage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.mhlife.bigver.R
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

object Evaluator {

    val pauseAnimRes: Int
        get() = R.raw.pm8

    val loopAnimRes: Int
        get() = R.raw.w0w

    val playAnimRes: Int
        get() = R.raw.bqx

    val resumeAnimRes: Int
        get() = R.raw.c2q

    val cancelAnimRes: Int
        get() = R.raw.gtr


    fun cancelIfAnimating(view: LottieAnimationView) {
        if (view.isAnimating) {
            view.cancelAnimation()
        }
    }

    /**
     * Shows the view, loads the resource and sets the repeat count, with -1 meaning repeat forever
     * and restart from the first frame on each repeat. It then registers a listener that calls
     * onLoaded when the animation ends.
     */
    fun playWithRepeat(
        view: LottieAnimationView,
        animRes: Int,
        repeat: Int = -1,
        onLoaded: () -> Unit = {},
    ) {
        view.visibility = View.VISIBLE
        view.setAnimation(animRes)
        view.repeatCount = repeat
        view.repeatMode = LottieDrawable.RESTART
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onLoaded()
            }
        })
    }

    /**
     * Progress above zero means playback was started and then paused, so it continues from that
     * frame. At zero it plays from the start.
     */
    fun resumeOrPlay(view: LottieAnimationView) {
        if (view.progress > 0f) {
            view.resumeAnimation()
        } else {
            view.playAnimation()
        }
    }

    fun pauseIfAnimating(view: LottieAnimationView) {
        if (view.isAnimating) {
            view.pauseAnimation()
        }
    }

}
