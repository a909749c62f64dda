/*
 * Builds a queue from a list of event sources and an optional listener, and runs two jobs.
 * collectItems runs a scan loop, keeps the snapshot delivered with code 102, hands it to the
 * caller and then starts a follow-up step on it. processItemsSafely deletes the chosen items one
 * by one and reports each success. The enabled flag is flipped by restart, clearItems and reset
 * and checked before each deletion, so it can stop a deletion run between items. Final records go
 * through post, which feeds both liveData and the listener.
 */
package app.ble.scan

import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import app.download.model.DownloadItem
import app.download.model.NavItem
import app.download.model.ProgressCallback
import app.download.model.Record
import app.download.model.ResultCallback2
import app.download.model.Snapshot
import app.events.source.EventSource
import app.file.crypto.AppContext
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * The junk cleaner's scan queue: runs its scan sources into one [Snapshot] (collectItems), posts each
 * [Record] to [liveData] and the listener, and deletes the files that the user picks (processItemsSafely).
 * [maxConcurrent] is the queue's type value (1, 2, 4, 8, 16, 32, 64), by which the page cache keeps it.
 */
class DownloadQueue private constructor(
    val maxConcurrent: Int,
    private val items: List<EventSource>?,
    private val listener: ProgressListener?,
) {
    /**
     * Called synchronously from post, on whatever thread posts, right after the LiveData post.
     */
    fun interface ProgressListener {
        fun onProgress(record: Record)
    }

    class Builder {
        /**
         * Unless the setters are called before build, the queue gets 0, no sources and no
         * listener.
         */
        private var maxConcurrent = 0
        private var items: List<EventSource>? = null
        private var listener: ProgressListener? = null

        fun withMaxConcurrent(value: Int) = apply { maxConcurrent = value }
        fun withItems(value: List<EventSource>?) = apply { items = value }
        fun withListener(value: ProgressListener?) = apply { listener = value }
        fun build() = DownloadQueue(maxConcurrent, items, listener)
    }

    /**
     * Starts true; processItemsSafely stops at the next item once it turns false.
     */
    private val enabled = AtomicBoolean(true)
    private val busy = AtomicBoolean(false)
    val liveData = MutableLiveData<Record>()
    /**
     * The last snapshot from collectItems or addGroup; processItemsSafely starts its pending
     * amount from its timestamp and puts it in the final record.
     */
    private var snapshot: Snapshot? = null
    /**
     * Set by observeItems; used only when processItemsSafely gets no onItemAdded of its own.
     */
    private var itemObserver: ((DownloadItem) -> Unit)? = null

    private fun post(record: Record) {
        // postValue may run on any thread and delivers later on the main thread, so a quick burst
        // can leave observers seeing only the last record; the listener gets every record at once.
        liveData.postValue(record)
        listener?.onProgress(record)
    }

    /** Scans every source into one snapshot: 101 for each group found, 102 when all have run, then 107. */
    suspend fun collectItems(
        resultCallback: ResultCallback2<Int, NavItem?, Snapshot>? = null,
        downloadCallback: (Snapshot) -> Unit,
    ) {
        // Stays null unless the loop reports code 102; then the early return below skips the
        // snapshot update, downloadCallback and the follow-up step.
        var result: Snapshot? = null
        PageDownloadLoopLambda(this) { code, item, snapshot ->
            if (code == 102) result = snapshot
            resultCallback?.onResult(code, item, snapshot)
        }.invoke()
        val found = result ?: return
        snapshot = found
        downloadCallback(found)
        DownloadOnIoLambda(found, this).invoke()
    }

    /**
     * Deletes the given files: 1 for each one deleted, 100 when done (or when [timeout] ms have passed),
     * 103 when a deletion throws. The snapshot's total drops by what was deleted.
     */
    fun processItemsSafely(
        files: List<DownloadItem>,
        callback: ProgressCallback<Int, DownloadItem?>? = null,
        onItemAdded: ((DownloadItem) -> Unit)? = null,
        timeout: Long? = 0L,
    ) {
        val start = System.currentTimeMillis()
        val deletedBytes = Ref.LongRef()
        // Starts from the snapshot's timestamp when a snapshot exists, else from the sum of the
        // files' totalSize, e.g. two files of 300 and 700 give 1000.
        val pendingBytes = Ref.LongRef().apply { element = snapshot?.timestamp ?: files.sumOf { it.totalSize } }
        val deleted = ArrayList<DownloadItem>()
        // One record for the whole run, built before any deletion, handed to each AddPageAction
        // and posted once at the end.
        val record = Record(100, snapshot)
        try {
            for (item in files) {
                if (!enabled.get()) break
                // A null or non-positive timeout means no limit. The clock is checked only between
                // items, so with a timeout of 5000, a deletion that starts at 4990 ms still
                // finishes, and the loop stops before the next one.
                if (timeout != null && timeout > 0 && System.currentTimeMillis() - start > timeout) break
                // A failed deletion is skipped without a report; only successes reach
                // AddPageAction and the callbacks.
                if (delete(item)) {
                    AddPageAction(deletedBytes, item, deleted, pendingBytes, record, onItemAdded ?: itemObserver, callback)
                        .invoke()
                }
            }
        } catch (e: Exception) {
            // An exception from a deletion or from AddPageAction ends the run with 103 and no
            // post, so liveData and the listener get nothing for it.
            callback?.accept(103, null)
            return
        }
        post(record)
        callback?.accept(100, null)
    }

    private fun delete(item: DownloadItem): Boolean {
        val uri = item.uri
        // A content URI is deleted through DocumentFile; a null DocumentFile or a refused delete
        // gives false.
        if (uri != null) return DocumentFile.fromSingleUri(AppContext.getContext(), uri)?.delete() == true
        // With no URI, path is used, or referer when path is empty; deleteRecursively removes a
        // directory with its contents, and a missing file counts as not deleted.
        val file = File(item.path.ifEmpty { item.referer })
        return file.exists() && file.deleteRecursively()
    }

    fun observeItems(onItemAdded: (DownloadItem) -> Unit) {
        itemObserver = onItemAdded
    }

    fun addGroup(group: Snapshot?) {
        snapshot = group
    }

    fun restart() {
        enabled.set(true)
    }

    fun clearItems() {
        enabled.set(false)
    }

    fun reset() {
        enabled.set(false)
        // Disables the queue as clearItems does and also resets every source; a null list is
        // skipped.
        items?.forEach { it.reset() }
    }

    companion object {
        /**
         * These hand the private state and post to code outside the class; postFailed and
         * postPaused both just call post.
         */
        fun getEnabled(queue: DownloadQueue): AtomicBoolean = queue.enabled
        fun getBusy(queue: DownloadQueue): AtomicBoolean = queue.busy
        fun getItems(queue: DownloadQueue): List<EventSource>? = queue.items
        fun getLiveDataOf(queue: DownloadQueue): MutableLiveData<Record> = queue.liveData
        fun postFailed(queue: DownloadQueue, record: Record) = queue.post(record)
        fun postPaused(queue: DownloadQueue, record: Record) = queue.post(record)
    }
}
