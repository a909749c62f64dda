package app.media.scan

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import ads.fragment.Logger2
import app.text.decrypt.StringDecrypt
import com.common.strings.StringDecoder
import java.io.File

/**
 * A helper class that loads media files from MediaStore using a CursorLoader
 * and groups them by folder.
 *
 * Its components are initialized lazily.
 *
 * @property activity The AppCompatActivity that manages the loader.
 */
class MediaFileLoader(private val activity: AppCompatActivity) {

    companion object {
        val projection = arrayOf<String>()

        init {
            // Decoded once when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 183)
        }
    }

    private var mediaType: Int = 1

    interface ResultListener {
        fun onScanComplete(items: List<MediaItem>, folders: List<MediaFolder>, mediaType: Int)
    }

    private var listener: ResultListener? = null

    fun setListener(listener: ResultListener) {
        this.listener = listener
    }

    private val loaderManager by lazy { LoaderManager.getInstance(activity) }
    private val callbacks by lazy { MediaLoaderCallbacks(this) }

    /**
     * Loader callbacks that create the cursor loaders and pass
     * finished cursors to the MediaFileLoader.
     */
    private class MediaLoaderCallbacks(
        private val fileLoader: MediaFileLoader
    ) : LoaderManager.LoaderCallbacks<Cursor> {

        override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
            return when (id) {
                1 -> CursorLoader(
                    fileLoader.activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, StringDecoder.decode(byteArrayOf(), 62)
                )

                2 -> CursorLoader(
                    fileLoader.activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, StringDecoder.decode(byteArrayOf(), 223)
                )

                3 -> CursorLoader(
                    fileLoader.activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, StringDecoder.decode(byteArrayOf(), 214)
                )

                11 -> {
                    val selection = projection[0] + StringDecrypt.decode(byteArrayOf(), 194)
                    CursorLoader(
                        fileLoader.activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, selection, null, StringDecoder.decode(byteArrayOf(), 111)
                    )
                }

                else -> CursorLoader(fileLoader.activity)
            }
        }

        override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
            cursor?.let {
                if (it.isClosed) return // cursor already closed
                if (it.count > 0) {
                    fileLoader.processCursor(it)
                }
                it.close() // Always close the cursor after processing
            }
        }

        override fun onLoaderReset(loader: Loader<Cursor>) {
            Logger2.logMessage(StringDecoder.decode(byteArrayOf(), 27))
        }
    }

    /**
     * Processes the data from the cursor, converts it into a list of MediaItems,
     * and notifies the listener.
     */
    private fun processCursor(cursor: Cursor) {
        val items = ArrayList<MediaItem>()
        val folders = ArrayList<MediaFolder>()

        while (cursor.moveToNext()) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 16)))
            val rawName = cursor.getString(cursor.getColumnIndexOrThrow(projection[1])) ?: ""
            val name: String = rawName

            val path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) ?: ""

            val contentUri =
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
            val thumbUri: Uri?

            val file = File(path)
            val dateAdded = when (mediaType) {
                1 -> {
                    thumbUri = null
                    -1L
                }

                2 -> {
                    val dateColumn =
                        StringDecrypt.decode(byteArrayOf(), 189)
                    thumbUri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + StringDecrypt.decode(byteArrayOf(), 152), file
                    )
                    val date =
                        cursor.getLong(cursor.getColumnIndexOrThrow(dateColumn))
                    date
                }

                3 -> {
                    val dateColumn =
                        StringDecoder.decode(byteArrayOf(), 177)
                    thumbUri = null
                    cursor.getLong(cursor.getColumnIndexOrThrow(dateColumn))
                }

                else -> {
                    thumbUri = null
                    -1L
                }
            }

            Logger2.logMessage(name + " " + dateAdded + " " + path)
            val item = MediaItem(name, path, contentUri, file.length(), dateAdded, thumbUri)
            if (dateAdded != 0L && file.length() > 0) {
                items.add(item)
            }

            // Group the item by its parent directory
            val parentFile = file.parentFile
            if (parentFile != null && file.exists() && file.length() >= 10L) {
                // Check if the folder has already been created
                var folder: MediaFolder? = null
                for (f in folders) {
                    if (TextUtils.equals(f.path, parentFile.absolutePath)) {
                        folder = f
                    }
                }

                if (folder == null) {
                    // If the folder doesn't exist, create a new one
                    val newFolder = MediaFolder(
                        name = parentFile.name, // Get the directory name
                        path = parentFile.absolutePath,
                        items = ArrayList<MediaItem>().also { it.add(item) },
                        cover = item
                    )
                    folders.add(newFolder)
                } else {
                    // If the folder already exists, add the item to it
                    folder.items.add(item)
                }
            }
        }
        listener?.onScanComplete(items, folders, mediaType)
    }

    /**
     * Destroys and re-creates the CursorLoader for the given media type.
     */
    fun restartLoader(mediaType: Int) {
        this.mediaType = mediaType
        loaderManager.destroyLoader(mediaType)
        loaderManager.initLoader(mediaType, null, callbacks)
    }


}
