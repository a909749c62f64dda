package app.cache.clean

import androidx.fragment.app.FragmentActivity
import app.feature.gate.ui.FeatureGateRegistry
import app.feature.gate.ui.RequestHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The exit card (id 101) needs no grant, so checkAndShow hands its record to FeatureGate's page handler, whose
 * initialize calls com.app.ui.LaunchActivity.start. That start first asks ProcessCleaner whether the app is in the
 * foreground; ProcessCleaner gets the ActivityManager by a hidden service name (empty: no service), and throws there.
 * Nothing in the first commit fills RequestHelper's table (MapFactory makes it empty), so the test puts the card there.
 */
@RunWith(RobolectricTestRunner::class)
class ExitPageTest {
    @Test
    fun foundByIdItsRunEndsInLaunchActivityStartAtTheHiddenServiceName() {
        val card = ExitPage()
        val id = card.settings.taskId
        RequestHelper.instance.gateMap()[id] = card
        try {
            assertSame(card, FeatureGateRegistry.getInstance().getLabelById(id))
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            try {
                card.checkAndShow(host)
                fail()
            } catch (e: NullPointerException) {
                assertEquals("app.common.notice.ProcessCleaner", e.stackTrace[0].className)
                assertEquals("com.app.ui.LaunchActivity\$Companion", e.stackTrace[2].className)
            }
        } finally {
            RequestHelper.instance.gateMap().remove(id)
        }
    }
}
