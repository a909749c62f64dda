package app.media.scan

import android.net.Uri

/**
 * Represents a single multimedia file.
 *
 * @param title The display name of the media file (e.g., "myphoto.jpg").
 * @param path The full file path on the device's storage.
 * @param contentUri The `content://` URI of the media file.
 * @param size The file size.
 * @param dateAdded A timestamp read from MediaStore, or -1 when none was read.
 * @param thumbnailUri A FileProvider URI for the file, or null.
 * @param progress A progress value, 1 by default.
 */
data class MediaItem(
    val title: String,
    val path: String,
    val contentUri: Uri,
    val size: Long, // File size
    val dateAdded: Long = -1, // Use -1 for default if not found
    val thumbnailUri: Uri? = null,
    var progress: Float = 1f
)
