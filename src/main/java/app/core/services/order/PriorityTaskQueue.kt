package app.core.services.order

import app.cache.sorted.LoggerBuilder
import app.cache.sorted.SortedLists
import app.device.params.appVersionKey.Task
import app.session.SessionState
import app.session.queue.QueueException
import app.ads.sdk.core.config.factory.state.TaskQueue
import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state-tracking wrapper around PriorityTaskQueue2.
 *
 * Adds a [StateFlow] so that coroutines can observe when the queue becomes
 * full without busy-polling.
 *
 * @param s         Passed to the base queue and appended to the log prefix.
 * @param capacity  The logical soft cap -- when highQueue.size >= capacity
 *                  the queue reports itself as "full".
 */
open class PriorityTaskQueue(
    s: String,
    /** High-queue size beyond which persistent tasks ranked past it are rejected */
    val maxSize: Int,
    /** Logical soft cap used to decide the queue is "full" */
    var capacity: Int,
    /** Maximum size of the low queue; 0 disables the limit */
    var priorityLimit: Int = 0
) : PriorityTaskQueue2(s), TaskQueue {
    /** Maximum number of persistent tasks in the high queue; 0 disables the limit */
    var persistentLimit: Int = 0

    /** Priority-aware comparator used for sorted insertion and binary search */
    private val stats = PriorityComparator()
    private val logger = LoggerBuilder.create()
        .withKey(StringDecrypt.decrypt2(byteArrayOf(), 229))
        .withPrefix(StringDecrypt.decrypt2(byteArrayOf(), 19) + s)

    /** Lazy delegate for the full-state MutableStateFlow */
    private val fullStateFlowDelegate = lazy {
        MutableStateFlow(isActive())
    }
    /** Backing flow emitting `true` when the queue crosses the capacity threshold */
    private val fullStateFlow get() = fullStateFlowDelegate.value

    val sortedBuffer = SortedBuffer(stats)

    /** Recomputes "full" state and emits it on the StateFlow */
    private fun notifyStateChange() {
        fullStateFlow.tryEmit(isActive())
    }

    /** Trims [tasks] to [threshold] and returns whether [task] was among the evicted items */
    private fun pruneAndCheck(
        tasks: ArrayList<Task>,
        bucket: String,
        threshold: Int,
        task: Task
    ): Boolean {
        return prune(tasks, bucket, threshold, task).second
    }

    override fun push(task: Task) {
        super.push(task)
        notifyStateChange()
    }

    /** Returns `true` when the high queue meets or exceeds [capacity] */
    override fun isActive(): Boolean = super.getHighQueue().size >= capacity

    /**
     * [Flow] that emits the current "full" state of the queue.
     * Callers can collect this to react to queue saturation without polling.
     */
    override val activeFlow: Flow<Boolean>
        get() = fullStateFlow

    /** Returns the configured capacity threshold as the queue's state code */
    override fun getStateCode(): Int = capacity

    /** Marks the task as started and calls [dumpState] */
    open fun dropItem(task: Task) {
        task.markStarted()
        dumpState()
    }

    @Deprecated("no need")
    open fun isNullItem(task: Task?): Boolean = task == null

    override fun contains(task: Task): Boolean = super.contains(task).also {
        notifyStateChange()
    }

    @Throws(QueueException::class)
    override fun pop(): Task = super.pop().also {
        notifyStateChange()
    }

    /**
     * Trims the tail of a sorted list beyond the retain threshold.
     * Returns the evicted slice and whether the target item was evicted.
     */
    private fun prune(
        tasks: ArrayList<Task>,
        bucket: String,
        threshold: Int,
        task: Task
    ): Pair<List<Task>, Boolean> {
        val removed = SortedLists.removeTail(tasks, threshold)
        if (removed.isNotEmpty()) {
            val headTag = try {
                tasks.first().let { item ->
                    StringDecrypt.decrypt2(byteArrayOf(), 40) + item.id +
                        StringDecoder.decodeBytes(byteArrayOf(), 177) + item.state()
                }
            } catch (e: Exception) {
                ""
            }
            logger.info(
                StringDecoder.decodeBytes(byteArrayOf(), 55) + bucket +
                    StringDecoder.decodeBytes(byteArrayOf(), 178) + threshold +
                    StringDecrypt.decrypt2(byteArrayOf(), 13) + removed.size +
                    StringDecrypt.decrypt2(byteArrayOf(), 239) + headTag + "]"
            )
            if (SessionState.getInstance().isDebugLogging()) {
                removed.forEach { item ->
                    logger.debug(
                        StringDecrypt.decrypt2(byteArrayOf(), 255) +
                            bucket +
                            StringDecrypt.decrypt2(byteArrayOf(), 254) + item.state()
                    )
                }
            }
            SortedLists.removeItem(removed, task)
            if (removed.contains(task)) {
                return removed to true
            }
        }
        return removed to false
    }

    /** Low-priority tasks go to the low queue, the rest to the high queue sorted by [stats] */
    override fun addItem(task: Task) {
        val isUrgent = task.state().isPersistent()

        if (task.type() == Task.AdItemState.LOW_PRIORITY) {
            SortedLists.insertSorted(getLowQueue(), task, stats)
            val lowQueue = getLowQueue()
            if (priorityLimit > 0 && lowQueue.size > priorityLimit) {
                val highQueue = getHighQueue()
                val highIterator = highQueue.iterator()
                logger.debug(StringDecoder.decodeBytes(byteArrayOf(), 98))
                while (highIterator.hasNext()) {
                    val item = highIterator.next()
                    
                    if (item.state().isPersistent()) {
                        logger.debug(
                            StringDecrypt.decrypt2(byteArrayOf(), 204) + item.state()
                        )
                        highIterator.remove()
                        item.setReason(StringDecoder.decodeBytes(byteArrayOf(), 170))
                    }
                }
                if (pruneAndCheck(lowQueue, StringDecoder.decodeBytes(byteArrayOf(), 248), priorityLimit, task)) return
            }
            dropItem(task)
            return
        }

        var insertPoint = SortedLists.binarySearch(getHighQueue(), task, stats)
        if (insertPoint < 0) {
            insertPoint = insertPoint.inv()
        }
        if (getHighQueue().size > maxSize && isUrgent && insertPoint > maxSize) {
            task.setReason(StringDecoder.decodeBytes(byteArrayOf(), 157))
            SortedLists.removeTail(getHighQueue(), capacity)
            dumpState()
            return
        }
        if (insertPoint >= items2.size) {
            getHighQueue().add(task)
        } else {
            getHighQueue().add(insertPoint, task)
        }
        if (this.persistentLimit > 0 && getHighQueue().size > this.persistentLimit) {
            val highQueue = getHighQueue()
            val filteredHighQueue = ArrayList<Task>()
            val highQueueItems = highQueue.iterator()
            while (highQueueItems.hasNext()) {
                val item = highQueueItems.next()
                if (item.state().isPersistent()) filteredHighQueue.add(item)
            }
            if (filteredHighQueue.size > this.persistentLimit) {
                
                logger.debug(StringDecoder.decodeBytes(byteArrayOf(), 170) + highQueue.size + StringDecrypt.decrypt2(byteArrayOf(), 32) + filteredHighQueue.size + StringDecrypt.decrypt2(byteArrayOf(), 174) + this.persistentLimit + "]")
                val pruneResult = prune(filteredHighQueue, StringDecoder.decodeBytes(byteArrayOf(), 252), this.persistentLimit, task)
                if (pruneResult.first.isNotEmpty()) {
                    val iterator = highQueue.iterator()
                    while (iterator.hasNext()) {
                        if (pruneResult.first.contains(iterator.next())) {
                            iterator.remove()
                        }
                    }
                }
                if (pruneResult.second) {
                    return
                }
            }
        }
        if (capacity > 0
            && getHighQueue().size > capacity
            && pruneAndCheck(getHighQueue(), StringDecoder.decodeBytes(byteArrayOf(), 251), capacity, task)
        ) {
            return
        }
        dropItem(task)
    }

    /** Priority-only sub-queue that keeps up to [sizeLimit] items sorted by [comparator] */
    class SortedBuffer(val comparator: Comparator<Task>) {

        /** Backing list of priority-sorted items */
        private val items: ArrayList<Task> = ArrayList(4)
        /** Maximum number of items retained before tail eviction */
        private val sizeLimit: Int = 1

        /**
         * Inserts [task] in sorted position and prunes any items beyond
         * [sizeLimit]. Returns true if nothing had to be evicted.
         */
        fun offer(task: Task): Boolean {
            synchronized(this) {
                SortedLists.insertSorted(items, task, comparator)
                return SortedLists.removeTail(items, sizeLimit).let { evicted ->
                    if (evicted.isEmpty()) {
                        true
                    } else {
                        SortedLists.removeItem(evicted, task)
                        false
                    }
                }
            }
        }

        /**
         * Removes the head task and returns it unless it is already done.
         */
        fun poll(): Task? {
            synchronized(this) {
                if (items.isNotEmpty()) {
                    val item = items.removeAt(0)
                    if (!item.isDone()) return item
                }
                return null
            }
        }

        /** Removes [task] and returns whether it was present. */
        fun remove(task: Task): Boolean {
            synchronized(this) {
                return items.remove(task)
            }
        }

        /** Returns the head task unless it is already done. */
        fun peek(): Task? {
            synchronized(this) {
                return items.firstOrNull()?.takeIf { !it.isDone() }
            }
        }
    }
}
