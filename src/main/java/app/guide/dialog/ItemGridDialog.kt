/*
 * Shows LinkItem entries in a two-column grid inside a dialog of 312 by 473 dp. createBinding
 * inflates the layout and sets up the close button, the grid layout and the lazily built adapter
 * before returning it. Item taps go from the image item adapter to ItemClickListener, which reads
 * the listener set through setOnItemClickListener. Callers push data with submitItems, which
 * redraws the whole grid.
 */
package app.guide.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.model.LinkItem
import app.data.repository2.style.AdapterFactory
import app.dialog.ViewCacheFragment
import app.dialog.base.BaseListAdapter
import app.storage.StorageTasks
import app.text.util.DisplayUtils
import app.ui.adapter.ItemAdapter
import app.ui.items.ImageItemAdapter
import app.ui.widget.view.layout.util.drawable.InsetColorDrawable

class ItemGridDialog : ViewCacheFragment() {

    override fun getDialogWidth(): Int = DisplayUtils.dpToPx(312f)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AdapterFactory.inflate(inflater, container, false)
        setupViews()
        return binding
    }

    override fun getDefaultHeight(): Int = DisplayUtils.dpToPx(473f)

    var itemClickListener: BaseListAdapter.OnItemClickListener2<LinkItem>? = null
        private set

    fun setOnItemClickListener(listener: BaseListAdapter.OnItemClickListener2<LinkItem>) {
        itemClickListener = listener
    }

    private lateinit var binding: AdapterFactory

    override fun clearViewCache() {
    }
    private val items: MutableList<LinkItem> = mutableListOf()
    /**
     * Built on first use, by setupViews or submitItems; LinkItem rows are drawn by an
     * ImageItemAdapter whose taps go to an ItemClickListener holding this dialog.
     */
    private val adapter: ItemAdapter by lazy {
        val itemAdapter = ItemAdapter()
        val itemAdapter2 = ImageItemAdapter()
        itemAdapter2.setItemClickListener(ItemClickListener(this))
        itemAdapter.register(LinkItem::class.java, itemAdapter2)
        itemAdapter
    }

    private fun setupViews() = with(binding) {
        closeButton.setOnClickListener {
            StorageTasks.runNinthTask()
            dismiss()
        }
        recyclerView.setLayoutManager(GridLayoutManager(context, 2))
        recyclerView.addItemDecoration(
            DividerItemDecoration(activity, 0).apply {
                setDrawable(InsetColorDrawable(DisplayUtils.dpToPx(7f)))
            }
        )
        binding.recyclerView.setAdapter(adapter)
    }

    fun submitItems(list: List<LinkItem>) {
        // Keeps its own copy, so later changes to the caller's list do not reach the adapter.
        items.clear()
        items.addAll(list)
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun create(): ItemGridDialog = ItemGridDialog()
    }
}
