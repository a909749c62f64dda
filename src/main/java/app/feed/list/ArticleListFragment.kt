/*
 * Shows a pull-to-refresh, load-more list of items for one source id. The list is backed by an
 * ItemListViewModel that an activity-scoped ListViewModel hands out for the request. initView
 * reads the source id and optional request from the arguments and starts a first refresh only when
 * no refresh result exists yet. loadData wires the swipe layout, retry view and scroll listener,
 * and observeData sends refresh results to applyListResult and page results to handleListResult. A
 * refresh replaces the adapter contents, load-more appends to them, and each request and result is
 * reported to LifecycleDispatcher under the source id.
 */
package app.feed.list

import android.mhlife.bigver.R
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.file.crypto.ThemeColorUtil
import app.cart.model.Criteria
import app.cart.model.ItemGroup
import app.databinding.adtype.layout.ArticleListBinding
import app.download.model.Slot
import app.solvevik.init.LifecycleDispatcher
import app.solvevik.init.TabBarManager
import app.logging.TaggedLogger
import app.tabs.ListViewModel
import app.tabs.ViewModelFactory
import app.text.decrypt.StringDecrypt
import app.ui.binding3.BaseBindingFragment
import app.auth.model.StringPair
import com.b.x.StringDecoder
import fontscale.settings.store.ConfigStore

class ArticleListFragment : BaseBindingFragment<ArticleListBinding, ListViewModel>() {

    private var sourceId = ""
    private var request: StringPair? = null
    private var repository: ItemListViewModel? = null

    /**
     * Created on first access and captures sourceId at that moment, so initView must have filled
     * sourceId before anything touches the adapter.
     */
    private val adapter: XMultiTypeAdapter by lazy {
        XMultiTypeAdapter().also {
            TabBarManager.registerDefaults(requireActivity(), it)
            TabBarManager.registerHandlers(requireActivity(), viewLifecycleOwner, it, sourceId)
        }
    }

    override fun createViewModel(): ListViewModel {
        // Scoped to the activity, so fragments in one activity share a ListViewModel; per-list
        // state comes from itemListFor.
        return ViewModelProvider(requireActivity(), ViewModelFactory())
            .get(ListViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.u10

    override fun initView() {
        // Missing arguments or a missing key both leave sourceId empty.
        sourceId = arguments?.getString(StringDecrypt.decrypt(byteArrayOf(), 67), "") ?: ""
        // Stays null when newInstance was given no request.
        request = arguments?.getParcelable(StringDecrypt.decrypt(byteArrayOf(), 233))
        TaggedLogger.log(
            ConfigStore.instance,
            StringDecrypt.decrypt(byteArrayOf(), 82),
            StringDecrypt.decrypt(byteArrayOf(), 222) + this
        )
        // A null refreshState means no refresh result has arrived for this repository, so a
        // recreated view whose ViewModel already holds one does not request again.
        if (getRepository().refreshState.value == null) {
            refreshList()
        }
    }

    override fun loadData() {
        // 隐藏空状态
        binding.emptyState.retryView.visibility = View.GONE
        // 设置刷新颜色
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeColorUtil.getDefaultColorRes(requireContext()))
        )
        // 设置列表
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // 设置刷新监听  
        binding.swipeRefresh.setOnRefreshListener { refreshList() }
        // 设置加载更多监听
        binding.swipeRefresh.setOnLoadListener { loadMore() }
        // 点击重试
        binding.emptyState.retryView.setOnClickListener { refreshList() }
        // 滚动监听 - 开始拖动时分发事件
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires once when a drag begins, not on every scroll frame; an absent request
                // passes an empty string.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LifecycleDispatcher.dispatchResult(sourceId, request?.first ?: "")
                }
            }
        })
    }

    override fun observeData() {
        // Both observers follow the view lifecycle, so they stop when the view is destroyed.
        getRepository().refreshState.observe(viewLifecycleOwner) { applyListResult(it) }
        getRepository().appendState.observe(viewLifecycleOwner) { handleListResult(it) }
    }

    /**
     * 获取或创建ViewModel
     * 关键点：用于管理当前页面的数据
     */
    private fun getRepository(): ItemListViewModel {
        // The first call fixes the repository for this fragment instance, using whatever request
        // held at that time.
        if (repository == null) {
            repository = viewModel.itemListFor(request)
        }
        return repository!!
    }

    /**
     * 刷新列表
     * 关键点：显示刷新动画，请求新数据
     */
    private fun refreshList() {
        // The true flag marks a refresh, and loadMore passes false for the same call.
        LifecycleDispatcher.dispatchStateChange(sourceId, 1, true)

        binding.emptyState.retryView.visibility = View.GONE
        // Skips setting the flag when the swipe gesture has already started the animation.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
        // True asks for a fresh first page; the result comes back through refreshState to
        // applyListResult.
        getRepository().loadItems(sourceId, true, request)
    }

    /**
     * 加载更多
     * 关键点：继续请求更多数据
     */
    private fun loadMore() {
        LifecycleDispatcher.dispatchStateChange(sourceId, 1,false)

        // The page comes back through appendState to handleListResult.
        getRepository().loadItems(sourceId, false, request)
    }

    /**
     * 处理刷新结果
     * 关键点：成功则显示数据，列表为空时显示重试
     */
    private fun applyListResult(iil: Slot<ItemGroup>) {
        // Stops the spinner on both success and failure.
        binding.swipeRefresh.isRefreshing = false
        if (iil.isSuccess) {
            val data = iil.data
            val list = data?.items
            // Tags the group with sourceId; null data is skipped by the safe call.
            data?.note = sourceId
            // An empty successful refresh keeps the current rows and shows retry only when nothing
            // is displayed. For example, zero items returned while 20 rows are shown leaves the 20
            // rows.
            if (!list.isNullOrEmpty()) {
                replaceList(TabBarManager.prioritizeCurrent(list))
            } else if (adapter.realList.isEmpty()) {
                binding.emptyState.retryView.visibility = View.VISIBLE
            }
        } else {
            // A failure is logged with its message and code, and existing rows stay on screen.
            TaggedLogger.log(
                ConfigStore.instance,
                StringDecoder.decode(byteArrayOf(), 125),
                StringDecoder.decode(byteArrayOf(), 180) + iil.errorMessage +
                    StringDecoder.decode(byteArrayOf(), 75) + iil.errorCode
            )
            if (adapter.realList.isEmpty()) {
                binding.emptyState.retryView.visibility = View.VISIBLE
            }
        }

        // Reported after the UI is updated; true marks this as the refresh result.
        LifecycleDispatcher.dispatchConfigChange(sourceId, 1, true, iil.isSuccess)
    }

    /**
     * 处理加载更多结果
     */
    private fun handleListResult(iil: Slot<ItemGroup>) {
        // A result with null data reaches appendPage as null, which switches the footer to
        // NO_MORE.
        iil.data?.note = sourceId
        appendPage(iil.data?.items)

        LifecycleDispatcher.dispatchConfigChange(sourceId, 1, false, iil.isSuccess)
    }

    /**
     * 替换列表
     * 关键点：关闭旧条目的附件，设置新数据
     */
    private fun replaceList(list: List<Any>?) {
        TaggedLogger.log(
            ConfigStore.instance,
            StringDecrypt.decrypt(byteArrayOf(), 220),
            StringDecrypt.decrypt(byteArrayOf(), 105)
        )
        // The adapter is attached on the first replacement, so the list has no adapter until a
        // refresh returns items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // 关闭旧条目的附件
        for (item in adapter.realList) {
            // Closes the attachments of the old Criteria rows before setList drops them.
            if (item is Criteria) item.attachment?.close()
        }
        // 设置到adapter
        adapter.setList(getRepository().addAdsToList( requireContext(), true, list))
    }

    /**
     * 追加列表
     * 关键点：在现有数据后追加新数据
     */
    private fun appendPage(list: List<Any>?) {
        TaggedLogger.log(
            ConfigStore.instance,
            StringDecrypt.decrypt(byteArrayOf(), 107),
            StringDecrypt.decrypt(byteArrayOf(), 92)
        )
        // An empty or null page ends paging with NO_MORE; a non-empty one restores NORMAL so
        // loading can continue.
        if (list.isNullOrEmpty()) {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            adapter.addList(getRepository().addAdsToList( requireContext(), false, list))
        }
    }

    companion object Factory {
        @JvmField
        val TAG: String = StringDecrypt.decrypt(byteArrayOf(), 26)
        private val KEY_ID: String = StringDecrypt.decrypt(byteArrayOf(), 130)
        private val KEY_REQ: String = StringDecoder.decode(byteArrayOf(), 147)

        /**
         * 创建Fragment
         * 关键点：传递sourceId和请求参数
         */
        fun newInstance(
            sourceId: String,
            request: StringPair? = null
        ): ArticleListFragment {
            val args = Bundle().apply {
                putString(StringDecrypt.decrypt(byteArrayOf(), 132), sourceId)
                // The request entry is written only when it is non-null, so getParcelable in
                // initView then returns null.
                request?.let {
                    putParcelable(StringDecoder.decode(byteArrayOf(), 191), it)
                }
            }
            return ArticleListFragment().apply {
                // The arguments are set before the fragment is attached and are read back in
                // initView.
                arguments = args
            }
        }
    }
}
