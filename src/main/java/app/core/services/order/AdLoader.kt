/*
 * Keeps a named first-in, first-out list of Task objects on top of TaskQueue. push appends under a
 * lock on the list and then calls processQueue when isReady reports work. pop and peek read from
 * the front under the same lock. Because every method goes through the open items2 property, a
 * subclass that overrides it redirects both the storage and the lock.
 */
package app.core.services.order

import app.analytics.store.IdentityHolder
import app.session.SessionState
import app.ads.sdk.core.config.factory.state.AdLoadException
import app.ads.sdk.core.config.factory.state.ObjectPredicate
import app.ads.sdk.core.config.factory.state.TaskQueue
import app.core.services.sdk.device.params.Task
import app.logging.AdStatLogger
import app.text.decrypt.codec.util.StringDecodeUtil
import com.strings.codec.StringDecoder

open class AdLoader(val name: String) : TaskQueue() {
    /**
     * Backing list in insertion order. synchronized blocks lock on whatever items2 returns, so an
     * override changes the lock object as well as the storage.
     */
    open val items2 = ArrayList<Task>(8)

    override fun peekAll(): List<Task> {
        if (isEmpty2()) return emptyList()
        // Returns a live subList view rather than a copy, and reads it without taking the lock.
        return items2.subList(0, items2.size)
    }

    fun notifyIfReady() {
        if (isReady()) {
            processQueue()
        }
    }

    override fun push(task: Task) {
        synchronized(items2) {
            items2.add(task)
            task.onAdded()
        }
        // Runs after the synchronized block ends, so processQueue never runs while the list lock
        // is held.
        notifyIfReady()
    }

    override fun onEnqueued(predicate: ObjectPredicate) {
        synchronized(this.items) {
            if (isReady()) {
                if (predicate.test(this)) {
                    this.remove2(predicate)
                }
            }
        }
    }

    @Throws(AdLoadException::class)
    override fun pop(): Task {
        synchronized(items2) {
            if (isEmpty2()) {
                throw AdLoadException()
            }
            // Removing index 0 shifts every remaining element, so each pop costs time proportional
            // to the queue length.
            return items2.removeAt(0)
        }
    }

    override fun peek(): Task? {
        synchronized(items2) {
            return if (!isEmpty2()) items2.first() else null
        }
    }

    override fun contains(task: Task): Boolean {
        synchronized(items2) {
            // Removes the first equal task and returns whether one was present, so a true result
            // also drops it from the queue.
            return items2.remove(task)
        }
    }

    override fun toString(): String = name

    override fun getSnapshot(): List<Task> = peekAll()

    override fun size2(): Int = items2.size

    override fun isReady(): Boolean = !isEmpty2()

    open fun dumpState() {
        if (SessionState.instance.isLoggingEnabled) {
            // Formats each task's priority in parentheses, joined by the default ", " separator,
            // for example "(a), (b)" for two tasks.
            val queueStr = items2.joinToString {
                "(${it.getPriority()})"
            }
            AdStatLogger.TaggedLogManager.beginMarker(
                IdentityHolder.resolve(StringDecoder.decodeBytes(byteArrayOf(), 41)),
                "",
                StringDecoder.decodeBytes(byteArrayOf(), 131) +
                items2.size +
                StringDecodeUtil.decode(byteArrayOf(), 252) +
                queueStr +
                "]"
            )
        }
    }
}
