package app.documents.scan

import java.io.File

/** Written from `TaskFactory` (deep scan): empty files on storage. */
class FileScanTask : FileWalkSource(9) {
    override fun roots(): List<File> = storageRoots()

    override fun matches(file: File): Boolean = file.isFile && file.length() == 0L
}
