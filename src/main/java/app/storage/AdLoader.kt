package app.storage

import app.download.queue.storage.LinkHolder
import app.search.ItemRepository

/** Access to the recycle bin's repository for the bin's background jobs. */
object AdLoader {
    object LinkBus {
        @JvmStatic
        fun getStore(): ItemRepository = LinkHolder.itemRepository
    }
}
