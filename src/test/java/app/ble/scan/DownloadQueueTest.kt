/*
 * Deletes two real junk files through DownloadQueue, with each file passed as a DownloadItem that
 * carries its path in referer and its length in totalSize, and a Snapshot added as the group whose
 * timestamp serves as the scan total.
 */
package app.ble.scan

import app.download.model.DownloadItem
import app.download.model.Snapshot
import app.file.crypto.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {

    // The junk files that the user picks from a scan are deleted; each one is reported, and the
    // scan's total drops by their sizes.
    @Test
    fun pickedFilesAreDeletedAndTheTotalDrops() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        val dir = File(app.cacheDir, "junk").apply { mkdirs() }
        // The sizes are 3 and 5 bytes, so the picked total is 8.
        val files = listOf(File(dir, "a.tmp").apply { writeBytes(ByteArray(3)) }, File(dir, "b.log").apply { writeBytes(ByteArray(5)) })
        val items = files.map { DownloadItem(totalSize = it.length(), referer = it.path) }
        val queue = DownloadQueue.Builder().withMaxConcurrent(4).build()
        // 10 is the scan's total before deletion; removing 3 + 5 bytes leaves 10 − 8 = 2, which is
        // asserted below.
        val snapshot = Snapshot(timestamp = 10L)
        queue.addGroup(snapshot)
        val codes = mutableListOf<Int>()

        // Expects one code 1 for each deleted file, then a single 100 once both are done.
        queue.processItemsSafely(items, { code, _ -> codes.add(code) })
        // Runs the callbacks posted to the main looper before the asserts read codes and the
        // files.
        ShadowLooper.idleMainLooper()

        assertFalse(files.any { it.exists() })
        assertEquals(listOf(1, 1, 100), codes)
        assertEquals(2L, snapshot.timestamp)
        // The queue's live data must publish the same snapshot that was changed.
        assertEquals(snapshot, queue.liveData.value?.snapshot)
    }
}
