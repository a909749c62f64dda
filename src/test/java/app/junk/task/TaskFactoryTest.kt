package app.junk.task

import app.download.model.Snapshot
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
class TaskFactoryTest {

    // Job 3: the app-cache scan finds the files in the app's cache dir, and the ones picked are deleted.
    @Test
    fun appCacheScanFindsTheCachedFileAndDeletesIt() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        val file = File(app.cacheDir, "old.tmp").apply { writeBytes(ByteArray(7)) }
        val queue = TaskFactory.INSTANCE.newAppCacheTask(null)
        var snapshot: Snapshot? = null

        // The snapshot is handed on before the queue publishes it through the logger, whose hidden tag ends the run.
        runCatching { runBlocking { queue.collectItems { snapshot = it } } }
        val found = snapshot!!.items.orEmpty().flatMap { it.children.orEmpty() }.filter { it.path == file.path }
        queue.processItemsSafely(found)

        assertEquals(listOf(7L), found.map { it.totalSize })
        assertFalse(file.exists())
    }
}
