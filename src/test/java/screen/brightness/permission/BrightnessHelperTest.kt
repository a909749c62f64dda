package screen.brightness.permission

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrightnessHelperTest {

    // The magnifier's brightness seek bar sets the window's brightness as a share of the system maximum
    // (255 where the system names none).
    @Test
    fun seekBarProgressSetsWindowBrightness() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val helper = BrightnessHelper()

        helper.setWindowBrightness(activity, 51)

        assertEquals(255, helper.getMaxBrightness())
        assertEquals(0.2f, activity.window.attributes.screenBrightness, 0.001f)
    }
}
