package app.documents.scan

import android.os.Environment
import java.io.File

/** Written from `TaskFactory` (deep scan): the files in the public Documents folder. */
class DocumentQuerySource : FileWalkSource(11) {
    override fun roots(): List<File> = storageRoots().map { File(it, Environment.DIRECTORY_DOCUMENTS) }

    override fun matches(file: File): Boolean = file.isFile
}
