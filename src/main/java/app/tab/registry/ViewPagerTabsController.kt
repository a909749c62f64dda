/*
 * Binds the host's ViewPager2 and TabLayout to a lazily created fragment adapter, and rebuilds
 * both the pager items and the tab mediator on every refresh. Tab items come from the host, or
 * from the loader when the host has none. Tab selections go out to tabListener and to the page
 * store. Page-store updates come back in and move the pager. The controller registers itself on
 * the host lifecycle at construction, so its page-store subscription starts in onCreate.
 */
package app.tab.registry

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.text.decrypt.StringDecrypt
import app.ui.model2.PageStore
import app.consent2.ServiceRegistry
import app.ui.adapter.TabFragmentAdapter
import app.config.flags.FeatureFlags
import app.core.tabs.host.AdTemplateView
import app.feature.tabs.host.TabLinker
import app.feature.tabs.host.TabsController
import app.feature.tabs.log.logMessage
import app.model.FragmentTab
import com.strings.codec.StringDecoder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Drives the pager and tab strip provided by [host]. Owns the adapter and the
 * tab mediator, and observes [host]'s lifecycle.
 */
internal class ViewPagerTabsController(private val host: AdTemplateView) : TabsController, DefaultLifecycleObserver {

    /* Lazy controller state */
    private val adapterLazy = lazy { TabFragmentAdapter(host.tabFragmentManager, host.hostLifecycle) }
    /**
     * The store is resolved once, on first access, and may be null. When it is null, page
     * observation in onCreate and page registration in selectMatchingItem are both skipped.
     */
    private val helperLazy = lazy<PageStore?> { ServiceRegistry.resolve(PageStore::class.java) }

    private val viewPager: ViewPager2 = host.pager
    private val tabRow: TabLayout = host.tabLayout

    /**
     * Holds the attached mediator so detachMediator can release it before a replacement is
     * attached.
     */
    private var tabMediator: TabLayoutMediator? = null

    /** External listener notified of tab selection changes. */
    var tabListener: TabLinker? = null


    init {
        // Lifecycle observers are replayed to the current state, so onCreate still runs if the
        // host lifecycle is already past CREATED.
        host.hostLifecycle.addObserver(this)
    }

    /* Data */

    val tabItems: List<FragmentTab>
        get() {
            val fromHost = host.tabs
            // A non-empty host list is used as is; only an empty one triggers a loader reload on
            // each read.
            return if (fromHost.isNotEmpty()) fromHost else TabFragmentLoader.reload()
        }

    /* Pager & mediator */

    private fun setupPager() {
        viewPager.adapter = adapter
        val items = tabItems
        adapter.extras = host.extras
        adapter.setItems(items)
    }

    private fun attachMediator() {
        // Detaches the previous mediator so that repeated refreshes do not bind two mediators to
        // the same strip and pager.
        detachMediator()
        val mediator = TabLayoutMediator(
            tabRow,
            viewPager,
            /* autoRefresh = */ true,
            /* smoothScroll = */ true
        ) { tab, position -> configureTab(tab, position) }

        tabMediator = mediator
        mediator.attach()
        tabRow.addOnTabSelectedListener(mediatorCallback)
    }

    override fun detachMediator() {
        tabMediator?.detach()
    }

    private fun indexOfType(type: Int): Int {
        val pageItems = adapter.items
        // Returns -1 when no adapter item carries that index value, and onCreate then skips the
        // selection.
        return pageItems.indexOfFirst { it.index == type }
    }

    override fun selectPage(index: Int) {
        viewPager.setCurrentItem(index, true)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val item = adapter.items[position]
        val context = tabRow.context
        // The host may return null, and in that case the tab falls back to showing the item's
        // title as plain text.
        val tabView = host.createTabAdapter(context, item, position)

        if (tabView != null) {
            tabView.setTabData(item)
            tab.customView = tabView.tabRootView
        } else {
            tab.text = item.title
        }
    }

    /* Public API */

    override fun refresh() {
        // The adapter and its items must be in place before the mediator attaches, because
        // configureTab reads adapter.items by tab position.
        setupPager()
        attachMediator()
        host.refresh()
    }

    override fun reload() = refresh()

    fun applyConfig(source: String, rewriteUrlTypes: Boolean) {
        // When rewriteUrlTypes is false, only the registry and the source are updated; the pager
        // keeps its current items until the next refresh.
        TabRegistry.refresh()
        TabFragmentLoader.setSource(source)
        if (rewriteUrlTypes) {
            reload()
        }
    }

    /* Visibility / user input */

    fun updateVisibility() {
        val tabCount = adapterItems.size
        // With 0 or 1 items, the strip is hidden and swiping is locked. With 3 items, the strip is
        // shown and swiping follows the feature flag.
        val multiple = tabCount > 1

        tabRow.visibility = if (multiple) View.VISIBLE else View.GONE

        if (!multiple) {
            // single/empty pager: disallow swipe.
            viewPager.isUserInputEnabled = false
        } else {
            viewPager.isUserInputEnabled = isUserInputAllowed
        }

        // Logs the computed multiple flag together with the resulting swipe state.
        logMessage(
            "${StringDecoder.decodeBytes(byteArrayOf(), 130)}$multiple${
                StringDecrypt.decrypt2(
                    byteArrayOf(),
                    218
                )
            }${viewPager.isUserInputEnabled}"
        )
    }

    private val isUserInputAllowed: Boolean
        get() = FeatureFlags.isFeatureEnabled

    /* Lazy accessors */

    private val adapter: TabFragmentAdapter
        get() = adapterLazy.value

    override val adapterItems: List<FragmentTab>
        get() = adapter.items

    private val helper: PageStore?
        get() = helperLazy.value

    /* Lifecycle */

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val page = helper
        // The store reports a type value, which is mapped to a pager position through the adapter
        // items. Types that match no item are ignored.
        page?.observePageCount(owner) { type ->
            val idx = indexOfType(type)
            if (idx != -1) selectPage(idx)
        }
    }

    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    /* Interaction callbacks */

    /** Forwards tab selection changes to [tabListener] and the page store. */
    private val mediatorCallback = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            // The tab position indexes adapter.items directly, because the mediator creates one
            // tab per adapter item, in the same order.
            val item = adapter.items[tab.position]
            tabListener?.onSelected(item, tab)
            selectMatchingItem(item)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab ?: return
            tabListener?.onUnselected(adapter.items[tab.position], tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab ?: return
            tabListener?.onReselected(adapter.items[tab.position], tab)
        }
    }

    private fun selectMatchingItem(item: FragmentTab) {
        val bean = item.index
        // Items whose index matches no registry type are not added to the page store.
        val match = TabRegistry.tabs.firstOrNull { it.type == bean } ?: return
        helper?.addPage(match)
    }
}
