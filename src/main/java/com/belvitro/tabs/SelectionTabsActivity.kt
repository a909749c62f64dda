/*
 * Shows recycled items split across two pager tabs, with two buttons that act on the items of the
 * current tab. Items arrive from the shared TaskListViewModel's LiveData and are stored in
 * allItems. They are then split by matchesSecondMimePrefix into selectedItems and unselectedItems.
 * currentMode is set when the page changes; it decides which list the buttons use and whether the
 * buttons are enabled. Saving enqueues one task per item off the main thread, then shows a dialog
 * and updates the task list. Confirming shows a dialog and updates the task list only when that
 * dialog is dismissed.
 */
package com.belvitro.tabs

import android.mhlife.bigver.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.coroutine.chain.core.internal.scope.SuspendScope
import app.feature.base.binding.BaseBindingActivity
import app.data.repository2.BatchSelectFragment
import app.data.repository2.common.LinkBus
import app.storage.StorageTasks
import app.data.repository2.databinding.BaseFragment
import app.guide.dialog.SelectionDialog
import app.data.repository2.event.BatchEvent
import app.recycle.bin.model.entity.RecycledItem
import app.download.queue.TaskListViewModel
import app.download.queue.TaskQueue
import app.download.queue.worker.ItemTaskProvider
import app.search.ItemListViewModel
import app.common.notice.WindowHelper
import app.text.decrypt.StringDecrypt
import bus.core.event.AdHost
import com.text.codec.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity showing items in two tabs, with two buttons that act on the
 * items of the currently selected tab.
 */
class SelectionTabsActivity : BaseBindingActivity<BaseFragment, ItemListViewModel>() {

    // ========================================================================
    // Properties
    // ========================================================================

    var currentMode by TitleProperty(StringDecoder.decode(byteArrayOf(), 61), this)
    /**
     * Latest full list delivered by the LiveData; refreshItemLists rebuilds the two lists below
     * from it.
     */
    private val allItems = arrayListOf<RecycledItem>()
    /**
     * Items for which matchesSecondMimePrefix is true; getVisibleItems returns this list itself,
     * not a copy.
     */
    private val selectedItems = arrayListOf<RecycledItem>()
    /**
     * Items for which matchesSecondMimePrefix is false; like selectedItems, it is replaced on
     * every refresh.
     */
    private val unselectedItems = arrayListOf<RecycledItem>()

    // ========================================================================
    // ViewModel Creation
    // ========================================================================

    override fun createViewModel(): ItemListViewModel {
        // Scoped to this activity, so the same ItemListViewModel instance is returned across
        // configuration changes while the factory supplies the LinkBus singleton.
        return ViewModelProvider(
            this,
            ItemListViewModel.ItemListViewModelFactory(LinkBus.getInstance())
        )[ItemListViewModel::class.java]
    }

    // ========================================================================
    // Lifecycle
    // ========================================================================

    override fun getLayoutId(): Int = R.layout.x4f

    override fun initData() {
    }

    override fun initParams(bundle: Bundle?) {
    }

    override fun initViews() {
        // Setup toolbar
        binding.toolbarInclude.toolbar.apply {
            title = getString(R.string.ndq)
            setNavigationOnClickListener { view -> onBackClicked(view) }
        }

        // Applied to this activity's window before the tabs and buttons are set up.
        WindowHelper.instance.makeStatusBarTransparent(window)

        setupTabs()
        // Runs before observeItems so that setButtonsEnabled(false) applied on the first refresh
        // is not undone, since setOnClickListener makes a view clickable again.
        setupClickListeners()
        // Item delivery starts last, after the pager and buttons that refreshItemLists touches
        // exist.
        observeItems()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The task list is a process-wide singleton, so its contents are dropped here rather than
        // outliving this screen.
        TaskListViewModel.getInstance().clear()
    }

    // ========================================================================
    // Tab Setup
    // ========================================================================

    private fun setupTabs() {
        val fragments = arrayListOf<BatchSelectFragment>()
        // The order here must match the fragments list, since tab index i and fragment index i are
        // paired by the adapter.
        val tabTitles = mutableListOf<String>().apply {
            add(getString(R.string.d0a))
            add(getString(R.string.tg5))
        }

        // Add tabs to TabLayout
        binding.tabLayout.run {
            tabTitles.forEach { title ->
                addTab(newTab().apply {
                    text = title
                })
            }
        }

        // Create fragments for each tab
        fragments.apply {
            // Fragment for tab 0; the argument differs from the second fragment's only by the
            // decoder's second parameter.
            add(BatchSelectFragment.factory.newInstance(StringDecoder.decode(byteArrayOf(), 73)))
            add(BatchSelectFragment.factory.newInstance(StringDecoder.decode(byteArrayOf(), 164)))
        }

        // Setup ViewPager
        binding.viewPager.apply {
            adapter = TabPagerAdapter(fragments, tabTitles, supportFragmentManager)
            // Page changes are the only writer of currentMode; before the first change it keeps
            // the default given to TitleProperty.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Page 0 maps to one decoded mode value and any other page (only page 1
                    // exists) to the other. Each assignment runs refreshItemLists through
                    // TitleProperty, even when the value is unchanged.
                    currentMode = if (position == 0) {
                        StringDecoder.decode(byteArrayOf(), 219)
                    } else {
                        StringDecoder.decode(byteArrayOf(), 16)
                    }
                }
            })
        }

        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the tab texts
        // end up coming from tabTitles through the adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    // ========================================================================
    // Event Handlers
    // ========================================================================

    private fun setupClickListeners() {
        binding.saveButton.setOnClickListener { view ->
            onSaveClicked(view)
        }

        binding.confirmButton.setOnClickListener { view ->
            onConfirmClicked(view)
        }
    }

    private fun observeItems() {
        // Observed with this activity as lifecycle owner, so onItemsLoaded runs only while the
        // activity is started and stops after destroy.
        TaskListViewModel.getInstance().sendPresetNotification().observe(this, Observer { items ->
            onItemsLoaded(items)
        })
    }

    private fun onItemsLoaded(items: List<RecycledItem>) {
        // The new list replaces the old one entirely instead of being merged with it.
        allItems.clear()
        allItems.addAll(items)
        refreshItemLists()
    }

    // ========================================================================
    // Item Processing
    // ========================================================================

    /**
     * Splits all items into the two tab lists and updates the buttons.
     */
    private fun refreshItemLists() {
        // With no items both buttons are disabled and the two split lists keep whatever they held
        // from the previous refresh.
        if (allItems.isEmpty()) {
            setButtonsEnabled(false)
            return
        }

        // Clear previous lists
        selectedItems.clear()
        unselectedItems.clear()

        // Separate items by matchesSecondMimePrefix
        for (item in allItems) {
            // Each item goes to exactly one list. For example, 5 items with 2 matches give 2
            // selected and 3 unselected.
            if (item.matchesSecondMimePrefix()) {
                selectedItems.add(item)
            } else {
                unselectedItems.add(item)
            }
        }

        // Enable/disable buttons based on available items
        when {
            // Buttons are disabled only when the list for the current mode is empty. Any
            // currentMode equal to neither decoded value falls through to enabled.
            currentMode == StringDecoder.decode(byteArrayOf(), 225) && selectedItems.isEmpty() -> {
                setButtonsEnabled(false)
            }
            currentMode == StringDecrypt.decode(byteArrayOf(), 170) && unselectedItems.isEmpty() -> {
                setButtonsEnabled(false)
            }
            else -> {
                setButtonsEnabled(true)
            }
        }
    }

    private fun getVisibleItems(): List<RecycledItem> {
        // The live list is returned, so callers that keep it see later refreshes; saveItems and
        // confirmSelection copy it before handing it to the dialog.
        return if (currentMode == StringDecrypt.decode(byteArrayOf(), 20)) {
            selectedItems
        } else {
            unselectedItems
        }
    }

    // ========================================================================
    // Task Operations
    // ========================================================================

    private fun saveItems(items: List<RecycledItem>) {
        // Copy items to new list
        val itemsCopy = arrayListOf<RecycledItem>()
        // The dialog receives this copy, while the task list update below receives the caller's
        // list.
        itemsCopy.addAll(items)

        // Show dialog
        val dialog = SelectionDialog.getInstance()
        dialog.setData(itemsCopy, StringDecrypt.decode(byteArrayOf(), 194))
        dialog.showDialog(supportFragmentManager, StringDecrypt.decode(byteArrayOf(), 12))

        // Update the task list
        TaskListViewModel.getInstance().updateItems(items, true)

        // Notify other components
        AdHost.getDefault().postEvent(BatchEvent(true))
    }

    /**
     * Unlike saveItems, the task list update and BatchEvent are deferred until the dialog is
     * dismissed. onConfirm does nothing.
     */
    private fun confirmSelection(items: List<RecycledItem>) {
        // Copy items to new list
        val itemsCopy = arrayListOf<RecycledItem>()
        itemsCopy.addAll(items)

        // Show dialog
        SelectionDialog.getInstance().run {
            setData(itemsCopy, StringDecrypt.decode(byteArrayOf(), 159))
            setListener(object : SelectionDialog.Listener {
                override fun onDismiss() {
                    // Update the task list and notify other components
                    TaskListViewModel.getInstance().updateItems(itemsCopy, true)
                    AdHost.getDefault().postEvent(BatchEvent(true))
                }

                override fun onConfirm() {}
            })
            showDialog(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 124))
        }
    }

    // ========================================================================
    // Helper Methods
    // ========================================================================

    private fun setButtonsEnabled(enabled: Boolean) {
        // Buttons are dimmed and made non-clickable rather than disabled; alpha 0.5 marks the
        // inactive state and 1.0 the active one.
        if (enabled) {
            binding.run {
                saveButton.isClickable = true
                confirmButton.isClickable = true
                saveButton.alpha = 1.0f
                confirmButton.alpha = 1.0f
            }
        } else {
            binding.run {
                saveButton.isClickable = false
                confirmButton.isClickable = false
                saveButton.alpha = 0.5f
                confirmButton.alpha = 0.5f
            }
        }
    }

    // ========================================================================
    // Adapter
    // ========================================================================

    /**
     * FragmentPagerAdapter for tab navigation.
     */
    private class TabPagerAdapter(
        private val fragments: ArrayList<BatchSelectFragment>,
        private val titles: List<String>,
        manager: FragmentManager
    ) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Two fragments are passed in setupTabs, so the pager has two pages; titles must have at
         * least as many entries.
         */
        override fun getCount(): Int = fragments.size
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }

    // ========================================================================
    // Property Delegate
    // ========================================================================

    /**
     * Observable property for tracking current mode changes.
     */
    private class TitleProperty(
        defaultValue: String,
        private val activity: SelectionTabsActivity
    ) : ObservableProperty<String>(defaultValue) {
        /**
         * Called after every set of currentMode, so a tab switch immediately recomputes the lists
         * and button state.
         */
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            activity.refreshItemLists()
        }
    }

    // ========================================================================
    // Click Handlers
    // ========================================================================

    /**
     * Processes the visible items in the background, then saves them.
     */
    private fun onSaveClicked(view: View) {
        // Captured once at click time; the chain below works on this list reference.
        val items = getVisibleItems()

        // Show loading UI
        showMessage(getString(R.string.ffh))
        setLoading(false)

        // Start background processing (non-blocking)
        val scope = uiScope()
        // Two steps are added in order: the first enqueues the work on the IO dispatcher, the
        // second returns to the main thread for the UI. Each step suspends until its wrapped
        // continuation is resumed with true.
        val chain = SuspendScope.create()
        chain.add(object : SuspendScope.SuspendBooleanProvider {
            override suspend fun provide(): Boolean = suspendCoroutine { continuation ->
                val callback = SuspendScope.ContinuationWrapper(continuation)
                // Runs on the calling thread before the IO coroutine is launched.
                StorageTasks.runFirstTask()
                lifecycleScope.launch(Dispatchers.IO) {
                    for (item in items) {
                        // One transformer is enqueued per visible item, in list order. An empty
                        // list enqueues nothing and still resumes.
                        TaskQueue.getInstance().enqueue(ItemTaskProvider(item).createTransformer())
                    }
                    // Resumed only after the whole loop, so the next step cannot start before
                    // every item is enqueued.
                    callback.resume(true)
                }
            }
        })
        chain.add(object : SuspendScope.SuspendBooleanProvider {
            override suspend fun provide(): Boolean = suspendCoroutine { continuation ->
                val callback = SuspendScope.ContinuationWrapper(continuation)
                lifecycleScope.launch(Dispatchers.Main) {
                    // Runs on Main because it touches the dialog and views; dismissLoading
                    // precedes saveItems.
                    dismissLoading()
                    saveItems(items)
                    callback.resume(true)
                }
            }
        })
        scope.launch {
            // Launched in the scope from uiScope, so the click handler returns without waiting for
            // the chain.
            chain.execute()
        }
    }

    /**
     * Confirms the visible items.
     */
    private fun onConfirmClicked(view: View) {
        val items = getVisibleItems()
        // Runs synchronously before the dialog is shown; unlike save, nothing here is moved off
        // the main thread.
        StorageTasks.runEleventhTask()
        confirmSelection(items)
    }

    /**
     * Handles the toolbar navigation click.
     */
    private fun onBackClicked(view: View) {
        // Closes the activity, which leads to onDestroy clearing the shared task list.
        finish()
    }
}
