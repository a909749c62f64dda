/*
 * Lists, inserts and deletes device videos through the content resolver, picking the videos
 * collection by API level. queryPage asks for the columns from getProjection and turns each cursor
 * row into a MediaItem through map, keeping only items that pass a prefix check and have a
 * positive duration. dispatch deletes one item by id and reports the outcome through an optional
 * callback, asking the user for consent when scoped storage requires it. isSupported copies a file
 * into the DCIM folder, inserts a row built by buildMediaValues and then has the media scanner
 * index the copy.
 */
package app.data.source

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.log2.Logger2
import app.file.crypto.FileUtils2
import app.cache.model.LinkItem
import app.cache.model.ErrorKind
import app.cache.model.MediaItem
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.io.File

/**
 * Reads, inserts and deletes videos through the media store.
 */
class MediaStoreVideoRepository : CursorMapper<MediaItem> {

    /**
     * Recomputed on every access: API 29 and above use a named volume's videos collection, while
     * older releases use the legacy external collection.
     */
    private val videoContentUri: Uri
        get() = if (isScopedStorageAvailable()) {
            MediaStore.Video.Media.getContentUri(StringDecrypt.decrypt2(byteArrayOf(), 212))
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

    /**
     * The same API 29 threshold controls both the collection URI and whether a delete failure is
     * treated as recoverable.
     */
    private fun isScopedStorageAvailable(): Boolean {
        return Build.VERSION.SDK_INT >= 29
    }

    /**
     * The media store columns requested in the [queryPage] request.
     */
    override fun getProjection(): Array<String> {
        // Nine column names; their order does not matter because map finds each column by name
        // rather than by position.
        val columns = mutableListOf(
                StringDecrypt.decrypt2(byteArrayOf(), 176),
                StringDecoder.decode(byteArrayOf(), 210),
                StringDecrypt.decrypt2(byteArrayOf(), 31),
                StringDecoder.decode(byteArrayOf(), 66),
                StringDecoder.decode(byteArrayOf(), 208),
                StringDecrypt.decrypt2(byteArrayOf(), 107),
                StringDecoder.decode(byteArrayOf(), 213),
                StringDecoder.decode(byteArrayOf(), 200),
                StringDecoder.decode(byteArrayOf(), 91)
        )

        return columns.toTypedArray()
    }

    /**
     * Each value is found by column name with getColumnIndex and passed by position to the
     * MediaItem constructor, so reordering these arguments changes which field receives which
     * value.
     */
    override fun map(context: Context, cursor: Cursor): MediaItem? {
        val id = cursor.getLong(cursor.getColumnIndex(StringDecrypt.decrypt2(byteArrayOf(), 105)))
        val bcalb = cursor.getString(cursor.getColumnIndex(StringDecrypt.decrypt2(byteArrayOf(), 226)))
        val hatc = cursor.getString(cursor.getColumnIndex(StringDecrypt.decrypt2(byteArrayOf(), 139)))
        val h = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 200)))
        val mime= cursor.getString(cursor.getColumnIndex(StringDecrypt.decrypt2(byteArrayOf(), 49)))
        val displayName = cursor.getString(cursor.getColumnIndex(StringDecrypt.decrypt2(byteArrayOf(), 148)))

        // Both of these columns are read as longs.
        val data = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 184)))
        val size =  cursor.getLong(cursor.getColumnIndex(StringDecrypt.decrypt2(byteArrayOf(), 117)))
        val uri = MediaItem(id, bcalb, hatc, size, displayName,
                data,  mime,h)

        return uri
    }

    override fun queryPage(context: Context, albumId: String, page: Int, pageSize: Int): MutableList<MediaItem> {

        val mediaItems = mutableListOf<MediaItem>()
        val resolver = context.applicationContext.contentResolver

        val selection: String?
        val args: Array<String>?
        if (albumId != StringDecrypt.decrypt2(byteArrayOf(), 47)) {
            selection = StringDecrypt.decrypt2(byteArrayOf(), 231)
            args = arrayOf(albumId)
        } else {
            selection = null
            args = null
        }

        try {
            // The last argument sets the sort order, so results come back in the order the media
            // store sorts them.
            val cursor = resolver.query(videoContentUri,
                    getProjection(), selection, args,
                    StringDecrypt.decrypt2(byteArrayOf(), 173))
            if (cursor == null) return mediaItems
            cursor.use {
                it.moveToFirst()
                // The current row is handled first and the cursor is advanced afterwards, so the
                // first row is read before the first moveToNext call.
                while (true) {
                    val item = map(context, it)
                    // An item is kept only if one of its two prefix checks passes and its duration
                    // is positive; for example, an item with durationMillis 0 is dropped.
                    if (item != null && (item.hasUriPrefix() || item.hasAltUriPrefix())) {
                        if (item.durationMillis > 0)
                            mediaItems.add(item)
                    }
                    if (!it.moveToNext()) break
                }
                if (!it.isClosed) it.close()
            }
            return mediaItems
        } catch(e: Exception) {
            Logger2.logLegacyWarn(StringDecrypt.decrypt2(byteArrayOf(), 160), StringDecoder.decode(byteArrayOf(), 108)+e.message)
            return mediaItems
        }
    }

    /**
     * Returns the number of rows the resolver deleted, or 0 when the guard rejects the item or the
     * delete throws.
     */
    override fun dispatch(context: Context, item: MediaItem, onActionCompleted: ((ErrorKind) -> (Unit))?): Int {
        // A null or empty artistName returns 0 at once, without calling the callback.
        if (item.artistName == null || item.artistName!!.isEmpty()) return 0
        val resolver = context.contentResolver
        // idValue must be non-null, or `!!` throws before the try block begins.
        val itemUri = ContentUris.withAppendedId(videoContentUri, item.idValue!!)

        try {
            val result = resolver.delete(itemUri, null, null)
            Logger2.logLegacyWarn(StringDecrypt.decrypt2(byteArrayOf(), 150), StringDecrypt.decrypt2(byteArrayOf(), 148) + item.artistName)
            // Success is reported whenever delete returns, even if it removed 0 rows.
            onActionCompleted?.invoke(ErrorKind.Success)
            return result
        } catch(e: Exception) {
            if (isScopedStorageAvailable() && e is RecoverableSecurityException) {
                if (context is Activity) {
                    val intentSender = e.userAction.actionIntent.intentSender
                    // Starts the system consent prompt with request code 100, so the result
                    // arrives in that Activity's onActivityResult. Only an Activity can launch it,
                    // which is why the callback is not called for any other context.
                    context.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0, null)
                    onActionCompleted?.invoke(ErrorKind.PERMISSION_REQUIRED)
                }

            } else {
                onActionCompleted?.invoke(ErrorKind.Success)
            }
            Logger2.logLegacyWarn(StringDecrypt.decrypt2(byteArrayOf(), 206), StringDecrypt.decrypt2(byteArrayOf(), 30) + item.artistName)
        }
        return 0
    }


    /**
     * Always returns null.
     */
    override fun listAll(context: Context): MutableList<LinkItem>? {
        return null
    }

    override fun isSupported(context: Context, destDir: String): Boolean {
        val contentResolver = context.contentResolver
        // The copy keeps the source file's name and goes directly into the DCIM path.
        val destFile = File(FileUtils2.getDcimPath() + "/" + FileUtils2.getFileName(destDir))
        FileUtils2.copyFile(destDir, destFile.absolutePath)
        // The current time is used for all three timestamp columns in buildMediaValues.
        val values = buildMediaValues(context, destFile, System.currentTimeMillis())
        val uri = contentResolver.insert(videoContentUri, values)
        Logger2.logLegacyWarn(StringDecrypt.decrypt2(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 112)+ uri)

        // The empty MIME array leaves type detection to the scanner, and onScanCompleted ignores
        // the result; the method returns true whatever the insert returned.
        MediaScannerConnection.scanFile(context, arrayOf(destFile.path), arrayOf()
        ) { path, uri-> onScanCompleted(path, uri) }
        return true
    }

    private fun buildMediaValues (context: Context, destFile: File, modifiedTime: Long): ContentValues {
        val values = ContentValues()
        values.put(StringDecrypt.decrypt2(byteArrayOf(), 198), destFile.name)
        values.put(StringDecrypt.decrypt2(byteArrayOf(), 198), destFile.name)
        values.put(StringDecoder.decode(byteArrayOf(), 130), StringDecoder.decode(byteArrayOf(), 101))
        values.put(StringDecrypt.decrypt2(byteArrayOf(), 146),modifiedTime)
        values.put(StringDecrypt.decrypt2(byteArrayOf(), 137),modifiedTime)
        values.put(StringDecoder.decode(byteArrayOf(), 31), modifiedTime)
        values.put(StringDecoder.decode(byteArrayOf(), 209), destFile.absolutePath)
        // The size comes from the copied file, so buildMediaValues has to run after copyFile has
        // finished.
        values.put(StringDecoder.decode(byteArrayOf(), 57), destFile.length())
        return values
    }


    companion object {
        @JvmField
        val encodedTag: String = StringDecoder.decode(byteArrayOf(), 161)

        // Scan results are not used.
        private fun onScanCompleted(path: String?, uri: Uri?) {
        }
    }


}
