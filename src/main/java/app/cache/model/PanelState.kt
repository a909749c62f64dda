package app.cache.model

/** The state a media panel hands on: what to do with an item that the user acts on. */
class PanelState(private val onItem: ((MediaItem) -> Unit)? = null) {
    fun getOnItem(): ((MediaItem) -> Unit)? = onItem
}
