package app.support

import app.storage.kv.KeyValueStoreFacade
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launch count that AppInitializer keeps at each start: one a day, however often the app starts. */
@RunWith(RobolectricTestRunner::class)
class UsageTrackerTest {
    private val day = 24L * 60 * 60 * 1000

    @Test
    fun aLaunchCountsOncePerDay() {
        KeyValueStoreFacade.initialize(RuntimeEnvironment.getApplication()) // as the app's start does
        UsageTracker.saveRecord(UsageTracker.UsageRecord(System.currentTimeMillis(), 5))
        UsageTracker.instance.recordLaunch()
        assertEquals(5, UsageTracker.loadRecord()!!.count)

        UsageTracker.saveRecord(UsageTracker.UsageRecord(System.currentTimeMillis() - day, 5))
        UsageTracker.instance.recordLaunch()
        UsageTracker.instance.recordLaunch()
        assertEquals(6, UsageTracker.loadRecord()!!.count)
    }
}
