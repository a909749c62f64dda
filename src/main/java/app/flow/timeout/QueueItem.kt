/*
 * Wraps one bid with a mutable integer state and a priority, and answers state questions by
 * comparing that number.
 */
package app.flow.timeout

import ad.bid.config.BidInfo

// state: 0 = new, 1 = started, 2 = failed, 8 = done
class QueueItem(val item: BidInfo, var state: Int) {
    var priority: Int = 0

    val isWaiting: Boolean
        get() = state < 2

    val isDone: Boolean
        get() = state == 8

    val isFailed: Boolean
        get() = state == 2

    /**
     * Counts both started (1) and failed (2) items.
     */
    val isInProgress: Boolean
        get() = state == 1 || state == 2

    val isQueued: Boolean
        get() = state < 2

    fun isNew(): Boolean {
        return state == 0
    }

    /**
     * Matches on equality or on an equal resolvedId, so two different BidInfo objects with the
     * same id count as one bid.
     */
    fun matches(other: BidInfo): Boolean {
        return item == other || item.resolvedId == other.resolvedId
    }
}
