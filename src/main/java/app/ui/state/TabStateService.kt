/*
 * Works as a routed PageStore service that keeps the chosen tab and page index in LiveData.
 * Writers post values from any thread, and observers get them on the main thread. getPages builds
 * the tab list from the registry, narrowed by whatever the fragment loader reports.
 */
package app.ui.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.model2.PageStore
import app.tab.registry.TabFragmentLoader
import app.tab.registry.TabRegistry
import app.ui.model.ItemModel
import com.didi.drouter.annotation.Service

@Service(cache = 2, function = [PageStore::class])
class TabStateService : PageStore {

    init {
        // Created but never stored
        MutableLiveData<Any>()
    }

    private val _selectedTab = MutableLiveData<ItemModel?>()
    private val selectedPageIndex = MutableLiveData<Int?>()

    override fun addPage(tab: ItemModel) {
        _selectedTab.postValue(tab)
    }

    /**
     * postValue hands the value off to the main thread, so several quick posts may reach observers
     * only as the last one.
     */
    override fun selectPage(type: Int) {
        selectedPageIndex.postValue(type )
    }

    override fun observePageCount(
        owner: LifecycleOwner,
        onChanged: (Int?) -> Unit
    ) {
        selectedPageIndex.observe(owner, onChanged)
    }

    /**
     * Groups loader items by index and keeps the registry tabs whose type equals a group key, in
     * key order. For example, keys 2 then 0 yield type-2 tabs followed by type-0 tabs. If the
     * loader returns nothing, the full registry list is returned.
     */
    override fun getPages(): List<ItemModel> {
        TabRegistry.load()
        var tabs = TabFragmentLoader.getItems()
            .groupBy { it.index }
        val allTabs = TabRegistry.tabs
        return tabs.takeIf { it.isNotEmpty() }?.let {
            val set = it.keys
            val list = mutableListOf<ItemModel>()
            for (index in set) {
                allTabs.forEach {
                    if (it.type == index) {
                        list.add(it)
                    }
                }
            }
            list
        } ?: allTabs
    }
}
