package app.pageload.state

/** The page entries that start-up hands to SdkConfig2; looked up by id. */
class ItemTable(val items: List<PageRef>) {

    /** The first entry with this id at or after [start]. */
    fun findItem(key: String, start: Int): PageRef? = items.drop(start).firstOrNull { it.id == key }

    /** Whether the entry at [index] has this id. */
    fun isPrimaryAt(key: String, index: Int): Boolean = items.getOrNull(index)?.id == key
}
