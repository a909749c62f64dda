/*
 * Publishes a recycled image or video through LinkStorage only when the matching MediaStore
 * repository reports its original path as supported. Items of other kinds, and values that are not
 * a RecycledItem, are ignored.
 */
package app.download.queue.worker

import app.download.queue.Job2
import app.recycle.bin.model.entity.RecycledItem
import app.data.source.MediaStoreRepository
import app.data.source.MediaStoreVideoRepository
import app.download.engine.storage.LinkStorage
import app.util3.AppUtils
import app.text.decrypt.StringDecrypt

internal class UrlLauncher(private var handle: Job2.ValueHolder) : Job2 {

    override fun run(): Boolean {
        val item = handle.value
        if (item is RecycledItem) {
            // Pick the repository by the item's kind; publish only when it handles the path.
            when {
                // An item for which both checks hold takes only this image branch, because when
                // stops at its first match.
                item.isImage() -> {
                    // originalPath is forced non-null, so a null path throws NullPointerException
                    // here instead of being skipped; a new repository is built on every call.
                    if (MediaStoreRepository().isSupported(AppUtils.context, item.originalPath!!)) {
                        LinkStorage.getInstance().publish(item)
                    }
                }

                item.isVideo() -> {
                    if (MediaStoreVideoRepository().isSupported(
                            AppUtils.context,
                            item.originalPath!!
                        )
                    ) {
                        LinkStorage.getInstance().publish(item)
                    }
                }
            }
        }
        // Returns true whether or not anything was published, so the caller can't tell the cases
        // apart.
        return true
    }

    companion object {
        @JvmField
        val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 8)
    }
}
