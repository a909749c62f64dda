package app.cache.sync

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TelemetryHelperTest {

    // The postback keeps one sent-count per space and event in the app's cache store (MMKV), whatever the spaces
    // around the two names.
    @Test
    fun keepsOneCountPerSpaceAndEvent() {
        MMKV.initialize(RuntimeEnvironment.getApplication())   // as the app's start does
        TelemetryHelper.createEndpoint(" space-1 ", "click").setStoredValue(3)

        assertEquals(3, TelemetryHelper.createEndpoint("space-1", " click ").getStoredValue())
        assertEquals(0, TelemetryHelper.createEndpoint("space-2", "click").getStoredValue())
        assertEquals(0, TelemetryHelper.createEndpoint("space-1", "show").getStoredValue())
    }
}
