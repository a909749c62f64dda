package app.sync.source

import app.documents.scan.FileWalkSource
import java.io.File

/** Written from `TaskFactory` (trash and apk-residue scans): files on storage whose name holds one of [names] or ends with one of [extensions] (comma lists). */
class PackageScanTask(names: String, extensions: String) : FileWalkSource(5) {
    private val names = names.split(',').filter { it.isNotBlank() }
    private val extensions = extensions.split(',').filter { it.isNotBlank() }

    override fun roots(): List<File> = storageRoots()

    override fun matches(file: File): Boolean =
        file.isFile && (names.any { file.name.contains(it, true) } || extensions.any { file.name.endsWith(it, true) })
}
