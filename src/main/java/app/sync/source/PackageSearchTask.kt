package app.sync.source

import app.documents.scan.FileWalkSource
import app.file.crypto.AppContext
import java.io.File

/** Written from `TaskFactory` (uninstall-residue scan): the app data dirs on storage whose app is no longer installed. */
class PackageSearchTask : FileWalkSource(2) {
    private val installed by lazy {
        AppContext.getContext().packageManager.getInstalledPackages(0).map { it.packageName }.toSet()
    }

    override fun roots(): List<File> =
        AppContext.getContext().getExternalFilesDir(null)?.parentFile?.parentFile?.listFiles()?.toList() ?: emptyList()

    override fun matches(file: File): Boolean = file.isDirectory && file.name !in installed
}
