/*
 * Shows a grid of recycled items filtered by a group id and lets the user select them singly or
 * all at once. The selection lives in the shared TaskListViewModel instance, not in this fragment.
 * Item clicks and the select-all button write to it, and its observer calls refreshSelection to
 * recount and restyle. initViews2 must read groupId from the arguments before observeData runs,
 * and loadData builds the adapter that both observers refresh.
 */
package app.data.repository2

import android.mhlife.bigver.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.base.BaseListAdapter
import app.download.queue.TaskListViewModel
import app.feature.base.binding.BaseBindingFragment
import app.recycle.bin.model.entity.RecycledItem
import app.search.ItemListViewModel
import app.text.decrypt.StringDecrypt
import app.text.util.DisplayUtils
import app.text.util.ResourceProvider
import app.ui.items.SelectableAdapter
import app.ui.widget.view.layout.util.drawable.InsetColorDrawable
import com.util.text.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter as Router2
import app.list.adapter.ItemAdapter
import app.data.repository2.databinding.BatchSelectBinding

class BatchSelectFragment : BaseBindingFragment<BatchSelectBinding, ItemListViewModel>() {

    companion object{
        private val TAG7 = StringDecoder.decodeBytes(byteArrayOf(),26)
        /**
         * The group id goes into the arguments bundle so that initViews2 can read it back after
         * the fragment is recreated.
         */
        fun newInstance(groupId: String): BatchSelectFragment {
            val args = Bundle()
            val bArr = byteArrayOf()
            args.putString(StringDecoder.decodeBytes(bArr,230), groupId)
            val fragment = BatchSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var groupId: String
    /**
     * Mirrors whether the select-all button shows its selected drawable; refreshSelection and
     * onSelectAllClick keep the two in step.
     */
    private var allSelected = false
    private val adapter = ItemAdapter()
    /**
     * Holds the latest filtered list from onItemsChanged; refreshSelection compares the selection
     * against it.
     */
    private val items = mutableListOf<RecycledItem>()
    private val selectedItems = ArrayList<RecycledItem>()

    /**
     * Called when the list of selected items changes.
     */
    private fun refreshSelection(list: List<RecycledItem>) {
        selectedItems.clear()
        selectedItems.addAll(list)

        // Counts only shown items that are in the selection and whose mimeType equals groupId. For
        // example, with three matching items all selected, the count is 3, which equals
        // items.size, so the button turns selected.
        var selectedCount = 0
        for (item in items) {
            if (list.contains(item)) {
                if (item.mimeType == groupId) {
                    if (item.mimeType == groupId) {
                        selectedCount++
                    }
                }
            }
        }

        binding.selectedCountText.text = String.format(
            getString(R.string.qob), selectedCount
        )

        // Update 'Select All' button state
        if (selectedCount == items.size && !allSelected && items.isNotEmpty()) {
            binding.selectAllButton.background = ResourceProvider.getDrawable(R.drawable.ie0)
            allSelected = true
        } else if (selectedCount != items.size && allSelected) {
            binding.selectAllButton.background = ResourceProvider.getDrawable(R.drawable.sbe)
            allSelected = false
        }

        // Redraws every row so each cell's checked state follows the new selection.
        adapter.notifyDataSetChanged()
    }

    // Observe Data
    private fun observeData() {
        // --- Observe Data from ViewModel ---
        // Observe the filtered list of items. This replaces the adapter's content.
        viewModel.filterItems(groupId).observe(requireActivity()) { items: List<RecycledItem> -> onItemsChanged(items) }
        TaskListViewModel.getInstance().getItems().observe(this) { list: List<RecycledItem> -> refreshSelection(list) }
    }

    /**
     * Toggles one item in the shared selection; the resulting list change reaches refreshSelection
     * through the observer in observeData.
     */
    class ItemClickListener : SelectableAdapter.OnItemClickListener2<RecycledItem>{
        override fun onItemClick(v: View, pos: Int, data: RecycledItem) {
            TaskListViewModel.getInstance().toggleItem(data)
        }
    }

    override fun initViews2() {
        val args = this.arguments
        // groupId is set only inside this branch, and observeData reads it, so the fragment must
        // be built with arguments, as newInstance does.
        if(args != null){
            this.groupId = args.getString(StringDecoder.decodeBytes(byteArrayOf(),143), "")

            val resourceId: Int
            // The groupId prefix chooses between the two title strings; the title and subtitle
            // show the same text.
            resourceId = if(groupId.startsWith(StringDecrypt.decrypt2(byteArrayOf(), 182)) ) R.string.s8u else R.string.rdh
            binding.titleView.text = getString(resourceId)
            binding.subtitleView.text = getString(resourceId)
        }
        observeData()
    }
    // Initialize Adapters
    private fun setupRecycler() {
        val selectableAdapter = SelectableAdapter<RecycledItem>()
        val type = RecycledItem::class
        // On click, packs the tapped item and groupId into a bundle and navigates through the
        // router to another screen.
        selectableAdapter.setOnItemClickListener(object  : BaseListAdapter.OnItemClickListener2<RecycledItem>{
            override fun onItemClick(v: View, pos: Int, data: RecycledItem) {
                val bundle = Bundle()
                val property =byteArrayOf()
                bundle.putParcelable(StringDecoder.decodeBytes(property,92), data)
                val property5 = byteArrayOf()
                bundle.putString(StringDecoder.decodeBytes(property5,52), groupId)
                Router2.getInstance().build(StringDecrypt.decrypt2(byteArrayOf(), 5)).withBundle(StringDecrypt.decrypt2(byteArrayOf(), 233), bundle).navigation()

            }
        })
        selectableAdapter.listener = ItemClickListener()

        // Register the item adapter with the main adapter
        adapter.register(type, selectableAdapter)

        // Lays the items out in three columns.
        val layoutManager = GridLayoutManager(this.requireActivity(), 3)
        binding.recyclerView.layoutManager = layoutManager
        initDivider()
        binding.recyclerView.adapter = adapter
    }
    private fun initDivider() {
        // 1. Create the decoration
        val decoration = DividerItemDecoration(this.requireActivity(), DividerItemDecoration.HORIZONTAL)
        // Uses an 8 dp inset, converted to pixels, as the divider drawable.
        val drawable = InsetColorDrawable(DisplayUtils.dpToPx(8f))
        decoration.setDrawable(drawable)

        // 2. Add it to the RecyclerView
        binding.recyclerView.addItemDecoration(decoration)
    }
    /**
     * Updates the UI with the new list of items.
     */
    private fun onItemsChanged(list: List<RecycledItem>) {
        items.clear()
        items.addAll(list)
        // --- Handle Empty State ---
        if (items.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.titleView.visibility = View.GONE
            binding.bottomBar.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE // Hide the main list
        } else {
            binding.emptyView.visibility = View.GONE
            binding.titleView.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE // Show the main list
        }

        // --- Update the Adapter ---
        // Replace all data of the main adapter.
        adapter.items = items
        // No diff is computed, so the whole grid rebinds on each new list.
        adapter.notifyDataSetChanged()
    }

    private fun onSelectAllClick(v: View) {
        // The flag and drawable change at once, so the button responds before the shared selection
        // is updated.
        allSelected = !allSelected
        if (allSelected) {
            binding.selectAllButton.background = ResourceProvider.getDrawable(R.drawable.ie0)
        } else {
            binding.selectAllButton.background = ResourceProvider.getDrawable(R.drawable.sbe)
        }
        // Passes every shown item and the negated flag to the shared selection. Any change to that
        // list then runs refreshSelection, which sets the button again from the real count.
        TaskListViewModel.getInstance().updateItems(items, !allSelected)
    }

    override fun clearViewCache() {

    }
    override fun loadData() {
        // The recycler must be set up here so the adapter is attached before the observers fill
        // it.
        setupRecycler()
        binding.selectAllButton.setOnClickListener { v: View -> onSelectAllClick(v) }
    }
    override fun provideLayoutId(): Int {
       return R.layout.y2l
    }

    override fun createViewModel(): ItemListViewModel {
        // Scoping the ViewModel to the activity's store means other fragments in the same activity
        // get the same ItemListViewModel instance.
        return createViewModelLazy(
            ItemListViewModel::class,
           { requireActivity().viewModelStore },
           { requireActivity().defaultViewModelProviderFactory }
        ).value
    }
}
