package app.data.repository2.common

import app.download.queue.storage.LinkHolder
import app.search.ItemRepository

/** The recycle bin's repository for the bin's screens. */
object LinkBus {
    @JvmStatic
    fun getInstance(): ItemRepository = LinkHolder.itemRepository
}
