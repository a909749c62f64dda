package app.download.queue.storage

import app.search.ItemRepository
import com.app.database.RecycleBinDatabase

/** The recycle bin's repository, over the bin's database. */
object LinkHolder {
    val itemRepository: ItemRepository by lazy { ItemRepository(RecycleBinDatabase.get().recycledDao()) }
}
