package app.documents.scan

import android.os.Environment
import java.io.File

/** Written from `TaskFactory` (deep scan): the files in the public Download folder. */
class DocumentScanSource : FileWalkSource(10) {
    override fun roots(): List<File> = storageRoots().map { File(it, Environment.DIRECTORY_DOWNLOADS) }

    override fun matches(file: File): Boolean = file.isFile
}
