/*
 * An always-empty TaskQueue that is never ready: pushes are dropped, pop throws
 * NoSuchElementException, and predicates added via enqueue stay in items because processQueue
 * never tests them.
 */
package app.ads.sdk.core.config.factory.state

import app.device.params.task.Task
import com.text.codec.StringDecoder

object EmptyTaskQueue : TaskQueue() {
    override fun peek(): Task? = null
    override fun pop(): Task = throw NoSuchElementException(StringDecoder.decode(byteArrayOf(), 89))
    override fun push(task: Task) {}
    override fun size2(): Int = 0
    override fun isReady(): Boolean = false
    override fun contains(task: Task): Boolean = false
    override fun peekAll(): List<Task> = emptyList()
    override fun onEnqueued(predicate: ObjectPredicate) {}
}
