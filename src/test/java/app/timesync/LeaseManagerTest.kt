/*
 * Sets up WorkManager and AppContext, then calls LeaseManager.ensureLease. It waits until work
 * tagged with SyncWorker's class name appears, then checks there is exactly one such work and that
 * it is enqueued.
 */
package app.timesync

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.file.crypto.AppContext
import app.work.sync.SyncWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LeaseManagerTest {

    // Before a sync, asking for the lease (as the session and the ad timer do) schedules SyncWorker,
    // which waits for a network.
    @Test
    fun leaseSchedulesSyncWorkerBeforeASync() {
        val app = RuntimeEnvironment.getApplication()
        // runCatching swallows the IllegalStateException that WorkManager.initialize throws when
        // WorkManager is already initialised in the process.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        AppContext.init(app)
        val workManager = WorkManager.getInstance(app)

        LeaseManager.ensureLease()
        // The loop polls for up to ten seconds, idling the main looper and sleeping 50 ms between
        // checks, so scheduling that completes off the calling thread has time to show up.
        val deadline = System.currentTimeMillis() + 10_000
        while (workManager.getWorkInfosByTag(SyncWorker::class.java.name).get().isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // single() fails if no work or more than one work carries the tag when the wait ends.
        val first = workManager.getWorkInfosByTag(SyncWorker::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, first.state)
    }
}
