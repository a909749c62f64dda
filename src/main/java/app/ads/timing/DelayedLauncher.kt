/*
 * Runs a suspend task in a coroutine scope once a handler delay ends; each positive schedule
 * replaces the earlier wait, and cancel drops it.
 */
package app.ads.timing

import app.flow.adapters.SuspendTask
import app.runtime.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class DelayedLauncher {

    class liveClassState(private val task: SuspendTask) : DelayedLauncher() {
        override suspend fun launchTask() = task.execute()
    }

    companion object {
        @JvmStatic
        fun create(task: SuspendTask): DelayedLauncher = liveClassState(task)
    }

    private var pending = false
    private val scope: CoroutineScope by lazy { AppDispatchers.instance.mainScope() }
    private val handler = AppDispatchers.instance.newHandler()

    abstract suspend fun launchTask()

    private val runnable = object : Runnable {
        override fun run() {
            // Set before the launch and cleared only by reset, so it stays true after the task
            // ends.
            pending = true
            scope.launch { launchTask() }
        }
    }

    fun schedule(delay: Long) {
        // A zero or negative delay schedules nothing and leaves any earlier wait in place.
        if (delay <= 0) return
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delay)
    }

    fun cancel() = handler.removeCallbacks(runnable)

    fun reset() = synchronized(this) { cancel(); pending = false }

    fun isPending(): Boolean = pending
}
