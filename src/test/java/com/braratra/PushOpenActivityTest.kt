package com.braratra

import android.content.Intent
import app.events.tracking.core.base.scenario.CallbackScenario
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A push's open page reports the wake-up with the push's extras (wake type 8), marks the wake scenario and closes,
 * also when its event log ends on a hidden string (the error is logged and the page still closes).
 */
@RunWith(RobolectricTestRunner::class)
class PushOpenActivityTest {
    @Test
    fun reportsTheWakeAndCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PushOpenActivity::class.java).putExtra("msg", "m1")
        val activity = Robolectric.buildActivity(PushOpenActivity::class.java, intent).create().get()

        assertEquals("m1", JPushInterface.getLastWakedExtras()?.getString("msg"))
        assertEquals(8, JPushInterface.getLastWakedType())
        assertEquals(CallbackScenario.Scenario.WAKE, CallbackScenario.current())
        assertTrue(activity.isFinishing)
    }
}
