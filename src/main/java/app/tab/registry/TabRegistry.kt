/*
 * Caches tab definitions: load fetches every ItemModel from Bootstrap, drops those whose type is
 * in FeatureFlags.hiddenTypes, registers the rest as FragmentTab entries by type and publishes the
 * remaining list as tabs. Each fetched item raises a toast. getItem returns null until load has
 * run.
 */
package app.tab.registry

import app.bootstrap.Bootstrap
import app.ui.model.ItemModel
import app.config.flags.FeatureFlags
import app.model.FragmentTab
import app.core.tab.util.getResourceName
import app.core.tab.util.showLongToast
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object TabRegistry {
    /**
     * Keyed by type, so a later item with the same type replaces the earlier entry.
     */
    private val itemsByType = hashMapOf<Int, FragmentTab>()
    var tabs: List<ItemModel> = ArrayList()
        private set

    fun refresh() {
        load()
    }

    // Builds the tab table only once; items whose type is hidden are dropped from the list.
    fun load() {
        // A non-empty map means an earlier load registered items, so the cached tabs are reused;
        // if every item was hidden, the map stays empty and the next call fetches again.
        val tabsList = if (itemsByType.isNotEmpty()) { tabs
        } else {
            val fetched = (Bootstrap.find(ItemModel::class.java).loadAll() as MutableList<ItemModel>).also { items ->
                val hidden = FeatureFlags.hiddenTypes
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val type = item.getType()
                    val defaultName = item.getName()
                    val name = item.getMaxCount()
                    val minCount = item.getMinCount()
                    showLongToast(this, StringDecrypt.decrypt(byteArrayOf(), 107) + type +
                            StringDecoder.decode(byteArrayOf(), 76) + defaultName +
                            StringDecoder.decode(byteArrayOf(), 188) + getResourceName(name) +
                            StringDecrypt.decrypt(byteArrayOf(), 207) + getResourceName(minCount))
                    // Removing through the iterator keeps the loop valid as the list shrinks; with
                    // hiddenTypes [2], a type-2 item reaches neither the map nor tabs.
                    if (hidden.contains(type)) {
                        iterator.remove(); showLongToast(this, StringDecoder.decode(byteArrayOf(), 237)+type+StringDecoder.decode(byteArrayOf(), 43)+defaultName+StringDecoder.decode(byteArrayOf(), 217)+getResourceName(name)+StringDecoder.decode(byteArrayOf(), 72)+getResourceName(minCount)); continue
                    }
                    itemsByType[item.getType()] = FragmentTab(type, name, minCount, defaultName, item.getTag(), item.getDescription())
                }
            }
            fetched
        }
        tabs = tabsList
    }

    fun getItem(type: Int): FragmentTab? = itemsByType[type]
}
