/*
 * Subscribes to ZoomModeFragment's result through observeResult on the activity's fragment
 * manager, taps the description row and expects exactly one emitted mode, 1, with the dialog
 * removed. No other call shows the dialog, so its binding is usable only after observeResult and
 * the idle.
 */
package app.binding.service

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The magnifier's zoom-mode choice (job 1): its layout binds through the registry, and a tapped row closes it with that row's mode. */
@RunWith(RobolectricTestRunner::class)
class ZoomModeFragmentTest {
    @Test
    fun tappedRowClosesWithItsMode() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val dialog = ZoomModeFragment()
        val got = ArrayList<Int>()
        dialog.observeResult(activity.supportFragmentManager, "").subscribe { got.add(it) }
        ShadowLooper.idleMainLooper()

        // The description row is the one whose mode is expected to be 1.
        dialog.binding.descriptionView.performClick()
        ShadowLooper.idleMainLooper()

        // List equality also catches a second emission of the same mode.
        assertEquals(listOf(1), got)
        assertFalse(dialog.isAdded)
    }
}
