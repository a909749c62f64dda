package app.ble.scan

import app.download.model.DownloadItem
import app.download.model.ProgressCallback
import app.download.model.Record
import kotlin.jvm.internal.Ref

/**
 * Updates the completed and pending byte counters, appends the
 * downloaded item to the target list, adjusts the snapshot total, and
 * fires the optional item-added callback and progress-callback.
 */
internal class AddPageAction(
    private val elapsedRef: Ref.LongRef,
    private val item: DownloadItem,
    private val list: MutableList<DownloadItem>,
    private val pendingRef: Ref.LongRef,
    private val record: Record,
    private val onItemAdded: ((DownloadItem) -> Unit)?,
    private val progressCallback: ProgressCallback<Int, DownloadItem?>?
) : Function0<Unit> {

    /**
     * Executes the download-completion bookkeeping for the item.
     */
    override fun invoke() {
        elapsedRef.element = item.totalSize + elapsedRef.element
        list.add(item)
        pendingRef.element = pendingRef.element - item.totalSize
        val recordSnapshot = record.snapshot
        if (recordSnapshot != null) {
            recordSnapshot.timestamp = pendingRef.element
        }
        onItemAdded?.invoke(item)
        progressCallback?.accept(1, item)
    }
}
