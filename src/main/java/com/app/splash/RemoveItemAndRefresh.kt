/*
 * Moves one item from the panel's main list into its filtered list. Both adapters get the
 * shortened list and redraw, then the filtered list is published and the panel's item callback and
 * change notice follow.
 */
package com.app.splash

import app.ui.prefs.EventLogger
import app.cache.model.MediaItem

class RemoveItemAndRefresh(private val outer: ItemPanel, private val item: MediaItem) {

    fun run() {
        // If the item is not in the list, nothing is removed, but it is still added to the
        // filtered list.
        outer.getItems().remove(item)
        outer.prepareRefresh()
        outer.getPrimaryAdapter().setItems(outer.getItems())
        outer.getSecondaryAdapter().setItems(outer.getItems())
        outer.getSecondaryAdapter().notifyDataSetChanged()
        outer.getPrimaryAdapter().notifyDataSetChanged()
        EventLogger.logNoValue()
        outer.getFilteredItems().add(item)
        outer.publishItems(outer.getFilteredItems())
        outer.getPanelState()?.getOnItem()?.invoke(item)
        outer.notifyChanged()
    }
}
