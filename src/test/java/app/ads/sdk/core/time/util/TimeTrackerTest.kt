package app.ads.sdk.core.time.util

import com.tencent.mmkv.MMKV
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Time sync (job 7): the start keeps a timer record, and the clock reads the server time that the store keeps. */
@RunWith(RobolectricTestRunner::class)
class TimeTrackerTest {
    @Test
    fun startKeepsATimerAndTheClockFollowsTheSavedServerTime() {
        MMKV.initialize(RuntimeEnvironment.getApplication()) // as the app's start does
        val before = System.currentTimeMillis()
        TimeTracker.getInstance().initTimer()
        val timer = TimeTracker.getInstance().getTimer()
        assertNotNull(timer)
        assertTrue(timer!!.wallTime >= before)

        // The server time is kept in seconds; the clock gives it in milliseconds of the local time zone (its logged
        // reading, currentTime, stops at the logger, whose hidden property key is empty).
        SyncedClock.savedLong = 1_700_000_000L
        val millis = 1_700_000_000_000L
        assertEquals(millis + TimeZone.getDefault().getOffset(millis), SyncedClock.getCachedOffset())
    }
}
