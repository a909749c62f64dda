/*
 * Forwards list item clicks to the ScanFragment's model by passing the clicked ActionItem.
 */
package app.download.viewmodel2

import android.view.View

import app.ui.feature.data.ActionItem
import app.ui.widget.adapter.BaseItemAdapter

class ItemActionListener(
    private val scanFragment: ScanFragment
) : BaseItemAdapter.OnItemClickListener2<ActionItem> {
    override fun onItemClick(view: View, position: Int, item: ActionItem) {
        // The view and position are ignored, and only the item reaches onActionClicked.
        scanFragment.getModel().onActionClicked(item)
    }
}
