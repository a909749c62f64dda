package app.core.tab.source

import app.model.FragmentTab
import app.model.ItemEntry

/** Where the main screen's tabs come from: a list of entries (type and state), each made a tab with its fragment. */
interface TabSource {
    fun setSource(json: String)

    fun reload(): List<FragmentTab>

    fun loadItems(): List<FragmentTab>

    fun createFragments(fragments: List<FragmentTab>): List<FragmentTab>

    /** Whether the entry is left out in the app's present state. */
    fun matchesState(entry: ItemEntry): Boolean
}
