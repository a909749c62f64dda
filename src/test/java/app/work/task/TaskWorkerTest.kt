/*
 * Checks that TaskWorker.schedule, given only a task class, gets an instance of that class created
 * and run, with its true result handed to onResult. The worker builds the instance rather than the
 * test, so CountingTask records results and counts down a latch in its companion object. The test
 * loop pumps the main looper and waits on that latch in 50 ms steps for up to 10 seconds.
 */
package app.work.task

import androidx.work.Configuration
import androidx.work.WorkManager
import app.file.crypto.AppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskWorkerTest {

    class CountingTask : AbstractTask() {
        override val tag = "counting"
        override fun getDelay(retry: Int) = 0L
        override suspend fun execute(): Boolean = true
        override fun onResult(isSuccessful: Boolean) {
            results.add(isSuccessful)
            done.countDown()
        }
        override fun observeLoginState() = false

        companion object {
            val results = mutableListOf<Boolean>()
            /**
             * A count of 1 means the wait loop ends after the first onResult call.
             */
            val done = CountDownLatch(1)
        }
    }

    // The app starts WorkManager; a task scheduled by its class is created and run by TaskWorker.
    @Test
    fun scheduledTaskIsCreatedByNameAndRun() {
        val app = RuntimeEnvironment.getApplication()
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) } // once per test JVM
        AppContext.init(app)

        TaskWorker.schedule(CountingTask::class.java)

        val deadline = System.currentTimeMillis() + 10_000
        while (CountingTask.done.count > 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            CountingTask.done.await(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(listOf(true), CountingTask.results)
    }
}
