/*
 * Lazily attaches one ResumeTaskQueue to a fragment and turns queued callbacks into suspending
 * boolean providers registered with a SuspendScope.
 */
package app.router.fragment

import app.base.BaseFragment
import app.base.HostAdapterBase
import app.base.ResumeTaskQueue
import app.coroutine.SuspendScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

object AdLoader {

    /**
     * Lock-free get-or-create. The queue is stored wrapped in an AdContext and read back through
     * getTarget. If another thread installs a holder first, compareAndSet fails, this queue is
     * dropped and the loop rereads the stored holder.
     */
    fun queueFor(fragment: BaseFragment): ResumeTaskQueue {
        while (true) {
            val obs = fragment.resultHolder.get()
            if (obs is HostAdapterBase) {
                // 已经有对象实例了，直接返回对象里的属性值
                return obs.getTarget() as ResumeTaskQueue
            }

            val newObs = ResumeTaskQueue(fragment)
            val newObj = AdContext(newObs)
            if (fragment.resultHolder.compareAndSet(null, newObj)) {
                return newObs
            }
        }
    }

    fun awaitBoolean(
            fragment: BaseFragment,
            scope: SuspendScope,
            block: (Continuation<Boolean>) -> Unit
    ): SuspendScope.SuspendBooleanProvider {
        val provider = object : SuspendScope.SuspendBooleanProvider {
            // Suspends until block resumes the wrapped continuation; block runs only when the
            // fragment's queue executes it.
            override suspend fun provide(): Boolean = suspendCoroutine {
                val wrapper = SuspendScope.BooleanContinuationWrapper(it)
                queueFor(fragment).enqueue { block(wrapper) }
            }
        }
        scope.addProvider(provider)
        return provider
    }
}
