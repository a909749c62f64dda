/*
 * Attaches one ResumeTaskQueue directly to an activity's resultRef and builds suspending boolean
 * providers whose work is deferred to that queue and registered with a SuspendScope.
 */
package app.router.fragment

import app.base.BaseActivity
import app.base.ResumeTaskQueue
import app.coroutine.SuspendScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

object AdTemplateView {

    /**
     * compareAndSet from null makes concurrent callers agree on one queue; a caller that loses
     * drops its instance and retries to return the stored one.
     */
    fun queueFor(activity: BaseActivity): ResumeTaskQueue {
        while (true) {
            val existing = activity.resultRef.get()
            if (existing is ResumeTaskQueue) {
                return existing
            }

            val newRecord = ResumeTaskQueue(activity)
            if (activity.resultRef.compareAndSet(null, newRecord)) {
                return newRecord
            }
        }
    }

    fun awaitBoolean(
            activity: BaseActivity,
            scope: SuspendScope,
            block: (Continuation<Boolean>) -> Unit
    ): SuspendScope.SuspendBooleanProvider {
        val provider = object : SuspendScope.SuspendBooleanProvider {
            // Each provide call enqueues block again, so calling provide twice runs block twice.
            override suspend fun provide(): Boolean = suspendCoroutine {
                val wrapper = SuspendScope.BooleanContinuationWrapper(it)
                queueFor(activity).enqueue { block(wrapper) }
            }
        }
        scope.addProvider(provider)
        return provider
    }
}
