/*
 * Starts a coroutine on the IO dispatcher that reads every stored RecycledItem, deletes the file
 * at originalPath for each one older than seven days, passes that item to insertItem, and logs how
 * many were handled. run returns before this work finishes.
 */
package app.download.queue.worker

import app.android.util.FileUtil
import app.download.queue.Job2
import app.log2.Logger2 as Log2
import app.storage.AdLoader
import app.storage.StorageUtils
import app.text.decrypt.StringDecrypt
import app.ui.prefs.EventLogger
import com.b.x.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TaskSyncJob : Job2 {
    companion object Factory {
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 68)
    }

    /**
     * Always returns true at once; results and failures inside the coroutine never reach the
     * caller or the queue.
     */
    override fun run(): Boolean {
        // The store is obtained on the calling thread before the coroutine starts.
        val store = AdLoader.LinkBus.getStore()
        // Purge items recycled more than 7 days ago in the background
        GlobalScope.launch(Dispatchers.IO) {
            val items = store.getItems()
            Log2.logLegacyWarn(StringDecoder.decodeBytes(byteArrayOf(), 41), StringDecoder.decodeBytes(byteArrayOf(), 236) + items.size)
            var count = 0
            items.forEach { item ->
                val diffMillis = StorageUtils.daysSince(item.recycledTime)
                // Strictly greater: an item at exactly 7 days is kept, one at 8 is handled.
                if (diffMillis > 7) {
                    Log2.logLegacyWarn(StringDecoder.decodeBytes(byteArrayOf(), 113), StringDecrypt.decrypt2(byteArrayOf(), 93) + item.originalPath)
                    count++
                    FileUtil.deleteByPath(item.originalPath)
                    store.insertItem(item)
                }
            }
            // Nothing is logged when no item qualified.
            if (count > 0) {
                EventLogger.logNamedText(count.toString())
            }
        }
        return true
    }
}
