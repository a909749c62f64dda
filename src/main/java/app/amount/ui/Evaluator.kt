/*
 * Fragment backing a ledger detail screen that switches between an empty view, a list of grouped
 * entries and a list of selectable items. Entry updates from LedgerStore's live data fill the
 * grouped list, sum the amounts and push that total to the view model. The view model's display
 * mode picks which list is visible, and either asks for an item refresh or resends the cached
 * total. loadData attaches each list to its adapter and binds the buttons to selection actions on
 * the view model.
 */
package app.amount.ui

import android.mhlife.bigver.R
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.session.manager.navigate
import app.cache.storage.LedgerStore
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.text.decrypt.StringDecrypt
import app.ui.adapter2.AdLoader
import app.ui.adapter2.AdTemplateView
import app.ui.binding4.DetailLayoutBinding
import app.viewmodel3.DetailViewModel
import app.viewmodel3.ViewModelFactory

class Evaluator : BaseBindingFragment<DetailLayoutBinding, DetailViewModel>() {

    override fun provideLayoutId(): Int {
        return R.layout.zhi
    }

    private val flushBatch: AdTemplateView by lazy {
        AdTemplateView()
    }
    private val flushRetries: AdLoader by lazy { AdLoader() }
    /**
     * Last summed amount of the entries. It stays 0.0 until a non-empty entry list arrives and is
     * reused when the display mode returns to 0.
     */
    private var total = 0.0

    override fun clearViewCache() {
    }

    override fun createViewModel(): DetailViewModel {
        return ViewModelProvider(this, ViewModelFactory()).get(DetailViewModel::class.java)
    }

    override fun restoreState() {
        LedgerStore.restoreEntries()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val views = binding

        LedgerStore.getEntriesLiveData().observe(this) { items ->
            val hasEntries = items.isNotEmpty()
            views.emptyView.visibility = if (!hasEntries) View.VISIBLE else View.GONE
            views.selectedList.visibility = if (!hasEntries) View.GONE else View.VISIBLE
            // An empty list only toggles visibility, so the grouped adapter and the total keep
            // their previous values.
            if (hasEntries) {
                flushRetries.setItems(LedgerStore.groupEntries(items).toList())
                // The sum is converted to Double to fit the total field.
                total = LedgerStore.sumAmount(items).toDouble()
                viewModel.updateTotal(total)
            }
        }

        val model = viewModel
        model.displayMode().observe(this) { mode ->
            // Mode 0 shows the grouped entries, any other mode the item list
            val showEntries = mode == 0
            views.selectedList.visibility = if (showEntries) View.VISIBLE else View.GONE
            views.itemList.visibility = if (!showEntries) View.VISIBLE else View.GONE
            if (!showEntries) {
                model.refreshItems()
            } else {
                // Sends the cached total rather than summing again, so it reflects the last
                // non-empty entry list.
                viewModel.updateTotal(total)
            }
        }
        model.selectedItems().observe(this) { selectedItems ->
            flushBatch.setItems(selectedItems)
        }
    }

    override fun loadData() {
        binding.viewModel = viewModel
        val views = binding
        views.loadingView.visibility = View.GONE
        views.selectedList.layoutManager = LinearLayoutManager(context)
        views.selectedList.adapter = flushRetries
        views.itemList.layoutManager = LinearLayoutManager(context)
        views.itemList.adapter = flushBatch
        bindClickListeners()
        EventReporter.reportPageShown()
    }


    private fun bindClickListeners() {
        val views = binding
        views.navigateButton.setOnClickListener {
            // Reports the click before navigating, and both calls take their labels from
            // StringDecrypt.
            EventReporter.reportClick(StringDecrypt.decrypt(byteArrayOf(), 81))
            val activity = requireActivity()
            navigate(activity, StringDecrypt.decrypt(byteArrayOf(), 164))
        }
        views.selectAllButton.setOnClickListener { viewModel.setAllSelected(true) }
        // Clearing unselects everything and also drops the selection, whereas the deselect-all
        // button only unselects.
        views.clearButton.setOnClickListener {
            viewModel.setAllSelected(false)
            viewModel.clearSelected()
        }
        views.deselectAllButton.setOnClickListener { viewModel.setAllSelected(false) }
    }

}
