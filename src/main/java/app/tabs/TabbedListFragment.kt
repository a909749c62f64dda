/*
 * Loads a list of pages for one page id and category through an activity-scoped AdLoader and shows
 * each returned StringPair as a tab backed by its own article list fragment in a ViewPager.
 * initView reads the arguments and starts the first load, loadData connects the tab layout to the
 * pager and the empty view to a retry, and observeData sends each result to handleState. The
 * category is passed to LifecycleDispatcher on create, resume, destroy and every tab selection.
 */
package app.tabs

import android.mhlife.bigver.R
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.adtype.layout.AdStyleGroup
import app.download.model.Slot
import app.solvevik.init.LifecycleDispatcher
import app.solvevik.init.TabBarManager
import app.feed.list.ArticleListFystFragment
import app.logging.TaggedLogger
import app.session.SessionTracker
import app.text.decrypt.StringDecrypt
import app.ui.ChannelConfig
import app.ui.binding3.BaseBindingFragment
import app.auth.model.StringPair
import com.b.x.StringDecoder
import com.google.android.material.tabs.TabLayout
import fontscale.settings.store.ConfigStore

class TabbedListFragment : BaseBindingFragment<AdStyleGroup, AdLoader>() {

    override val layoutId: Int
        get() = R.layout.xb3

    override fun createViewModel(): AdLoader {
        // Scoping the provider to the activity means every fragment in the same activity that asks
        // for AdLoader gets the same instance.
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(AdLoader::class.java)
    }

    /**
     * The adapter is built on first access, which happens only when a result is bound, so
     * childFragmentManager is already usable by then.
     */
    private val adapterLazy: Lazy<TabPagerAdapter> =
        lazy { TabPagerAdapter(childFragmentManager) }

    private val pagerAdapter: TabPagerAdapter by adapterLazy

    private var category = ""

    /**
     * Stays -1 until initView runs; if the arguments are missing it becomes 0.
     */
    private var initialPosition = -1

    override fun initView() {
        initialPosition = arguments?.getInt(StringDecoder.decodeBytes(byteArrayOf(), 130)) ?: 0
        category = arguments?.getString(StringDecrypt.decrypt(byteArrayOf(), 8), "") ?: ""
        LifecycleDispatcher.dispatchCreate(category)
        refreshPages()
    }

    override fun loadData() {
        val tl = binding.tabLayout
        tl.addOnTabSelectedListener(TabSelectedListener(binding.pager))
        tl.setupWithViewPager(binding.pager)

        // Tapping the empty view repeats the same load for the stored position.
        binding.adRequestInfo.emptyView.setOnClickListener { onRefreshClick() }
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // handleState never touches a released binding.
        viewModel.resultsLiveData().observe(viewLifecycleOwner) { handleState(it) }
    }

    // ---- life-cycle mirroring of LifecycleDispatcher ----

    override fun onResume() {
        super.onResume()
        LifecycleDispatcher.dispatchResume(category)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LifecycleDispatcher.dispatchDestroy(category)
        // Reset the shared tracker when this page belongs to the current channel
        if (initialPosition == ChannelConfig.current().pageId) {
            SessionTracker.getInstance().reset()
        }
    }

    // ---- loading / binding ----

    private fun onRefreshClick() = refreshPages()

    private fun refreshPages() {
        TaggedLogger.debug(
            ConfigStore.instance,
            StringDecoder.decodeBytes(byteArrayOf(), 221),
            StringDecoder.decodeBytes(byteArrayOf(), 111) + this
        )
        // The loading host is shown and the empty view hidden before each request; handleState
        // hides the host again whatever the outcome.
        binding.adHost.isVisible = true
        binding.adRequestInfo.emptyView.isVisible = false
        viewModel.loadPage(initialPosition)
    }

    private fun handleState(state: Slot<List<StringPair>>) {
        binding.adHost.isVisible = false
        // The empty view appears only when no pages were ever bound: if three tabs are already
        // shown and a retry fails or returns nothing, the three tabs stay and the empty view stays
        // hidden.
        if (state.index()) {
            val pages = state.clickCount()
            if (!pages.isNullOrEmpty()) bindPages(pages)
            else if (pagerAdapter.items.isNullOrEmpty())
                binding.adRequestInfo.emptyView.isVisible = true
        } else if (pagerAdapter.items.isNullOrEmpty()) {
            binding.adRequestInfo.emptyView.isVisible = true
        }
    }

    private fun bindPages(pages: List<StringPair>) {
        // The adapter is attached once, on the first non-empty result; later results only replace
        // its items.
        if (binding.pager.adapter == null) {
            binding.pager.adapter = pagerAdapter
        }
        // Assigning items calls notifyDataSetChanged, so the tab layout linked through
        // setupWithViewPager rebuilds its tabs before setupTabs labels them.
        pagerAdapter.items = pages
        setupTabs()
    }

    private fun setupTabs() {
        // Tabs and items are read by the same index; a missing tab or a null items list skips that
        // index.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            val page = pagerAdapter.items?.get(i) ?: continue
            tab.text = page.first
            tab.customView = TabBarManager.createTabView(requireContext(), page)
        }
    }

    // ---- pager adapter ----

    inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Replacing the list always refreshes the pager; null gives a count of 0.
         */
        var items: List<StringPair>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int = items?.size ?: 0

        override fun getItem(position: Int): Fragment {
            val page = items?.get(position)
            // The new fragment gets the category together with the page at this position.
            return ArticleListFystFragment.newInstance(category, page)
        }
    }

    // ---- tab selection listener ----

    inner class TabSelectedListener(private val pager: ViewPager) :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            // Moves the pager to the chosen tab, then reports the category and that page's first
            // value, or "" when no item exists there.
            pager.currentItem = tab.position
            val parent = category
            val label = pagerAdapter.items?.get(tab.position)?.first ?: ""
            LifecycleDispatcher.dispatchUpdate(parent, label)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    // ---- static helpers ----

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        val TAG3: String = com.b.x.StringDecoder.decodeBytes(
            byteArrayOf(),
            12
        )
        private val ARG_PAGE_ID: String = com.b.x.StringDecoder.decodeBytes(
            byteArrayOf(),
            196
        )
        private val ARG_KEY: String = com.b.x.StringDecoder.decodeBytes(byteArrayOf(), 142)

        /**
         * Stores pageId as an int and key as a string in the new fragment's arguments.
         */
        fun newInstance(pageId: Int, key: String): TabbedListFragment {
            return TabbedListFragment().apply {
                arguments = Bundle().apply {
                    putInt(StringDecrypt.decrypt(byteArrayOf(), 253), pageId)
                    putString(StringDecrypt.decrypt(byteArrayOf(), 138), key)
                }
            }
        }
    }
}
