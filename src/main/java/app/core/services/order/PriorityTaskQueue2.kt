/*
 * Holds tasks in two lists, a high one and a low one, and serves whichever list's head has the
 * greater priority level, so reads behave like a merge of the two lists. Every locked operation
 * synchronizes on the queues array, which monitorRef exposes so callers can hold the same lock.
 * New tasks reach only the high list, because items2 is redirected there. The low list is
 * reachable through getLowQueue and getAllQueues. peekAll and getSnapshot build comparator-ordered
 * views with SortedLists.
 */
package app.core.services.order

import app.cache.sorted.SortedLists
import app.analytics.store.IdentityHolder
import app.session.SessionState
import app.ads.sdk.core.config.factory.state.AdLoadException
import app.core.services.sdk.device.params.Task
import app.logging.AdStatLogger
import app.text.decrypt.codec.util.StringDecodeUtil
import com.strings.codec.StringDecoder

open class PriorityTaskQueue2(name: String) : AdLoader(name) {

    /**
     * A comparator, not a lock object; it orders tasks in the merge and in sorted inserts.
     */
    private val lock = PriorityComparator()
    private val queues = arrayOf(
        ArrayList<Task>(16),
        ArrayList<Task>(0)
    )
    private val monitor: Any = queues

    // Index of the queue whose head has the highest priority level, or -1 if all are empty.
    private fun selectQueueIndex(): Int {
        var bestIdx = -1
        var bestVal = Int.MIN_VALUE

        for (i in queues.indices) {
            val head = queues[i].firstOrNull() ?: continue
            val val_ = head.getPriority().level()
            // The strict comparison keeps the earlier list on ties. Heads at levels 3 and 3 pick
            // index 0, while levels 2 and 5 pick index 1.
            if (val_ > bestVal) {
                bestVal = val_
                bestIdx = i
            }
        }
        return bestIdx
    }

    override fun peekAll(): List<Task> {
        // copyOf copies only the array of list references, so the merge still reads the live lists
        // and does so without the monitor.
        return SortedLists.mergeAll(lock, *queues.copyOf())
    }

    override fun push(task: Task) {
        synchronized(monitor) { addItem(task) }
        notifyIfReady()
    }

    fun monitorRef(): Any = monitor
    
    open fun addItem(task: Task) {
        items2.add(task)
        task.onAdded()
    }

    override fun getSnapshot(): List<Task> {
        if (isEmpty2()) return emptyList()
        // The result holds at most one head per list, so at most two tasks, inserted in comparator
        // order.
        val result = ArrayList<Task>(queues.size)
        for (entry in queues) {
            entry.firstOrNull()?.let { SortedLists.insertSorted(result, it, lock) }
        }
        return result
    }

    /**
     * Counts tasks in both lists, unlike the inherited view of items2, which now sees only the
     * high list.
     */
    override fun size2(): Int = queues.sumBy { it.size }

    override fun isReady(): Boolean = !isEmpty2()

    fun getHighQueue(): ArrayList<Task> = queues[0]
    fun getLowQueue(): ArrayList<Task> = queues[1]
    fun getAllQueues(): Array<ArrayList<Task>> = queues

    /**
     * Redirects every inherited use of items2, including addItem and AdLoader's helpers, to the
     * high list.
     */
    override val items2: ArrayList<Task>
        get() = getHighQueue()

    @Throws(AdLoadException::class)
    override fun pop(): Task {
        synchronized(monitor) {
            if (isEmpty2()) throw AdLoadException()
            // selectQueueIndex returns -1 only when neither list has a head.
            return queues[selectQueueIndex()].removeAt(0)
        }
    }

    override fun peek(): Task? {
        synchronized(monitor) {
            return if (!isEmpty2()) queues[selectQueueIndex()].first() else null
        }
    }

    override fun contains(task: Task): Boolean {
        synchronized(monitor) {
            for (entry in queues) {
                // Stops at the first list that held the task, so at most one occurrence is
                // removed.
                if (entry.remove(task)) return true
            }
            return false
        }
    }

    override fun dumpState() {
        if (SessionState.instance.isLoggingEnabled) {
            AdStatLogger.TaggedLogManager.beginMarker(
                IdentityHolder.resolve(StringDecodeUtil.decode(byteArrayOf(), 212)),
                "[" + name + "]",
                StringDecoder.decodeBytes(byteArrayOf(), 132) + size2() + ")"
            )
            // Logs one marker per list, giving its index, its size and each task's priority.
            for (i in queues.indices) {
                val snap = queues[i]
                AdStatLogger.TaggedLogManager.beginMarker(
                    IdentityHolder.resolve(StringDecoder.decodeBytes(byteArrayOf(), 210)),
                    StringDecodeUtil.decode(byteArrayOf(), 216),
                    "[" + i + StringDecodeUtil.decode(byteArrayOf(), 45) +
                    snap.size + StringDecodeUtil.decode(byteArrayOf(), 119) +
                    snap.joinToString { "(${it.getPriority()})" } + "]"
                )
            }
        }
    }
}
