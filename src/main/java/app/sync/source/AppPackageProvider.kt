package app.sync.source

import app.documents.scan.FileWalkSource
import app.file.crypto.AppContext
import java.io.File

/** Written from `TaskFactory` (app cache scan): the files in the app's own cache dirs and in each installed app's cache dir on storage. */
class AppPackageProvider : FileWalkSource(1) {
    override fun roots(): List<File> {
        val context = AppContext.getContext()
        val dataDir = context.getExternalFilesDir(null)?.parentFile?.parentFile
        val others = context.packageManager.getInstalledPackages(0)
            .filter { it.packageName != context.packageName }
            .mapNotNull { dataDir?.resolve(it.packageName)?.resolve(context.cacheDir.name) }
        return listOfNotNull(context.cacheDir, context.externalCacheDir) + others
    }

    override fun matches(file: File): Boolean = file.isFile
}
