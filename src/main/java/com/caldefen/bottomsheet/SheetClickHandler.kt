/*
 * Forwards view clicks to the activity's toggle for the selection bound at construction.
 */
package com.caldefen.bottomsheet

import android.view.View
import app.cache.model.Selection

/**
 * Handles selection click events.
 */
class SheetClickHandler(
    private val activity: PickerActivity,
    private val selection: Selection
) : (View) -> Unit {
    /**
     * The clicked view itself is not used.
     */
    override fun invoke(view: View) = onClick(view)

    fun onClick(view: View) = PickerActivity.onItemToggled(activity, selection)
}
