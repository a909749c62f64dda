/*
 * Handles a grid item tap: runs the storage task for the item's value, dismisses the owning
 * dialog, then forwards the tap to its listener only for items with a label.
 */
package app.guide.dialog

import android.view.View
import app.cache.model.LinkItem
import app.dialog.base.BaseListAdapter
import app.storage.StorageTasks

class ItemClickListener(private val dialog: ItemGridDialog) :
    BaseListAdapter.OnItemClickListener2<LinkItem> {

    override fun onItemClick(view: View, position: Int, item: LinkItem) {
        StorageTasks.runPrefixedTask(item.getValueString())
        dialog.dismiss()
        if (item.getLabelText().isNotEmpty()) {
            dialog.itemClickListener?.onItemClick(view, position, item)
        }
    }
}
