package app.sync.source

import app.documents.scan.FileWalkSource
import java.io.File

/** Written from `TaskFactory` (big-file scan): files on storage of [BIG_FILE_BYTES] or more. */
class MediaFileProvider : FileWalkSource(6) {
    override fun roots(): List<File> = storageRoots()

    override fun matches(file: File): Boolean = file.isFile && file.length() >= BIG_FILE_BYTES

    companion object {
        const val BIG_FILE_BYTES = 10L * 1024 * 1024
    }
}
