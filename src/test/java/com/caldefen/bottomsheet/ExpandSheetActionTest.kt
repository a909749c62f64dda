package com.caldefen.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 4 (the picker): its sheet opens collapsed, and the expand action opens it fully. */
@RunWith(RobolectricTestRunner::class)
class ExpandSheetActionTest {
    @Test
    fun expandsThePickersSheet() {
        val picker = Robolectric.buildActivity(PickerActivity::class.java).setup().get()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, PickerActivity.getSheetBehavior(picker)!!.state)

        ExpandSheetAction(picker).invoke()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the sheet settles
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, PickerActivity.getSheetBehavior(picker)!!.state)
    }
}
