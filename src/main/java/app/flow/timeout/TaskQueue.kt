/*
 * Holds an ordered list of bids for one ad tag and publishes the first item of that list as a
 * flow. start, fail and complete each find the first item matching a bid, change its state and
 * then republish the head. Only complete removes items, so the head advances only past finished
 * items. The mutating methods and inProgress lock on the queue instance.
 */
package app.flow.timeout

import app.analytics.store.IdentityHolder
import app.ads.sdk.core.config.AdInfo2
import ad.bid.config.BidInfo
import app.flow.adapters.MutableState
import app.flow.adapters.ValueHolder
import app.logging.util.beginMarker
import app.text.decrypt.strings.codec.ByteStringCodec
import com.text.crypt.StringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.LinkedList

class TaskQueue(val tag: AdInfo2, list: List<BidInfo>) {
    private val items = LinkedList<QueueItem>()
    /**
     * Holds the head item wrapped in a ValueHolder, or null when the list is empty.
     */
    private val currentItem: MutableState<ValueHolder<QueueItem>> = MutableState()

    init {
        for (bid in list) {
            items.add(QueueItem(bid, 0))
        }
    }

    /**
     * Clears the value when the list is empty, otherwise posts the current head; each mutator
     * calls it last.
     */
    private fun refreshCurrent() {
        val first = items.firstOrNull()
        if (first == null) {
            currentItem.value = null
        } else {
            currentItem.post(ValueHolder(first))
        }
    }

    @Synchronized
    fun complete(bid: BidInfo) {
        IdentityHolder.subTag(
            ByteStringCodec.decode(
                byteArrayOf(),
                144
            )
        ).beginMarker(
            tag.toString(),
            StringDecoder.decodeBytes(byteArrayOf(), 33) + bid + "]"
        )
        // Mark the matching item done, then drop it and the done items after it
        // up to the first unfinished one.
        var done = false
        // Example: with A started, B done and C new, complete(A) removes A and B and stops at C;
        // complete(C) instead marks C done but leaves A and B in place.
        val iter = items.iterator()
        while (iter.hasNext()) {
            val it = iter.next()
            if (it.matches(bid)) {
                it.state = 8
                done = true
            }
            if (!done) continue
            if (!it.isDone) break
            iter.remove()
        }
        refreshCurrent()
    }

    /**
     * Returns the first item in list order whose state is 1 or 2, or null if there is none.
     */
    val inProgress: QueueItem?
        @Synchronized
        get() {
            for (it in items) {
                if (it.isInProgress) {
                    return it
                }
            }
            return null
        }

    fun observe(): Flow<Result<QueueItem>> {
        // Refreshes only if nothing has been set yet, so a first collector sees the current head.
        if (currentItem.value == null) {
            synchronized(this) { refreshCurrent() }
        }
        return currentItem.asFlow().map({ result -> result.fold({ holder ->
            Result.success<QueueItem>(
                holder.requireValue()
            )
        }, { exc -> Result.failure<QueueItem>(exc) }) })
    }

    @Synchronized
    fun start(bid: BidInfo, i: Int) {
        IdentityHolder.subTag(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                107
            )
        ).beginMarker(
            tag.toString(),
            ByteStringCodec.decode(byteArrayOf(), 104) + bid + "]"
        )
        // Only the first matching item is updated; if nothing matches, the list stays unchanged
        // but the head is still republished.
        var it = items.iterator()
        while (true) {
            if (!it.hasNext()) {
                break
            }
            val it = it.next()
            if (it.matches(bid)) {
                it.state = 1
                it.priority = i
                break
            }
        }
        refreshCurrent()
    }

    @Synchronized
    fun fail(bid: BidInfo) {
        IdentityHolder.subTag(
            ByteStringCodec.decode(
                byteArrayOf(),
                122
            )
        ).beginMarker(
            tag.toString(),
            ByteStringCodec.decode(byteArrayOf(), 144) + bid + "]"
        )
        // A failed item stays in the list, so it can remain the published head.
        val it = items.iterator()
        while (it.hasNext()) {
            val it = it.next()
            if (it.matches(bid)) {
                it.state = 2
                break
            }
        }
        refreshCurrent()
    }
}
