/*
 * Expands the picker activity's bottom sheet when invoked, using the sheet behavior that the
 * activity exposes.
 */
package com.caldefen.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Expands the picker bottom sheet action.
 */
class ExpandSheetAction(private val activity: PickerActivity) : () -> Unit {
    override fun invoke() = PickerActivity.getSheetBehavior(activity)!!.setState(BottomSheetBehavior.STATE_EXPANDED)
}
