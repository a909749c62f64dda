package app.session

import app.ads.sdk.core.timer.EventTimer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdInterruptManagerTest {

    // An ad SDK's start task marks its timer; when it finishes, the manager hands the timer on to its observers (job 8).
    @Test
    fun finishedSdkStartReachesTheManagersState() {
        val timer = EventTimer.getInstance()
        timer.markStart("gdt_start")
        assertFalse(timer.isCompleted("gdt_start"))
        timer.markFinish("gdt_start", true)
        val posted = AdInterruptManager.getInstance().stateData.value
        assertSame(timer, posted)
        assertTrue(posted!!.isCompleted("gdt_start"))
    }
}
