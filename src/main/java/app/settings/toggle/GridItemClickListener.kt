/*
 * Sends a grid row click to the fragment's view model, first opening the item with the fragment's
 * context, then passing the adapter, position and item to handleItemClick.
 */
package app.settings.toggle

import android.view.View
import app.dialog.base.BaseListAdapter
import app.menu.item.MenuItem
import app.list.adapter.ItemAdapter

class GridItemClickListener internal constructor(
    private val fragment: GridFragment,
    private val itemAdapter: ItemAdapter
) : BaseListAdapter.OnItemClickListener2<MenuItem> {

    override fun onItemClick(view: View, position: Int, item: MenuItem) {
        fragment.viewModel.openItem(fragment.requireContext(), item)
        fragment.viewModel.handleItemClick(itemAdapter, position, item)
    }
}
