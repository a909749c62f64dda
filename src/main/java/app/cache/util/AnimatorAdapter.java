/*
 * Gives empty default handlers for animator lifecycle and update callbacks, so a subclass
 * overrides only the ones it needs. The two-argument start and end callbacks forward to their
 * one-argument forms, so overriding a one-argument form covers both.
 */
package app.cache.util;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class AnimatorAdapter implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    @Override
    public void onAnimationEnd(Animator animation, boolean reverse) {
        onAnimationEnd(animation);
    }

    @Override
    public void onAnimationStart(Animator animation, boolean reverse) {
        onAnimationStart(animation);
    }

    /**
     * Cancel, repeat and update events do nothing unless a subclass overrides them.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Meant to be overridden; reaching this base version throws a NullPointerException.
        throw null;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }

}
