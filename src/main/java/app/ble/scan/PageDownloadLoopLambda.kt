package app.ble.scan

import app.download.model.NavItem
import app.download.model.Record
import app.download.model.ResultCallback2
import app.download.model.Snapshot
import app.events.source.EventSource
import app.di.databinding.listed.Log2
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * Runs the fetch loop over the pending sources: if there are none, or a load is
 * already busy, posts the failure record and reports code 102. Otherwise registers
 * one AdLoader consumer per source while loading stays enabled.
 */
internal class PageDownloadLoopLambda(
    private val queue: DownloadQueue,
    private val callback: ResultCallback2<Int, NavItem?, Snapshot>?
) {

    /**
     * Sets the enabled flag and checks the pending items list; if it is empty or a
     * load is busy, posts the failure record and returns early. Otherwise marks the
     * loader busy and calls registerConsumer with an AdLoader on every pending EventSource.
     */
    fun invoke() {
        DownloadQueue.getEnabled(queue).set(true)
        val snapshot = Snapshot(
            timestamp = 0L,
            items = ArrayList()
        )
        val finished = Record(106, snapshot)

        val items = DownloadQueue.getItems(queue)
        if (items == null || items.isEmpty()) {
            Log2.Logger2.logLegacyWarn(
                StringDecoder.decodeBytes(byteArrayOf(), 73),
                StringDecoder.decodeBytes(byteArrayOf(), 63)
            )
            DownloadQueue.postFailed(queue, finished)
            callback?.onResult(102, null, snapshot)
            return
        }

        if (DownloadQueue.getBusy(queue).get()) {
            Log2.Logger2.logLegacyWarn(
                StringDecrypt.decrypt2(byteArrayOf(), 160),
                StringDecoder.decodeBytes(byteArrayOf(), 15)
            )
            DownloadQueue.postFailed(queue, finished)
            callback?.onResult(102, null, snapshot)
            return
        }

        val last = System.currentTimeMillis()
        for (source in items) {
            if (DownloadQueue.getEnabled(queue).get()) {
                DownloadQueue.getBusy(queue).set(true)
                source.registerConsumer(
                    AdLoader(
                        last,
                        source,
                        queue,
                        finished,
                        snapshot,
                        callback
                    )
                )
            }
        }

        DownloadQueue.getBusy(queue).set(false)
        callback?.onResult(102, null, snapshot)
        if (DownloadQueue.getLiveDataOf(queue).value == null) {
            DownloadQueue.getLiveDataOf(queue).postValue(finished)
        }
    }

    companion object {

        /** Public entry point for [waitForItemImpl]. */
        fun waitForItem(
            currentTime: Long,
            source: EventSource,
            queue: DownloadQueue,
            finished: Record,
            snapshot: Snapshot,
            callback: ResultCallback2<Int, NavItem?, Snapshot>?,
            navItem: NavItem
        ) {
            waitForItemImpl(
                currentTime,
                source,
                queue,
                finished,
                snapshot,
                callback,
                navItem
            )
        }

        private fun waitForItemImpl(
            currentTime: Long,
            source: EventSource,
            queue: DownloadQueue,
            finished: Record,
            snapshot: Snapshot,
            callback: ResultCallback2<Int, NavItem?, Snapshot>?,
            navItem: NavItem
        ) {
            // Give up on this source after 40 seconds.
            val elapsed = System.currentTimeMillis() - currentTime
            if (elapsed > TimeUnit.SECONDS.toMillis(40L)) {
                source.reset()
                DownloadQueue.postPaused(queue, finished)
                return
            }

            // Stop if loading was disabled.
            if (!DownloadQueue.getEnabled(queue).get()) {
                source.reset()
                if (DownloadQueue.getLiveDataOf(queue).value == null) {
                    DownloadQueue.getLiveDataOf(queue).postValue(finished)
                }
                return
            }

            // Accumulate the item into the snapshot and notify progress.
            val pendingItems = snapshot.items as? MutableList<NavItem>
            if (pendingItems != null) {
                pendingItems.add(navItem)
            }
            snapshot.timestamp += navItem.count
            callback?.onResult(101, navItem, snapshot)
        }
    }
}
