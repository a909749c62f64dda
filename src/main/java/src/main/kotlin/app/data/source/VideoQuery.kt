/*
 * Builds a list of LinkItem entries from the device's external video collection in MediaStore.
 * listAll runs one query with a decoded projection and sort order and passes every row through
 * map. While the default item's labelText is empty, each mapped row's labelText is copied into it
 * and the default item is appended. map reads three named columns, then runs a second, filtered
 * query whose row count becomes the item's priority. The remaining overrides return fixed values.
 */
package app.data.source

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.cache.model.ErrorKind
import app.cache.model.LinkItem
import app.cache.model.MediaItem
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class VideoQuery : CursorMapper<LinkItem> {
    /**
     * A new array is built on every call from three decoded column names, and both queries in this
     * class use it.
     */
    override fun getProjection(): Array<String?> {
        return mutableListOf<String?>(
            StringDecrypt.decrypt(byteArrayOf(), 229),
            StringDecoder.decode(byteArrayOf(), 83),
            StringDecrypt.decrypt(byteArrayOf(), 194)
        ).toTypedArray()
    }

    override fun listAll(context: Context): List<LinkItem> {
        val list = mutableListOf<LinkItem>()
        val projection = getProjection()
        // Path, value and key are fixed decoded constants, so this item's contents do not depend
        // on any row except for its label.
        val defaultDir = LinkItem().apply {
            this.path = StringDecoder.decode(byteArrayOf(), 41)
            this.value = StringDecrypt.decrypt(byteArrayOf(), 105)
            this.key = StringDecoder.decode(byteArrayOf(), 213)
        }
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                StringDecrypt.decrypt(byteArrayOf(), 51)
            )
            if (cursor != null) {
                // use closes the cursor when the loop ends or throws, so the catch below never
                // sees an open cursor.
                cursor.use { c ->
                    c.moveToFirst()
                    do {
                        // Each call to map runs its own count query, so n rows cost n + 1 queries
                        // in total.
                        val mapped = map(context, c)
                        // Only the first row fills in the label of the default item
                        if (defaultDir.labelText.isNullOrEmpty()) {
                            defaultDir.label = mapped.labelText
                            list.add(defaultDir)
                        }
                    } while (c.moveToNext())
                }
            }
        } catch (e: Exception) {
            // Fallback if query fails
            if (defaultDir.labelText.isNullOrEmpty()) {
                list.add(defaultDir)
            }
            // Kotlin string concatenation writes "null" when the exception has no message.
            Logger2.logLegacyWarn(
                StringDecoder.decode(byteArrayOf(), 104),
                StringDecoder.decode(byteArrayOf(), 88) + e.message
            )
        }
        return list
    }

    override fun map(context: Context, cursor: Cursor): LinkItem {
        val item = LinkItem()
        // Columns are looked up by name, so their order in the projection does not matter here.
        val count = cursor.getString(cursor.getColumnIndex(StringDecrypt.decrypt(byteArrayOf(), 146)))
        val destination = cursor.getString(cursor.getColumnIndex(StringDecrypt.decrypt(byteArrayOf(), 239)))
        // The selection clause joins this constant with a second decoded fragment, and count is
        // bound as its only argument.
        val targetVolume = StringDecrypt.decrypt(byteArrayOf(), 123)
        val mode = cursor.getString(cursor.getColumnIndex(StringDecrypt.decrypt(byteArrayOf(), 225)))

        item.apply {
            this.key = count
            this.value = destination
            this.label = mode
            this.path = StringDecrypt.decrypt(byteArrayOf(), 87)
        }

        // Number of rows matching this item's key
        val persistent = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            getProjection(),
            targetVolume + StringDecrypt.decrypt(byteArrayOf(), 68),
            arrayOf(count),
            null
        )

        if (persistent != null) {
            persistent.use {
                // Priority is the number of rows the filtered query returns, so three videos
                // sharing the key give a priority of 3.
                item.priority = it.count
                if (!it.isClosed) it.close()
            }
        }

        return item
    }

    override fun queryPage(context: Context, query: String, page: Int, pageSize: Int): List<MediaItem>? {
        // Returns null for any query, page and size.
        return null
    }

    override fun isSupported(context: Context, path: String): Boolean {
        // Returns true for every path.
        return true
    }

    override fun dispatch(context: Context, mediaItem: MediaItem, block: ((ErrorKind) -> Unit)?): Int {
        // Returns 0 without calling block.
        return 0
    }
}
