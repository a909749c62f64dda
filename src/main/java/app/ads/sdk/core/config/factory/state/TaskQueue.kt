package app.ads.sdk.core.config.factory.state

import app.device.params.task.Task
import java.util.LinkedList

/**
 * A queue of [Task]s that also keeps a list of [ObjectPredicate]s.
 *
 * The predicates are processed by iterating over them.
 * They are tested and are removed if [ObjectPredicate.test] returns `true`.
 */
abstract class TaskQueue {
    val items = LinkedList<ObjectPredicate>()

    /**
     * Processes [items] one by one while [isReady] is `true`.
     * [ObjectPredicate]s that [ObjectPredicate.test] returns `true` are removed.
     */
    fun processQueue() {
        synchronized(items) {
            val iterator = items.iterator()
            while (iterator.hasNext() && isReady()) {
                val t = iterator.next()
                if (t.test(this)) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Enqueues [predicate] for future processing.
     */
    fun enqueue(predicate: ObjectPredicate) {
        synchronized(items) { items.add(predicate) }
        onEnqueued(predicate)
    }

    @Throws(TaskQueueException::class)
    abstract fun pop(): Task?
    abstract fun push(task: Task)
    abstract fun peek(): Task?
    abstract fun contains(task: Task): Boolean
    abstract fun peekAll(): List<Task>
    open fun getSnapshot(): List<Task> = peekAll()
    abstract fun size2(): Int
    open fun isEmpty2(): Boolean = size2() == 0
    abstract fun isReady(): Boolean
    /**
     * Hook allowing concrete queues to be notified when a predicate is enqueued.
     */
    abstract fun onEnqueued(predicate: ObjectPredicate)

    /**
     * Removes [predicate] from the queue.
     */
    fun remove2(predicate: ObjectPredicate) {
        synchronized(items) { items.remove(predicate) }
    }
}
