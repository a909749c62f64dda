/*
 * Reads, adds and removes rows of the MediaStore images collection as MediaItem objects, through
 * the CursorMapper contract. Every query method builds a selection from a decoded string and
 * queries getContentUri() with getProjection(). It turns each row into a MediaItem with map and
 * keeps only items that pass the same prefix and positive-duration checks. isSupported copies a
 * file into the DCIM folder, inserts a row for it and starts a media scan. dispatch and deleteAll
 * remove rows by id; on newer releases the user may be asked for consent through
 * startIntentSenderForResult with request code 100.
 */
package app.data.source

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import app.cache.model.ErrorKind
import app.cache.model.LinkItem
import app.cache.model.MediaItem
import app.file.crypto.FileUtils2
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.io.File

/**
 * Holds no instance state, so every method works only from the Context passed in and one instance
 * can serve any caller.
 */
class MediaStoreRepository : CursorMapper<MediaItem> {

    companion object {
        @JvmField
        val mediaKey =
            StringDecrypt.decrypt2(
                byteArrayOf(),
                166
            )

        /**
         * Completion target for the scan started in isSupported; its body is empty, so the path
         * and content Uri reported by the scanner go nowhere.
         */
        private fun onScanCompleted(path: String, uri: Uri?) {
        }
    }

    /**
     * Builds a MediaItem list for one key. A key equal to one decoded constant drops the WHERE
     * clause and lists every row, and any other key is bound as the argument of a decoded
     * selection.
     */
    override fun queryPage(context: Context, key: String, page: Int, pageSize: Int): List<MediaItem> {
        val list = mutableListOf<MediaItem>()
        val collection = getContentUri()

        val projection = getProjection()

        val selection: String?
        val selectionArgs: Array<String>?

        if (key == StringDecrypt.decrypt2(
                byteArrayOf(),
                136
            )) {
            // With a null selection and null args the resolver returns every row of the
            // collection, still ordered by sortOrder.
            selection = null
            selectionArgs = null
        } else {
            selection =
                StringDecrypt.decrypt2(
                    byteArrayOf(),
                    96
                )
            // The key travels as a bind argument rather than being joined into the selection text,
            // so quote characters in it cannot alter the query.
            selectionArgs = arrayOf(key)
        }

        val sortOrder =
            StringDecoder.decodeBytes(
                byteArrayOf(),
                165
            )

        // Any exception from the query or from mapping is logged with its message and swallowed,
        // and the caller gets the items added before the failure, possibly none. A null cursor
        // skips the let block and also yields an empty list.
        try {
            context.applicationContext.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.let { cursor ->
                while (cursor.moveToNext()) {
                    // map returns null for a row with no existing file, a negative id or a zero in
                    // either required column, and such rows are skipped.
                    val item = map(context, cursor) ?: continue
                    // Dropped only when both prefix checks hold; an item that matches just one of
                    // them is kept.
                    if (item.hasUriPrefix() && item.hasAltUriPrefix()) continue
                    if (item.durationMillis <= 0) continue
                    list.add(item)
                }
                cursor.close()
            }
        } catch (e: Exception) {
            Logger2.logLegacyWarn(
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    240
                ),
                StringDecrypt.decrypt2(
                    byteArrayOf(),
                    81
                ) + e.message
            )
        }

        return list
    }

    /**
     * Copies the file at path s into the DCIM directory under the name FileUtils2.getFileName(s)
     * returns, registers the copy with an insert and starts a media scan of it. It returns true
     * once these calls return, because neither the insert result nor the scan outcome is checked,
     * and an exception from the copy or the insert reaches the caller.
     */
    override fun isSupported(context: Context, s: String): Boolean {
        val resolver = context.contentResolver
        val source = FileUtils2
        val destFile = File(
            source.getDcimPath() + "/" + source.getFileName(s)
        )
        val destPath = destFile.absolutePath

        FileUtils2.copyFile(s, destPath)

        // One timestamp is taken here, so all three time columns that buildContentValues fills get
        // the same value.
        val values = buildContentValues(
            context,
            destFile,
            System.currentTimeMillis()
        )

        // The returned Uri is discarded. The row goes into the same collection that the queries
        // read, so the copy can appear in later results once its columns pass map's checks.
        resolver.insert(getContentUri(), values)

        // The scan runs asynchronously, and its completion is delivered to onScanCompleted.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(destFile.path),
            arrayOf()
        ) { path, uri -> onScanCompleted(path, uri) }

        return true
    }

    /**
     * Always returns null; this repository produces no LinkItem list.
     */
    override fun listAll(context: Context): List<LinkItem>? {
        return null
    }

    /**
     * Deletes the one row whose id is fileId.idValue and returns the number of rows removed, or 0.
     * An item with a null or empty artistName is refused before any call and without a callback. A
     * null idValue throws at the !! below, which sits outside the try.
     */
    override fun dispatch(context: Context, fileId: MediaItem, callback: ((ErrorKind) -> Unit)?): Int {
        if (fileId.artistName.isNullOrEmpty()) return 0

        val resolver = context.applicationContext.contentResolver
        val uri = ContentUris.withAppendedId(
            getContentUri(),
            fileId.idValue!!
        )

        // On success the count is logged with artistName and returned. The Success callback fires
        // even when count is 0, for example when the row was already gone.
        val deleted = try {
            val count = resolver.delete(uri, null, null)
            Logger2.logLegacyWarn(
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    52
                ),
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    164
                ) + fileId.artistName
            )
            count
        } catch (e: Exception) {
            // The consent prompt runs only on Android Q or later, for a
            // RecoverableSecurityException, and when context is an Activity. The extras Bundle
            // carries artistName under a decoded key, and the caller is told PERMISSION_REQUIRED.
            // Every other failure gets no callback.
            if (isScopedStorageAvailable() && e is RecoverableSecurityException && context is Activity) {
                val extras = Bundle().apply {
                    putString(
                        StringDecrypt.decrypt2(
                            byteArrayOf(),
                            179
                        ), fileId.artistName
                    )
                }
                context.startIntentSenderForResult(
                    e.userAction.actionIntent.intentSender,
                    100,
                    null,
                    0,
                    0,
                    0,
                    extras
                )
                callback?.invoke(ErrorKind.PERMISSION_REQUIRED)
            }

            Logger2.logLegacyWarn(
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    176
                ),
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    108
                ) + fileId.artistName
            )
            // Returns from dispatch directly, so the Success callback below is never reached once
            // the delete has thrown.
            return 0
        }
        callback?.invoke(ErrorKind.Success)
        return deleted
    }

    /**
     * Reads one row into a MediaItem, looking each column up by a decoded name on every call, so
     * it depends on the cursor containing each of these columns.
     */
    override fun map(context: Context, cursor: Cursor): MediaItem? {
        val id = cursor.getLong(
            cursor.getColumnIndex(
                StringDecrypt.decrypt2(
                    byteArrayOf(),
                    139
                )
            )
        )
        val path =
            cursor.getString(
                cursor.getColumnIndex(
                    StringDecrypt.decrypt2(
                        byteArrayOf(),
                        224
                    )
                )
            )

        // Rejects a row with no path, a negative id, or a path whose file no longer exists on
        // disk. File.exists makes one filesystem check per row.
        if (path.isNullOrEmpty() || id < 0 || !File(path).exists()) return null

        val requiredFirst = cursor.getLong(
            cursor.getColumnIndex(
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    192
                )
            )
        )
        val requiredSecond = cursor.getLong(
            cursor.getColumnIndex(
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    179
                )
            )
        )
        // rows with a zero in either of these columns are skipped
        if (requiredFirst == 0L || requiredSecond == 0L) return null

        // The arguments are positional, so their order must follow MediaItem's constructor. The
        // path and id read above are reused, and the fourth value is a column scaled by 1000, so a
        // stored 12 becomes 12000.
        return MediaItem(
            cursor.getLong(
                cursor.getColumnIndex(
                    StringDecrypt.decrypt2(
                        byteArrayOf(),
                        190
                    )
                )
            ),
            cursor.getString(
                cursor.getColumnIndex(
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        55
                    )
                )
            ),
            path,
            cursor.getLong(
                cursor.getColumnIndex(
                    StringDecrypt.decrypt2(
                        byteArrayOf(),
                        14
                    )
                )
            ) * 1000,
            cursor.getString(
                cursor.getColumnIndex(
                    StringDecrypt.decrypt2(
                        byteArrayOf(),
                        247
                    )
                )
            ),
            id,
            cursor.getString(
                cursor.getColumnIndex(
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        251
                    )
                )
            ),
            cursor.getString(
                cursor.getColumnIndex(
                    StringDecrypt.decrypt2(
                        byteArrayOf(),
                        147
                    )
                )
            )
        )
    }

    /**
     * Uses the same map and filter loop as queryPage, but with a decoded selection that binds
     * displayName as its one argument and a separate decoded sort order.
     */
    fun queryByDisplayName(
        context: Context,
        displayName: String,
        page: Int,
        pageSize: Int
    ): List<MediaItem> {
        val result = mutableListOf<MediaItem>()
        val resolver: ContentResolver = context.contentResolver

        val selection =
            StringDecrypt.decrypt2(
                byteArrayOf(),
                69
            )
        val selectionArgs = arrayOf(displayName)
        val sortOrder =
            StringDecoder.decodeBytes(
                byteArrayOf(),
                66
            )

        try {
            // A null cursor returns the empty list at once, before the use block.
            val cursor = resolver.query(
                getContentUri(),
                getProjection(),
                selection,
                selectionArgs,
                sortOrder
            ) ?: return result

            // use closes the cursor when the block exits, normally or by exception, before the
            // catch below logs.
            cursor.use {
                // The do-while maps the first row before any moveToNext. A continue inside a
                // do-while jumps to the moveToNext condition, so skipped rows still advance the
                // cursor.
                it.moveToFirst()
                do {
                    val item = map(context, it) ?: continue
                    if (item.hasUriPrefix() && item.hasAltUriPrefix()) continue
                    if (item.durationMillis <= 0) continue
                    result.add(item)
                } while (it.moveToNext())
                if (!it.isClosed) {
                    it.close()
                }
            }
        } catch (e: Exception) {
            Logger2.logLegacyWarn(
                StringDecrypt.decrypt2(
                    byteArrayOf(),
                    155
                ),
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    133
                ) + e.message
            )
        }

        return result
    }

    /**
     * Removes several rows by id. idValue is force-unwrapped for every item while the uris are
     * built, so one null id throws before anything is deleted.
     */
    fun deleteAll(
        context: Context,
        items: List<MediaItem>,
        callback: ((ErrorKind) -> Unit)?
    ) {
        val resolver = context.applicationContext.contentResolver
        val uris = items.map {
            ContentUris.withAppendedId(getContentUri(), it.idValue!!)
        }

        // On API 30 and later a single system delete request covers all the uris. Nothing is
        // removed until the user confirms, the result arrives as the Activity's result for request
        // code 100, and callback is never invoked on this branch. If context is not an Activity,
        // the request is created but never shown.
        if (Build.VERSION.SDK_INT >= 30) {
            Logger2.logLegacyWarn(
                StringDecrypt.decrypt2(
                    byteArrayOf(),
                    253
                ),
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    140
                )
            )
            val request = MediaStore.createDeleteRequest(resolver, uris)
            if (context is Activity) {
                context.startIntentSenderForResult(
                    request.intentSender,
                    100,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            }
        } else {
            Logger2.logLegacyWarn(
                StringDecrypt.decrypt2(
                    byteArrayOf(),
                    64
                ),
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    76
                ) + uris
            )

            // Before API 30 each item is deleted on its own, and a failure on one item does not
            // stop the loop, so later items are still tried.
            for (i in items) {
                try {
                    val uri = ContentUris.withAppendedId(getContentUri(), i.idValue!!)
                    resolver.delete(uri, null, null)
                } catch (e: Exception) {
                    // Since this branch runs only below API 30, this condition can hold only on
                    // API 29. Each failing item can start its own prompt, so callback may receive
                    // PERMISSION_REQUIRED several times.
                    if (isScopedStorageAvailable() && e is RecoverableSecurityException && context is Activity) {
                        val extras = Bundle().apply {
                            putString(
                                StringDecrypt.decrypt2(
                                    byteArrayOf(),
                                    156
                                ), i.artistName
                            )
                        }
                        context.startIntentSenderForResult(
                            e.userAction.actionIntent.intentSender,
                            100,
                            null,
                            0,
                            0,
                            0,
                            extras
                        )
                        callback?.invoke(ErrorKind.PERMISSION_REQUIRED)
                    }
                }
            }
            // Success is reported after the loop whatever happened to individual items. For three
            // items with one recoverable failure, callback gets PERMISSION_REQUIRED and then
            // Success; with a non-recoverable failure it gets only Success.
            callback?.invoke(ErrorKind.Success)
        }
    }

    /**
     * Runs the same query, map and filter loop as queryByDisplayName, with relativePath bound as
     * the single argument and its own decoded sort order.
     */
    fun queryByRelativePath(context: Context, relativePath: String): List<MediaItem> {
        val result = mutableListOf<MediaItem>()
        val resolver: ContentResolver = context.contentResolver

        val selection =
            StringDecrypt.decrypt2(
                byteArrayOf(),
                243
            )
        val selectionArgs = arrayOf(relativePath)
        val sortOrder =
            StringDecoder.decodeBytes(
                byteArrayOf(),
                208
            )

        try {
            val cursor = resolver.query(
                getContentUri(),
                getProjection(),
                selection,
                selectionArgs,
                sortOrder
            ) ?: return result

            cursor.use {
                it.moveToFirst()
                do {
                    val item = map(context, it) ?: continue
                    if (item.hasUriPrefix() && item.hasAltUriPrefix()) continue
                    if (item.durationMillis <= 0) continue
                    result.add(item)
                } while (it.moveToNext())
                if (!it.isClosed) {
                    it.close()
                }
            }
        } catch (e: Exception) {
            // The error is logged with the exception message, and the items collected up to that
            // point are still returned.
            Logger2.logLegacyWarn(
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    9
                ),
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    23
                ) + e.message
            )
        }

        return result
    }

    /**
     * Builds the projection that every query uses, twelve names in insertion order. map looks
     * columns up by name, so the order here does not matter to it, but each name it reads has to
     * be among these.
     */
    override fun getProjection(): Array<String> {
        val proj = mutableListOf<String>()
        proj.add(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                250
            )
        )
        proj.add(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                1
            )
        )
        proj.add(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                51
            )
        )
        proj.add(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                25
            )
        )
        proj.add(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                177
            )
        )
        proj.add(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                230
            )
        )
        proj.add(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                35
            )
        )
        proj.add(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                180
            )
        )
        proj.add(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                183
            )
        )
        proj.add(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                54
            )
        )
        proj.add(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                178
            )
        )
        proj.add(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                215
            )
        )
        return proj.toTypedArray()
    }

    /**
     * True on Android 10 (API 29, Q) and later. It selects the volume-specific content Uri and
     * enables the RecoverableSecurityException handling.
     */
    private fun isScopedStorageAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q


    /**
     * On Q and later the collection is chosen by a decoded volume name, while older releases use
     * the fixed external images Uri. Queries, inserts and deletes all take their Uri from here, so
     * they always address the same collection.
     */
    private fun getContentUri(): Uri =
        if (isScopedStorageAvailable()) {
            MediaStore.Images.Media.getContentUri(
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    255
                )
            )
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

    /**
     * Fills the row for a newly copied file: its name goes into two columns, now into three time
     * columns, one column is set to 0, and the absolute path and byte length are stored.
     * file.length() gives 0 when the file does not exist.
     */
    private fun buildContentValues(
        context: Context,
        file: File,
        now: Long
    ): ContentValues {
        val v = ContentValues()
        v.put(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                182
            ),
            file.name
        )
        v.put(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                170
            ),
            file.name
        )
        v.put(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                112
            ),
            StringDecrypt.decrypt2(
                byteArrayOf(),
                110
            )
        )
        v.put(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                79
            ),
            now
        )
        v.put(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                110
            ),
            now
        )
        v.put(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                103
            ),
            now
        )
        v.put(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                184
            ),
            0
        )
        v.put(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                1
            ),
            file.absolutePath
        )
        v.put(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                173
            ),
            file.length()
        )
        return v
    }



}
