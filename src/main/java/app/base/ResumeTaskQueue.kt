/*
 * Queues Runnables and runs them on the thread that triggers a drain whenever the owner's
 * lifecycle is at least RESUMED. A drain happens at once on add while resumed, and otherwise from
 * the observer's onResume. The observer holds the lifecycle weakly, and dispatchOnResume
 * re-registers it when the owner reports a different lifecycle object. An atomic flag keeps only
 * one drain running at a time.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import common.lifecycle.LifecycleCallbacks
import common.lifecycle.addLifecycleObserver
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class ResumeTaskQueue(private val owner: LifecycleOwner) {

    private val pending = LinkedList<Runnable>()

    private val observer = WeakLifecycleObserver()

    private val draining = AtomicBoolean(false)

    init {
        observeLifecycle(owner)
    }

    /**
     * 生命周期对象变化时重新监听
     */
    fun dispatchOnResume() {
        // A cleared weak reference and a new Lifecycle object both differ here and trigger
        // re-registration; otherwise the call does nothing.
        if (owner.lifecycle != observer.getLifecycle()) {
            observeLifecycle(owner)
            if (isResumed()) {
                executeIfNeed()
            }
        }
    }

    /**
     * 当前是否处于已经Resume的状态
     */
    fun isResumed(): Boolean {
        return owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * 添加一个任务
     */
    fun addTaskQueue(runnable: Runnable) {
        synchronized(pending) {
            pending.add(runnable)
        }
        if (isResumed()) {
            executeIfNeed()
        }
    }

    /**
     * 请求执行任务
     */
    private fun executeIfNeed() {
        // A task that calls addTaskQueue during a drain only enqueues here, and the running loop
        // picks that task up.
        if (draining.compareAndSet(false, true)) {
            execute()
            draining.compareAndSet(true, false)
        }
    }

    private fun execute() {
        val queue = pending
        synchronized(queue) {
            if (queue.isEmpty()) return
        }
        // The lock covers only poll, not run, so tasks can add more work; the loop ends at the
        // first null from an empty queue.
        while (true) {
            val runnable = try {
                synchronized(queue) {
                    queue.poll()
                }
            } catch (ignored: Exception) {
                null
            }
            runnable?.run() ?: return
        }
    }

    /**
     * 监听声明周期
     * @param owner 被观察的目标
     */
    private fun observeLifecycle(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        lifecycle.addLifecycleObserver(observer)
        observer.setLifecycle(lifecycle)
    }

    inner class WeakLifecycleObserver : LifecycleCallbacks {

        /**
         * Held weakly, so the observer does not keep the lifecycle reachable.
         */
        private var lifecycleRef: WeakReference<Lifecycle>? = null

        /**
         * 设置声明周期
         */
        fun setLifecycle(lifecycle: Lifecycle?) {
            if (lifecycle != null) {
                lifecycleRef = WeakReference(lifecycle)
            } else {
                lifecycleRef?.clear()
                lifecycleRef = null
            }
        }

        /**
         * 获取生命周期
         */
        fun getLifecycle(): Lifecycle? = lifecycleRef?.get()

        /**
         * 声明周期回调
         * @param owner 生命周期拥有者
         */
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            executeIfNeed()
        }

    }
}
