package com.cytebex

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 8 (keep-alive): the touch-to-close screen stays until it is touched, and closes on the first touch. */
@RunWith(RobolectricTestRunner::class)
class DismissOnTouchActivityTest {
    @Test
    fun closesOnTouch() {
        val activity = Robolectric.buildActivity(DismissOnTouchActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        val now = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertTrue(activity.isFinishing)
    }
}
