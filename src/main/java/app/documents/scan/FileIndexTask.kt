package app.documents.scan

import java.io.File

/** Written from `TaskFactory` (temp-file scan): empty folders on storage. */
class FileIndexTask : FileWalkSource(8) {
    override fun roots(): List<File> = storageRoots().flatMap { it.listFiles()?.toList() ?: emptyList() }

    override fun matches(file: File): Boolean = file.isDirectory && file.walk().none { it.isFile }
}
