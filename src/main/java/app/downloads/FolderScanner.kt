/*
 * Scans external storage for each package's recorded paths and reports one NavItem per package
 * through downloadResult. submit walks the map entries in order and resolves each JunkFileRecord
 * to a path under the storage root. scanDirectory collects entries from that path and adds up
 * their sizes. The NavItem then carries the summed size, the first non-empty app name, the app
 * icon and children deduplicated by referer. The inherited stopped and running flags decide
 * whether a scan starts and whether it goes on between packages.
 */
package app.downloads

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi
import app.android.util.PackageUtils2
import app.base.AppHolder
import app.cache.lazy.files.CacheFiles
import app.clean.db.entity.JunkFileRecord
import app.download.model.DownloadItem
import app.download.model.NavItem
import app.file.crypto.FileUtils
import app.log2.Logger2 as Log2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class FolderScanner : AbstractDownloadQueue() {

    companion object {
        @JvmField
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 154)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun submit(
        dataSource: Map<String, List<JunkFileRecord>>,
        downloadResult: Consumer<NavItem>,
        level: Int
    ) {
        // A pending stop request cancels this one call: the flag is reset and nothing is scanned
        // or reported.
        if (stopped.get()) {
            stopped.set(false)
            return
        }
        running.set(true)

        val sdcard = FileUtils.externalStoragePath
        // With no storage root no path can be resolved, so the call returns before reporting
        // anything.
        if (sdcard.isEmpty()) {
            Log2.logLegacyDebugInfo(StringDecoder.decodeBytes(byteArrayOf(), 210), StringDecoder.decodeBytes(byteArrayOf(), 37))
            return
        }

        for (item in dataSource) {
            val packageName = item.key
            val fileRecords = item.value

            // Checked only once per package, so clearing running elsewhere stops the scan between
            // packages but not partway through one.
            if (!running.get()) return

            val next = mutableListOf<DownloadItem>()
            var allSize = 0L
            var appName = ""

            fileRecords.forEach {
                if (appName.isEmpty()) {
                    appName = it.appName ?: ""
                }
                // Records whose name resolves to null or empty, or whose file does not exist, add
                // no children and no size.
                val filename = CacheFiles.resolveFileName(it)
                if (!(filename.isNullOrEmpty())) {
                    val file = File(sdcard, filename)
                    if (file.exists()) {
                        scanDirectory(next, file, packageName, it) { size -> allSize += size }
                    }
                }
            }

            val icon: Drawable? = PackageUtils2.getAppIconByPackage(AppHolder.get(), packageName)

            val children = mutableListOf<DownloadItem>()
            // distinctBy keeps the first item for each referer; for example, two items sharing a
            // referer leave only the earlier one, while allSize still counts both sizes.
            children.addAll(next.distinctBy { it.referer })

            val navItem = NavItem(
                count = allSize, name = packageName, subtitle = appName, icon = icon, children = children, level = level
            )

            downloadResult.accept(navItem)
        }
    }

    /**
     * Walks the tree depth-first; a dir argument that is not a directory adds nothing.
     */
    private fun scanDirectory(
        results: MutableList<DownloadItem>, dir: File, packageName: String, record: JunkFileRecord, sizeConsumer: Consumer<Long>,
    ) {
        if (dir.isDirectory) {

            val listFiles = dir.listFiles()
            // An empty or unlistable directory is reported as an entry of its own, with type codes
            // 7 and 7 and its own length.
            if (listFiles.isNullOrEmpty()) {
                results.add(
                    newRequest(
                        7, 7, packageName, record.description, dir.name, dir.path, dir.length()
                    )
                )
                sizeConsumer.accept(dir.length())
            }

            // Regular files take the record's junkType and fileType, using 0 where either is null.
            for (file in listFiles.orEmpty()) {
                if (file.isDirectory) {
                    scanDirectory(results, file, packageName, record, sizeConsumer)
                } else {
                    val size = file.length()
                    sizeConsumer.accept(size)
                    results.add(
                        newRequest(
                            record.junkType ?: 0, record.fileType ?: 0, packageName, record.description, file.name, file.path, size
                        )
                    )
                }
            }
        }
    }
}
