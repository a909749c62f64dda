/*
 * Each call returns a new ValueAnimator from ofInt with no values, so callers supply them.
 */
package app.download.viewmodel2

import android.animation.ValueAnimator

object ValueAnimatorFactory : () -> ValueAnimator {
    override fun invoke(): ValueAnimator = ValueAnimator.ofInt()
}
