package com.caldefen.bottomsheet

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The picker: its chosen items sit in a bottom sheet over the page, collapsed until an action expands it
 * ([ExpandSheetAction]). Written from its callers; only the sheet that the incoming ones use is here.
 */
class PickerActivity : AppCompatActivity() {
    private var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sheet = FrameLayout(this)
        val behavior = BottomSheetBehavior<FrameLayout>().apply { state = BottomSheetBehavior.STATE_COLLAPSED }
        val root = CoordinatorLayout(this)
        root.addView(sheet, CoordinatorLayout.LayoutParams(-1, -1).apply { this.behavior = behavior })
        setContentView(root)
        sheetBehavior = behavior
    }

    companion object {
        @JvmStatic
        fun getSheetBehavior(activity: PickerActivity): BottomSheetBehavior<FrameLayout>? = activity.sheetBehavior
    }
}
