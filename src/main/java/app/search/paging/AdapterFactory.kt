/*
 * Fragment that shows paged search results in a RecyclerView inside a swipe-refresh layout.
 * loadData reads the query and hint from the arguments and starts viewModel.search. A
 * pull-to-refresh asks the view model for the first page, and the load-more gesture asks for the
 * next one. The refreshResult LiveData replaces the list, and nextPages appends to it. Each start
 * and end is also reported to LifecycleDispatcher for the current query.
 */
package app.search.paging

import android.mhlife.bigver.R
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.model.Criteria
import app.cart.model.ItemGroup
import app.databinding.adtype.layout.BaseAdLoader
import app.download.model.Slot
import app.solvevik.init.LifecycleDispatcher
import app.solvevik.init.TabBarManager
import app.file.crypto.ThemeColorUtil
import app.file.crypto.WindowStyler
import fontscale.settings.store.ConfigStore
import app.logging.TaggedLogger
import app.text.decrypt.StringDecrypt
import app.ui.binding3.BaseBindingFragment
import com.b.x.StringDecoder

class AdapterFactory : BaseBindingFragment<BaseAdLoader, PagingViewModel>() {

    companion object RouteRequest {
        private val ARG_TAG = StringDecrypt.decrypt2(byteArrayOf(), 108)
        private val appVersionKey = StringDecoder.decodeBytes(byteArrayOf(), 226)
        /**
         * Both arguments go in only when hint is non-null; otherwise the Bundle stays empty and
         * loadData falls back to its defaults.
         */
        fun newInstance(query: String, hint: String?): AdapterFactory {
            val args = Bundle()
            if (hint != null) {
                args.putString(StringDecoder.decodeBytes(byteArrayOf(), 252), query)
                args.putString(StringDecoder.decodeBytes(byteArrayOf(), 87), hint)
            }
            val fragment = AdapterFactory()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first access, and it needs the activity, viewLifecycleOwner and viewModel.query, so
     * it must not be touched before the view and view model exist.
     */
    private val adapter: XMultiTypeAdapter by lazy {
        XMultiTypeAdapter().apply {
            TabBarManager.instance.registerDefaults(requireActivity(), this)
            TabBarManager.instance.registerHandlers(requireActivity(), viewLifecycleOwner, this, viewModel.query)
        }
    }

    override fun getLayoutId(): Int = R.layout.xv

    /**
     * The fragment is the owner, so the same PagingViewModel is returned for as long as this
     * fragment's ViewModelStore lives.
     */
    override fun createViewModel(): PagingViewModel {
        val factory = AdListenerHolder()
        val vm = ViewModelProvider(this, factory)[PagingViewModel::class.java]
        return vm
    }

    override fun initView() {
        activity?.window?.let { WindowStyler.instance.styleWindow(it) }
        binding.emptyState.emptyView.visibility = View.GONE
        // The retry button calls the base class onBackClick rather than reloading.
        binding.retryButton.setOnClickListener { onBackClick() }

        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(), ThemeColorUtil.getDefaultColorRes(requireContext())
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        binding.swipeRefresh.setOnRefreshListener { startRefresh() }
        // The load listener goes to stopRefresh, which requests the next page.
        binding.swipeRefresh.setOnLoadListener { stopRefresh() }
        binding.emptyState.emptyView.setOnClickListener { startRefresh() }
    }

    override fun loadData() {
        val query = arguments?.getString(StringDecrypt.decrypt2(byteArrayOf(), 121), "") ?: ""
        val hint = arguments?.getString(StringDecrypt.decrypt2(byteArrayOf(), 92), "") ?: ""
        binding.searchInput.setText(hint)
        // The spinner is shown here and only cleared in onRefreshResult.
        binding.swipeRefresh.setRefreshing(true)
        viewModel.search(query, hint)
    }

    private fun startRefresh() {
        // The flag true marks a first-page refresh; stopRefresh sends the same call with false.
        LifecycleDispatcher.dispatchStateChange(viewModel.query, 2, true)
        binding.emptyState.emptyView.visibility = View.GONE
        // A swipe gesture has already turned the spinner on, so it is only set when the refresh
        // started from a tap.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.setRefreshing(true)
        }
        viewModel.loadPage(true)
    }

    /**
     * The observers are bound to the view lifecycle, so they stop when the view is destroyed.
     */
    override fun observeData() {
        viewModel.refreshResult.observe(viewLifecycleOwner) { onRefreshResult(it) }
        viewModel.nextPages.observe(viewLifecycleOwner) { onLoadMoreResult(it) }
    }


    private fun replaceItems(data: List<Any>?) {
        TaggedLogger.log(
            ConfigStore.instance,
            StringDecoder.decodeBytes(byteArrayOf(), 242),
            StringDecrypt.decrypt2(byteArrayOf(), 69)
        )
        // The adapter is attached only on the first non-empty refresh, so the list has no adapter
        // until results arrive.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        
        // Close the ad listeners of the current items before replacing the list.
        adapter.realList.forEach {
            // Only Criteria items carry a listener, and a null listener is skipped.
            if (it is Criteria) {
                it.listener?.close()
            }
        }

        // true marks a full replacement; appendItems passes false for added pages.
        adapter.setList(viewModel.insertPlaceholders(true, data))
    }

    private fun stopRefresh() {
        LifecycleDispatcher.dispatchStateChange(viewModel.query, 2, false)
        viewModel.loadPage(false)
    }

    private fun onLoadMoreResult(result: Slot<ItemGroup>) {
        // The keyword is set on the group before its items are read; when data is null, null is
        // passed on and treated as the end of the list.
        result.data()?.keyword = viewModel.query
        val moreList = result.data()?.items
        appendItems(moreList)
        LifecycleDispatcher.dispatchConfigChange(viewModel.query, 2, false, result.isSuccess())
    }

    private fun appendItems(data: List<Any>?) {
        TaggedLogger.log(
            ConfigStore.instance,
            StringDecoder.decodeBytes(byteArrayOf(), 36),
            StringDecrypt.decrypt2(byteArrayOf(), 188)
        )
        // A null or empty page sets NO_MORE and leaves the adapter untouched. A non-empty page
        // sets NORMAL again so that later loads are allowed.
        if (data.isNullOrEmpty()) {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
            return
        }
        binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
        adapter.addList(viewModel.insertPlaceholders(false, data))
    }

    private fun onRefreshResult(result: Slot<ItemGroup>) {
        // The spinner is stopped whatever the outcome.
        binding.swipeRefresh.setRefreshing(false)
        if (result.isSuccess()) {
            val group = result.data()
            group?.keyword = viewModel.query
            val items = group?.items
            // A successful refresh with no items keeps the current list. For example, with ten
            // items shown an empty result changes nothing, and the empty view appears only when
            // the adapter holds zero items.
            if (!items.isNullOrEmpty()) {
                val prioritized = TabBarManager.instance.prioritizeCurrent(items)
                replaceItems(prioritized)
            } else {
                if (adapter.realList.isEmpty()) {
                    binding.emptyState.emptyView.visibility = View.VISIBLE
                }
            }
        } else {
            // On failure the error code and detail are logged and the existing items stay.
            TaggedLogger.log(
                ConfigStore.instance,
                StringDecrypt.decrypt2(byteArrayOf(), 79),
                StringDecrypt.decrypt2(byteArrayOf(), 63) + result.errorCode() + StringDecrypt.decrypt2(byteArrayOf(), 95) + result.errorDetail()
            )
            if (adapter.realList.isEmpty()) {
                binding.emptyState.emptyView.visibility = View.VISIBLE
            }
        }
        // Reports the end of the refresh with the flag true and whether it succeeded.
        LifecycleDispatcher.dispatchConfigChange(viewModel.query, 2, true, result.isSuccess())
    }
}
