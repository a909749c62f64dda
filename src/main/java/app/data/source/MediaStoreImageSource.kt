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

class MediaStoreImageSource : CursorMapper<LinkItem> {
    override fun getProjection(): Array<String>? {
        val list : MutableList<String> = mutableListOf()
        list.add (StringDecoder.decodeBytes(byteArrayOf(), 239))
        list.add (StringDecrypt.decrypt2(byteArrayOf(), 24))
        list.add (StringDecoder.decodeBytes(byteArrayOf(), 234))
        list.add (StringDecrypt.decrypt2(byteArrayOf(), 16))
        return list.toTypedArray()
    }

    override fun map(c: Context, cu: Cursor): LinkItem? {
        val item = LinkItem()
        item.key = cu.getString(cu.getColumnIndex(StringDecrypt.decrypt2(byteArrayOf(), 197)))
        item.value = cu.getString(cu.getColumnIndex(StringDecrypt.decrypt2(byteArrayOf(), 246)))
        item.label = cu.getString(cu.getColumnIndex(StringDecrypt.decrypt2(byteArrayOf(), 35)));
        val selection = StringDecrypt.decrypt2(byteArrayOf(), 47) +  StringDecoder.decodeBytes(byteArrayOf(), 41)
        val selectionArgs = arrayOf(item.key)
        val cursor = c.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getProjection(), selection, selectionArgs, null)
        // The number of matching rows becomes the item's priority
        cursor?.use {
            item.priority = cursor.getCount()
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
        return item
    }

    override fun listAll(c: Context): List<LinkItem?>? {
        val list: MutableList<LinkItem?> = ArrayList<LinkItem?>()
        val p = getProjection()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val parent = LinkItem()
        parent.value = StringDecrypt.decrypt2(byteArrayOf(), 133)
        parent.key = StringDecoder.decodeBytes(byteArrayOf(), 253)
        list.add(parent)
        try {
            val cursor = c.contentResolver.query(uri, p, null, null, StringDecrypt.decrypt2(byteArrayOf(), 140))
            cursor?.use {
                cursor.moveToFirst()
                do {
                    val item: LinkItem? = map(c, cursor)
                    if ((item != null) && (!list.contains(item))) {
                        if (parent.labelText.isNullOrEmpty())
                             parent.label = item.labelText
                        list.add(item)
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: java.lang.Exception) {
            Logger2.logLegacyWarn(
                StringDecoder.decodeBytes(byteArrayOf(), 90),
                StringDecrypt.decrypt2(byteArrayOf(), 208) + e.message
            )
        }
        return list
    }

    override fun queryPage(c: Context, key: String, page: Int, pageSize: Int): List<MediaItem?>? {
        return null
    }

    override fun dispatch(c: Context, item: MediaItem, callback: ((ErrorKind?) -> Unit)?): Int {
        return 0
    }

    override fun isSupported(c: Context, key: String): Boolean {
        return true
    }

}
