package app.media.scan

// Data class for a folder of media items
data class MediaFolder(
    val name: String,          // Name of the folder (e.g., "Camera", "Downloads")
    val path: String,          // Absolute path of the folder
    val items: ArrayList<MediaItem>,       // List of MediaItems within this folder
    val cover: MediaItem      // First item found in the folder
)
