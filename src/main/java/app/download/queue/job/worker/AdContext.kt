/*
 * Runs one queued job whose value is either a single MediaItem or a list of them. A single item's
 * file at artistName is copied into the app cache directory and then dispatched to one of two
 * repositories, chosen by hasUriPrefix. On Success a RecycledItem for the cached copy is passed to
 * deleteItem and the callback fires. On Failure the callback fires and the source file is deleted.
 * A list goes straight to MediaStoreRepository.deleteAll, and any other value does nothing.
 */
package app.download.queue.job.worker

import android.content.Context
import app.log2.Logger2 as Log2
import app.file.crypto.FileUtils
import app.download.queue.Job2
import app.cache.model.ErrorKind
import app.cache.model.MediaItem
import app.recycle.bin.model.entity.RecycledItem
import app.data.source.MediaStoreRepository
import app.data.source.MediaStoreVideoRepository
import app.download.queue.storage.LinkHolder
import app.storage.StorageUtils
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

class AdContext(
    source: Job2.ValueHolder,
    context: Context,
    var callback: ((ErrorKind) -> Unit)? = null,
) : Job2 {

    private val source = source

    var context = context

    /**
     * Returns true on every path, including the early exits, so the outcome is reported only
     * through callback.
     */
    override fun run(): Boolean {
        Log2.logLegacyWarn(StringDecrypt.decrypt(byteArrayOf(), 36), StringDecrypt.decrypt(byteArrayOf(), 163))

        val taskId = source.value

        // A single item is copied into the cache first, a list is handed over as a whole
        if (taskId is MediaItem) {
            // A missing artistName or cache directory ends the job without invoking callback.
            val name = taskId.artistName ?: return true

            val local = resolvePath(name) ?: return true

            Log2.logLegacyWarn(StringDecrypt.decrypt(byteArrayOf(), 133), StringDecrypt.decrypt(byteArrayOf(), 222) + local)

            // If the copy fails, nothing is dispatched and callback is never invoked.
            val copied = StorageUtils.copyFile(taskId.artistName!!, local)

            Log2.logLegacyWarn(StringDecrypt.decrypt(byteArrayOf(), 184), StringDecoder.decode(byteArrayOf(), 86) + copied)

            if (copied) {
                startDownload(taskId) { errorKind ->
                    when (errorKind) {
                        ErrorKind.Success -> {
                            val uriString = when {
                                // The uri prefix is tested first, so an item matching both
                                // prefixes gets the first string.
                                taskId.hasUriPrefix() -> StringDecrypt.decrypt(byteArrayOf(), 214)
                                taskId.hasAltUriPrefix() -> StringDecrypt.decrypt(byteArrayOf(), 116)
                                else -> null
                            }

                            // originalPath is the cached copy and size takes durationMillis.
                            // idValue must be non-null here or this throws.
                            LinkHolder.itemRepository.deleteItem(
                                RecycledItem(
                                    id = taskId.idValue!!,
                                    originalPath = local,
                                    size = taskId.durationMillis,
                                    mimeType = uriString,
                                    recycledTime = System.currentTimeMillis()
                                )
                            )

                            callback?.invoke(errorKind)
                        }

                        ErrorKind.Failure -> {
                            callback?.invoke(errorKind)

                            // This removes the source path at artistName, not the cached copy at
                            // local.
                            FileUtils.deletePath(taskId.artistName)
                        }

                        else -> Unit
                    }
                }
            }
        } else if (taskId is List<*>) {
            Log2.logLegacyWarn(StringDecoder.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 70) + taskId)

            // The cast is unchecked, so element types are not verified here.
            loadAll(taskId as List<MediaItem>) { errorKind ->
                when (errorKind) {
                    // Only Success and Failure reach callback. Every other kind is dropped.
                    ErrorKind.Success -> callback?.invoke(errorKind)
                    ErrorKind.Failure -> callback?.invoke(errorKind)
                    else -> Unit
                }
            }
        }

        return true
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val TAG: String = StringDecrypt.decrypt(byteArrayOf(), 23)
    }

    // Target path of the item inside the app cache directory, or null without one
    private fun resolvePath(param: String): String? {
        val baseDir = StorageUtils.getAppCacheDir()?.absolutePath ?: return null

        val filename = StorageUtils.getFileName(param)

        // For example, a cache dir of /data/cache and a file name of x.mp4 give /data/cache/x.mp4.
        return "$baseDir/$filename"
    }

    private fun startDownload(
        item: MediaItem,
        function: ((ErrorKind) -> Unit)?
    ) {
        // Uses the same test as the mime choice in run, so items sent to MediaStoreRepository
        // receive the first mime string.
        if (item.hasUriPrefix())
            MediaStoreRepository().dispatch(
                context,
                item,
                function
            )
        else
            MediaStoreVideoRepository().dispatch(
                context,
                item,
                function
            )
    }

    private fun loadAll(items: List<MediaItem>, method: ((ErrorKind) -> Unit)?) {
        // A new repository is created on every call, with no instance shared between jobs.
        val repo = MediaStoreRepository()

        repo.deleteAll(
            context,
            items,
            method
        )
    }
}
