/*
 * Groups junk-file records by a package key and turns each group into a navigation entry that
 * lists the matching files found on external storage, with their total size. mergeWithKeys builds
 * the grouped map: each group starts with a synthesized header record, and keys known to the
 * caller but absent from the records get a placeholder entry. scanGroups walks such a map,
 * resolves each record to a file under the external storage path, sums the sizes and passes one
 * NavItem per package to the consumer. The shared running and cancelled flags let cancel() stop a
 * scan after the current package and make the next scanGroups call return at once.
 */
package app.ble.scan

import app.android.util.PackageUtils2
import app.base.PermissionRequester
import app.cache.lazy.files.CacheFiles
import app.clean.db.entity.JunkFileRecord
import app.download.model.DownloadItem
import app.download.model.NavItem
import app.file.crypto.FileUtils
import app.di.databinding.listed.Log2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object FileScanner {

    @JvmField
    val tag = StringDecrypt.decrypt2(byteArrayOf(), 117)
    /**
     * Set true at the start of every scan and false by cancel(). A scan checks it before each
     * package.
     */
    private val running = AtomicBoolean(true)
    /**
     * One-shot flag: scanGroups consumes it with getAndSet, so a cancel() skips exactly one later
     * call.
     */
    private val cancelled = AtomicBoolean(false)

    /**
     * Builds a placeholder for a package with no records, labelled with the installed app's name.
     */
    private fun createItem(pkg: String): JunkFileRecord {
        val name =
            PackageUtils2.getAppLabelByPackage(PermissionRequester.requireApplication(), pkg).toString()
        return JunkFileRecord(
            0L, packageName = pkg, appName = name, junkType = 1, fileType = 0,
            description = StringDecrypt.decrypt2(byteArrayOf(), 115),
            path = FileUtils.getFixedDirPath(pkg), name = "", isPhoto = 1
        )
    }

    private fun groupByKey(
        records: List<JunkFileRecord>,
    ): MutableMap<String, MutableList<JunkFileRecord>> {
        // Insertion order keeps groups in the order their keys first appear in the records.
        val map = LinkedHashMap<String, MutableList<JunkFileRecord>>()
        for (record in records) {
            val key = getKey(record)
            // Each new group starts with a header entry for its key
            val group = map.getOrPut(key) { mutableListOf() }
            if (group.isEmpty()) {
                group.add(createEntry(record))
            }
            // The header was already added, so a key whose records are all filtered still yields a
            // group holding only its header.
            if (containsKeyword(record)) continue
            group += record
        }
        return map
    }

    private fun createEntry(record: JunkFileRecord): JunkFileRecord {
        return JunkFileRecord(
            0L, packageName = getKey(record), appName = record.appName, junkType = 1,
            fileType = 0, description = StringDecoder.decodeBytes(byteArrayOf(), 55),
            path = FileUtils.getFixedDirPath(getKey(record)), name = "", isPhoto = 1
        )
    }

    private fun containsKeyword(record: JunkFileRecord): Boolean {
        val key = getKey(record)
        val keyword = FileUtils.getFixedDirPath(key)
        val fileName = CacheFiles.resolveFileName(record)
        // A null file name counts as no match, and the comparison ignores case.
        return fileName?.contains(keyword, ignoreCase = true) == true
    }

    private fun getKey(record: JunkFileRecord): String {
        val pkg = record.packageName
        // Null, empty and the decoded sentinel value all map to the same empty key, so those
        // records share one group.
        return if (pkg.isNullOrEmpty() || pkg == StringDecoder.decodeBytes(byteArrayOf(), 42)) "" else pkg
    }

    @Throws(Throwable::class)
    fun scanGroups(
        byPackage: Map<String, List<JunkFileRecord>>,
        type: Int = -1,
        consumer: Consumer<NavItem>,
    ) {
        if (cancelled.getAndSet(false)) return
        // Resets running so an earlier cancel() does not stop this scan.
        running.set(true)

        val extDir = FileUtils.getExternalStoragePath()
        // Without an external storage path nothing is emitted; the method only logs.
        if (extDir.isEmpty()) {
            val msg = StringDecoder.decodeBytes(byteArrayOf(), 201)
            Log2.Logger2.logLegacyDebugInfo(msg, StringDecoder.decodeBytes(byteArrayOf(), 60))
            return
        }

        for ((pkg, entries) in byPackage) {
            // Checked per package, so a cancel lands after the current package's NavItem has been
            // delivered.
            if (!running.get()) break

            var name = ""
            val children = ArrayList<DownloadItem>()
            var totalSize = 0L

            for (record in entries) {
                // The name comes from the first record with a non-null appName. A null leaves it
                // empty so the next record is tried.
                if (name.isEmpty()) name = record.appName ?: ""

                val fileName = CacheFiles.resolveFileName(record)
                // Records with no file name, a missing file, or a size of zero or less add nothing
                // to the children or the total.
                if (fileName.isNullOrEmpty()) continue

                val file = File(extDir, fileName)
                if (!file.exists()) continue

                val size = FileUtils.getSize(file)
                if (size <= 0) continue

                // For example, files of 100 and 250 bytes give count 350 and two children.
                totalSize += size
                children += buildFile(pkg, record, file.path, size, type)
            }

            val icon = PackageUtils2.getAppIconByPackage(PermissionRequester.requireApplication(), pkg)
            val nav = NavItem(
                name = name, subtitle = pkg, icon = icon,
                count = totalSize, children = children, position = type
            )
            // A NavItem is sent even with no children and a count of 0. An exception from accept
            // ends the scan and leaves running true.
            consumer.accept(nav)
        }
    }

    fun cancel() {
        running.set(false)
        cancelled.set(true)
    }

    private fun buildFile(
        pkg: String,
        record: JunkFileRecord,
        path: String,
        size: Long,
        type: Int,
    ): DownloadItem = DownloadItem(
        packageName = pkg,
        junkType = record.junkType ?: 0,
        fileType = record.fileType ?: 0,
        appName = "",
        description = record.description ?: "",
        downloadTime = 0,
        fileSize = size,
        filePath = path,
        position = type
    )

    fun mergeWithKeys(
        known: List<String>,
        records: List<JunkFileRecord>,
    ): Map<String, List<JunkFileRecord>> {
        val map = groupByKey(records)
        for (key in known) {
            // Existing groups are left as they are, and a key repeated in known gets only one
            // placeholder.
            if (!map.containsKey(key)) {
                map[key] = mutableListOf(createItem(key))
            }
        }
        return map
    }
}
