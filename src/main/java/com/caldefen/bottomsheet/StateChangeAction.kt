/*
 * Applies a state change to a picker row: resets its alphas, records the position on the
 * activity's action stack, logs route values, updates activity collections for positions 1 and 4,
 * then notifies the activity.
 */
package com.caldefen.bottomsheet

import app.ui.prefs.EventLogger
import app.cache.model.MediaItem
import app.main.picker.databinding.apiHost
import app.recycle.bin.ui.adapter.RecycledItemAdapter
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * Handles state change for picker items.
 */
class StateChangeAction(
    private val activity: PickerActivity,
    private val position: Int,
    private val item: MediaItem?
) : (RecycledItemAdapter.ViewHolder) -> Unit {
    /**
     * Resets the alphas that OffsetAlphaAction may have changed: batchSize fully visible, both
     * overlays hidden.
     */
    override fun invoke(holder: RecycledItemAdapter.ViewHolder) {
        val apiHost = holder.containerView as apiHost
        apiHost.batchSize.alpha = 1f
        apiHost.retryBackoff.alpha = 0f
        apiHost.EventReporter.alpha = 0f
        // Every position is pushed, including ones with no branch below.
        PickerActivity.getActionStack(activity).add(position)
        val logger = EventLogger.instance
        logger.logRouteValue(StringDecrypt.decrypt2(byteArrayOf(), 7))

        when (position) {
            // Position 1 needs a non-null item; otherwise the item!! calls throw
            // NullPointerException after the item has already been appended to the removed items.
            1 -> {
                logger.logRouteValue(StringDecoder.decodeBytes(byteArrayOf(), 4))
                PickerActivity.getRemovedItems(activity).addLast(item)
                PickerActivity.getGridItems(activity).addLast(activity.wrapItem(item!!))
                PickerActivity.getModel(activity).setDuration(item!!.durationMillis)
                activity.updateSheetState()
            }
            // Position 4 only stages the item, which may be null.
            4 -> {
                logger.logRouteValue(StringDecoder.decodeBytes(byteArrayOf(), 48))
                PickerActivity.getStagedItems(activity).addLast(item)
            }
        }
        // Runs last, so the activity sees the updated collections.
        PickerActivity.onSelectionChanged(activity)
    }
}
