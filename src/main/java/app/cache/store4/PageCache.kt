/*
 * Keeps one shared registry of DownloadQueue objects keyed by an Int, reached through the lazily
 * built instance. The methods that take a queue use its maxConcurrent value as the key: if a queue
 * is already stored there, they act on that stored queue and drop the argument; otherwise they act
 * on the argument and then store it. The methods that take an Int look up that key and do nothing
 * when it is absent, except requestPage, which reports code 105.
 */
package app.cache.store4

import app.ble.scan.DownloadQueue
import app.download.model.DownloadItem
import app.download.model.Snapshot
import app.download.model.NavItem
import app.download.model.ProgressCallback
import app.download.model.ResultCallback2
import com.text.codec.StringDecoder

class PageCache {

    private val pagesLazy = lazy {
        mutableMapOf<Int, DownloadQueue>()
    }

    private val pageMap by pagesLazy

    companion object {
        @JvmField
        val tagName: String = StringDecoder.decode(byteArrayOf(), 53)
        /**
         * Built once, under a lock, on first read.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PageCache() }
    }

    fun loadPages(
        page: Int,
        downloadItems: List<DownloadItem>,
        resultCallback: ProgressCallback<Int, DownloadItem?>? = null,
        downloadCallback: ((DownloadItem) -> Unit)? = null
    ) {
        val pageQueue = pageMap[page]
        // With no queue registered under the page, the call is a silent no-op.
        pageQueue?.processItemsSafely(downloadItems, resultCallback, downloadCallback)
    }

    fun cancelPage(page: Int) {
        val cachedPage = pageMap[page]
        cachedPage?.clearItems()

    }

    fun removePage(page: Int) {
        pageMap.remove(page)
    }

    fun clearPages() {
        pageMap.clear()
    }


    fun stopAll() {
        // Queues are only cleared here and stay registered; clearPages is what drops them.
        pageMap.forEach { it.value.clearItems() }
    }


    fun putPage(page: DownloadQueue) {
        // Example: with queue A stored under 3, putPage(B) where B.maxConcurrent is 3 restarts A,
        // and B is never stored.
        val cachedPage = pageMap[page.maxConcurrent]

        if (cachedPage != null) {
            cachedPage.restart()
        } else {
            page.restart()
            pageMap[page.maxConcurrent] = page
        }
    }

    suspend fun requestPage(
        page: Int,
        downloadItems: List<DownloadItem>,
        resultCallback: ProgressCallback<Int, DownloadItem?>? = null,
        timeout: Long? = 0L,
        downloadCallback: ((DownloadItem) -> Unit)? = null
    ) {
        val pageQueue = pageMap[page]

        if (pageQueue != null) {
            pageQueue.processItemsSafely(downloadItems, resultCallback, downloadCallback, timeout)
        } else {
            // 105: no queue is registered for this page
            resultCallback?.accept(105, null)
        }
    }

    fun updatePage(page: DownloadQueue, group: Snapshot?) {
        val cachedPage = pageMap[page.maxConcurrent]

        if (cachedPage != null) {
            cachedPage.addGroup(group)
        } else {
            page.addGroup(group)
            pageMap[page.maxConcurrent] = page
        }
    }

    suspend fun dispatchToPage(
        page: DownloadQueue,
        resultCallback: ResultCallback2<Int, NavItem?, Snapshot>? = null,
        downloadCallback: (Snapshot) -> Unit
    ) {
        val cachedPage = pageMap[page.maxConcurrent]

        if (cachedPage != null) {
            cachedPage.collectItems(resultCallback, downloadCallback)
        } else {
            page.collectItems(resultCallback, downloadCallback)
            pageMap[page.maxConcurrent] = page
        }
    }


    fun getPage(id: Int): DownloadQueue? {
        return pageMap[id]
    }

    fun stopPage(cachedPage: DownloadQueue) {
        // Clears the queue stored under that key, which may be a different object from the
        // argument.
        val pageQueue = pageMap[cachedPage.maxConcurrent]
        if (pageQueue != null) {
            pageQueue.clearItems()
        }
    }

    fun observePage(
        page: DownloadQueue,
        downloadCallback: (DownloadItem) -> Unit
    ) {
        // Works on the argument directly, whether or not it is registered.
        page.observeItems(downloadCallback)
    }

}
