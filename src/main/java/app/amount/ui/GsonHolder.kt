/*
 * Fragment screen showing a detail layout with two lists, fed by a shared store at
 * AdSdkHelper.highAdStyle and by its own view model. Entry updates from the store fill the top
 * list, save their summed amount in cacheSize and push it to the view model. Status updates then
 * switch between the top and bottom lists, resending the cached total when the status is 0.
 * Selected items from the view model go to the bottom list. The buttons set or clear the view
 * model's loading flag or refresh it, and restoreState asks the store to restore its entries.
 */
package app.amount.ui

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.session.manager.AdSdkHelper
import app.ads.session.manager.navigate
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.ui.adapter2.AdLoader
import app.ui.adapter2.AdTemplateView
import app.ui.binding4.DetailLayoutBinding
import app.viewmodel3.DetailViewModel
import app.viewmodel3.ViewModelFactory
import com.b.x.StringDecoder
import android.view.View

class GsonHolder : BaseBindingFragment<DetailLayoutBinding, DetailViewModel>() {

    /**
     * Both adapters are created once, on first use, and returned by batchAdapter and retryAdapter,
     * so every later submitList reaches the same instance that initViews attached to a list.
     */
    private val flushBatch: AdTemplateView by lazy { AdTemplateView() }
    private val flushRetries: AdLoader by lazy { AdLoader() }
    /**
     * Last summed amount from bindEntries. It stays 0.0 until a non-empty entry list arrives, and
     * bindTotal sends it to the view model again when the status is 0.
     */
    private var cacheSize = 0.0

    override fun provideLayoutId(): Int = R.layout.zhi
    override fun createViewModel(): DetailViewModel =
        ViewModelProvider(this, ViewModelFactory()).get(DetailViewModel::class.java)

    override fun clearViewCache() = Unit

    override fun restoreState() {
        AdSdkHelper.highAdStyle.restoreEntries()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The binding is read once here, so all three observer callbacks work on the same binding
        // instance.
        val layout = binding

        AdSdkHelper.highAdStyle.getEntriesLiveData().observe(this) { entries ->
            bindEntries(layout, this, entries)
        }

        val model = viewModel
        model.statusLiveData().observe(this) { status ->
            bindTotal(layout, model, this, status)
        }

        model.selectedItems().observe(this) { selected ->
            submitSelected(this, selected)
        }
    }

    override fun initViews() {
        binding.bindViewModel(viewModel)
        binding.header.apply {
            visibility = View.VISIBLE
            setTitle("", R.color.lca)
            setBackColor(R.color.lca)
            setHeaderBackground(R.color.i98)
            // The back action finishes the whole hosting activity, not just this fragment.
            setClickActions({ requireActivity().finish() })
        }
        binding.topList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = batchAdapter()
        }
        binding.bottomList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = retryAdapter()
        }
        setupClicks()
        EventReporter.instance.reportScreenShown()
    }
    private fun setupClicks() {
        binding.loadButton.setOnClickListener { onLoadClick(this, it) }
        binding.refreshButton.setOnClickListener { onRefreshClick(this, it) }
        binding.cancelButton.setOnClickListener { onCancelClick(this, it) }
        binding.helpButton.setOnClickListener { onHelpClick(this, it) }
    }

    private fun onLoadClick(fragment: GsonHolder, view: View) {
        fragment.viewModel.setLoading(true)
    }

    /**
     * The loading flag is cleared before the view model is asked to refresh.
     */
    private fun onRefreshClick(fragment: GsonHolder, view: View) {
        fragment.viewModel.setLoading(false)
        fragment.viewModel.refresh()
    }

    private fun onCancelClick(fragment: GsonHolder, view: View) {
        fragment.viewModel.setLoading(false)
    }

    private fun onHelpClick(fragment: GsonHolder, view: View) {
        EventReporter.instance.reportText06(StringDecoder.decodeBytes(byteArrayOf(), 251))
        navigate(fragment.requireActivity(), StringDecoder.decodeBytes(byteArrayOf(), 55))
    }

    private fun retryAdapter(): AdLoader = flushRetries

    private fun batchAdapter(): AdTemplateView = flushBatch

    private fun submitSelected(fragment: GsonHolder, selected: java.util.ArrayList<Any?>) {
        fragment.retryAdapter().submitList(selected)
    }

    // Shows the grouped entries and pushes their summed amount to the view model
    private fun bindEntries(packSlot: DetailLayoutBinding, dataFromCaller: GsonHolder, entries: List<Any?>) {
        val hasEntries = entries.isNotEmpty()
        packSlot.emptyView.visibility = if (hasEntries) View.GONE else View.VISIBLE
        packSlot.topList.visibility = if (hasEntries) View.VISIBLE else View.GONE
        // An empty list only swaps in the empty view. The adapter contents, cacheSize and the view
        // model's total keep their previous values.
        if (hasEntries) {
            val decoded = AdSdkHelper.highAdStyle.groupByCategory(entries).toList()
            dataFromCaller.batchAdapter().submitList(decoded)
            // The amount is computed from the raw entries, not the grouped list. It is cached so
            // that bindTotal can send it again without recomputing.
            dataFromCaller.cacheSize = AdSdkHelper.highAdStyle.sumAmounts(entries)
            dataFromCaller.viewModel.setTotal(dataFromCaller.cacheSize)
        }
    }

    // Status 0 shows the top list with the cached total; any other status shows the bottom list and reloads
    private fun bindTotal(packSlot: DetailLayoutBinding, selector: DetailViewModel, dataFromCaller: GsonHolder, idx: Int?) {
        // A null status is not equal to 0, so it is handled like any non-zero status: it shows the
        // bottom list and triggers a reload.
        val loading = idx == 0
        packSlot.topList.visibility = if (loading) View.VISIBLE else View.GONE
        packSlot.bottomList.visibility = if (loading) View.GONE else View.VISIBLE
        if (loading) {
            selector.setTotal(dataFromCaller.cacheSize)
        } else {
            selector.reload()
        }
    }

}
