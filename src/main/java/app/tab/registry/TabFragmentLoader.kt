/*
 * Builds the tab list from a parsed list response. setSource stores the payload, and loadItems
 * (also reached through reload) walks its entries. It skips those that matchesState flags, looks
 * each remaining type up in TabRegistry and stamps it with the entry's status. createFragments
 * then keeps only tabs whose url resolves to a fragment. The result is cached in this singleton's
 * items for getItems, so setSource must run before loading.
 */
package app.tab.registry

import app.core.base.context.application
import app.config.flags.FeatureFlags
import app.model.FragmentTab
import app.model.ItemEntry
import app.model.ListResponse
import app.core.tab.source.TabSource
import app.core.tab.util.findFragment
import app.core.tab.util.logDebug
import app.core.tab.util.logWarn
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object TabFragmentLoader : TabSource {

    /**
     * Stays null until setSource runs; loading before that logs a warning and yields an empty
     * list.
     */
    private var source: ListResponse? = null
    private var items: List<FragmentTab> = emptyList()

    override fun setSource(json: String) {
        source = ListResponse.fromJson(json)
    }

    fun getItems() = items

    override fun reload(): List<FragmentTab> {
        return loadItems()
    }

    override fun loadItems(): List<FragmentTab> {
        val tabs = mutableListOf<FragmentTab>()
        val payload = source
        // Both early cases still reach the assignment below, so items is reset to empty rather
        // than keeping the previous list.
        if (payload == null) {
            logWarn(StringDecoder.decode(byteArrayOf(), 131))
        } else {
            val pairs = payload.entries
            if (pairs.isNullOrEmpty()) {
                logWarn(StringDecrypt.decrypt(byteArrayOf(), 176))
            } else {
                pairs.forEach { pair ->
                    if (matchesState(pair)) {
                        logDebug(StringDecoder.decode(byteArrayOf(), 147) + pair.type)
                    } else {
                        // A null lookup drops the entry silently.
                        fragmentAt(pair.type)?.also { tab ->
                            tab.setLevel(pair.status)
                            tabs += tab
                        }
                    }
                }
            }
        }
        items = createFragments(tabs)
        return items
    }

    override fun createFragments(fragments: List<FragmentTab>): List<FragmentTab> {
        val ready = mutableListOf<FragmentTab>()
        for (tab in fragments) {
            // Tabs are mutated in place; any tab whose url finds no fragment is omitted.
            val instance = findFragment(application(), tab.url)
            if (instance == null) continue
            tab.fragment = instance
            ready += tab
            logDebug(StringDecrypt.decrypt(byteArrayOf(), 157) + tab)
        }
        return ready
    }

    // Status 1 entries are skipped while the feature is enabled, status 2 entries while it is disabled.
    override fun matchesState(entry: ItemEntry): Boolean {
        // && binds before ||, and entries with any other status always return false and are kept.
        return entry.status == 1 && isFeatureEnabled() || entry.status == 2 && !isFeatureEnabled()
    }

    fun isFeatureEnabled(): Boolean = FeatureFlags.isSettingsEnabled()

    fun fragmentAt(index: Int): FragmentTab? =
        TabRegistry.getItem(index)
}
