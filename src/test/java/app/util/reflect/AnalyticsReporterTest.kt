/*
 * Checks that an event tracked through AnalyticsTracker arrives at the Umeng sink added at
 * start-up exactly once. Its integer value 24 must be recorded as the text "24".
 */
package app.util.reflect

import app.analytics.core.AnalyticsTracker
import app.process.util.AppUtils
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsReporterTest {

    // An event tracked on the dispatcher reaches the Umeng sink that start-up adds, with its values as text.
    @Test
    fun trackedEventReachesTheUmengSink() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        AnalyticsTracker.getInstance().addSink(AnalyticsReporter())

        AnalyticsTracker.getInstance().track("font_size_changed", "click", "home", mapOf("size" to 24))

        // Polls every 20 ms for up to 5 seconds, so an event delivered some time after the track
        // call still counts; past the deadline the size check fails with 0.
        val deadline = System.currentTimeMillis() + 5000
        var sent = MobclickAgent.getEvents().filter { it.id == "font_size_changed" }
        while (sent.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            sent = MobclickAgent.getEvents().filter { it.id == "font_size_changed" }
        }
        assertEquals(1, sent.size)
        assertEquals("24", sent[0].params["size"])
    }
}
