/*
 * Runs an action on each ON_RESUME event, since only that event targets RESUMED.
 */
package app.util.display

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 进入 RESUMED 时执行，oneShot 为 true 时只执行一次
 */
class ResumeRunnableObserver(
    private val oneShot: Boolean,
    private val action: Runnable
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
            action.run()
            // Removal comes after the action, so if the action throws, a one-shot observer stays
            // registered.
            if (oneShot) owner.lifecycle.removeObserver(this)
        }
    }
}
