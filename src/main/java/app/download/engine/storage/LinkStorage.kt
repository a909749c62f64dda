package app.download.engine.storage

import app.download.queue.storage.LinkHolder
import app.recycle.bin.model.entity.RecycledItem

/** Takes an item out of the recycle bin once it has been restored or deleted for good. */
class LinkStorage private constructor() {

    fun publish(item: RecycledItem) {
        LinkHolder.itemRepository.insertItem(item)
    }

    companion object {
        private val sharedInstance by lazy { LinkStorage() }

        @JvmStatic
        fun getInstance(): LinkStorage = sharedInstance
    }
}
