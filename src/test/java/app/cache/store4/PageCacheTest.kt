/*
 * Checks, under Robolectric, that PageCache passes a cleaning request to a DownloadQueue only once
 * one has been put into the cache. Both requests use the same 8, the same item and one shared
 * callback list, so the putPage call between them is the only difference.
 */
package app.cache.store4

import app.ble.scan.DownloadQueue
import app.download.model.DownloadItem
import app.file.crypto.AppContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PageCacheTest {

    // The cleaner's deletions go to the queue kept under the scan's type; a type with no queue answers 105.
    @Test
    fun deletionsReachTheQueueKeptForTheirType() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        // The item's size matches the 4 bytes written, and its referer holds the file path that
        // the second request is expected to delete.
        val file = File(app.cacheDir, "old.tmp").apply { writeBytes(ByteArray(4)) }
        val item = DownloadItem(totalSize = 4L, referer = file.path)
        val cache = PageCache()
        val codes = mutableListOf<Int>()

        cache.requestPage(8, listOf(item), { code, _ -> codes.add(code) })
        cache.putPage(DownloadQueue.Builder().withMaxConcurrent(8).build())
        cache.requestPage(8, listOf(item), { code, _ -> codes.add(code) })

        // Codes arrive in call order: 105 from the first request, then 1 and 100 from the second.
        assertEquals(listOf(105, 1, 100), codes)
        assertFalse(file.exists())
    }
}
