/*
 * Deletes a recycled item's file at its original path on the IO dispatcher and, once the deletion
 * reports success, publishes the item through the LinkStorage instance.
 */
package app.download.queue.worker

import app.android.util.FileUtil
import app.download.queue.Job2
import app.recycle.bin.model.entity.RecycledItem
import app.download.engine.storage.LinkStorage
import com.strings.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class LaunchHandler(private var handle: Job2.ValueHolder) : Job2 {
    override fun run(): Boolean {
        val item = handle.value
        if (item is RecycledItem) {
            // The work runs detached in GlobalScope, so run returns before the file is deleted,
            // and the caller never sees whether deletion or publishing happened.
            GlobalScope.launch(Dispatchers.IO) {
                if (FileUtil.deleteByPath(item.originalPath)) {
                    LinkStorage.getInstance().publish(item)
                }
            }
        }
        return true
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 147)
    }
}
