/*
 * Supplies the recycler delegate with item view holders for its layout id, passing the activity to
 * each.
 */
package com.caldefen.bottomsheet

import android.view.View
import app.cache.model.Selection
import app.main.widget.recycler.adapter.delegate.AdUnit
import app.ui.holder.BaseViewHolder2

/**
 * Creates item view holders for the picker list.
 */
class ItemViewHolderFactory(
    private val layoutId: Int,
    private val activity: PickerActivity
) : AdUnit<Selection>(layoutId) {
    /**
     * Called per created view.
     */
    override fun createViewHolder(view: View): BaseViewHolder2<Selection> {
        return ItemViewHolder(view, activity)
    }
}
