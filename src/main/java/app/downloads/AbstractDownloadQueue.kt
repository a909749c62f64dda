package app.downloads

import android.net.Uri
import app.android.util.PackageUtils2
import app.base.AppHolder
import app.cache.lazy.files.CacheFiles
import app.clean.db.entity.JunkFileRecord
import app.download.model.DownloadItem
import app.download.model.NavItem
import app.file.crypto.FileUtils
import app.file.crypto.SessionStore
import app.logging.TaggedLogger
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractDownloadQueue : BatchSubmitter {

    // True until stop() is called.
    val running = AtomicBoolean(true)

    // Set once stop() has been called.
    val stopped = AtomicBoolean(false)

    // Builds the header record that opens the group of the given record's key.
    private fun createEntry(record: JunkFileRecord): JunkFileRecord {
        val key = normalizeKey(record)
        return JunkFileRecord(
            0L,
            key,
            record.appName,
            1,
            0,
            StringDecrypt.decrypt2(byteArrayOf(), 0xd5),
            FileUtils.getFixedDirPath(key),
            "",
            1,
        )
    }

    // Empty and one reserved package name both map to the empty key.
    private fun normalizeKey(record: JunkFileRecord): String {
        val key = record.packageName
        return if (key.isNullOrEmpty() || key == StringDecrypt.decrypt2(byteArrayOf(), 0xcd)) {
            ""
        } else {
            key
        }
    }

    // True when the record's file name contains the fixed directory path of its key.
    private fun matchesQuery(record: JunkFileRecord): Boolean {
        val key = normalizeKey(record)
        val fixedDir = FileUtils.getFixedDirPath(key)
        val fileName = CacheFiles.resolveFileName(record)
        return fileName?.contains(fixedDir, ignoreCase = true) == true
    }

    private fun createPlaceholder(key: String): JunkFileRecord {
        val label = PackageUtils2.getAppLabelByPackage(
            AppHolder.getApplication(),
            key
        ).toString()

        return JunkFileRecord(
            0L,
            key,
            label,
            1,
            0,
            StringDecoder.decodeBytes(byteArrayOf(), 0xa2),
            FileUtils.getFixedDirPath(key),
            "",
            1,
        )
    }

    // Groups records by normalized key; each group starts with a header record.
    fun groupByKey(records: List<JunkFileRecord>): MutableMap<String, MutableList<JunkFileRecord>> {
        val grouped = LinkedHashMap<String, MutableList<JunkFileRecord>>()
        for (rec in records) {
            val key = normalizeKey(rec)
            val list = grouped.getOrPut(key) { mutableListOf(createEntry(rec)) }
            if (matchesQuery(rec)) continue
            list.add(rec)
        }
        return grouped
    }

    // Like groupByKey, plus a placeholder group for every key without records.
    fun groupWithPlaceholders(
        keys: List<String>,
        records: List<JunkFileRecord>,
    ): MutableMap<String, MutableList<JunkFileRecord>> {
        val grouped = groupByKey(records)
        for (key in keys) {
            if (key in grouped) continue
            grouped[key] = mutableListOf(createPlaceholder(key))
        }
        return grouped
    }

    fun newRequest(
        jobId: Int,
        retries: Int,
        downloadUrl: String,
        downloadReferer: String? = "",
        downloadCookies: String? = "",
        downloadUserAgent: String,
        fileSize: Long,
        uri: Uri? = null,
    ): DownloadItem {
        return DownloadItem(
            downloadUrl,
            jobId,
            retries,
            downloadCookies ?: "",
            downloadReferer ?: "",
            0L,
            fileSize,
            downloadUserAgent,
            uri = uri,
        )
    }

    // Clears the running flag and sets the stopped flag, logging before and after.
    override fun stop() {
        TaggedLogger.openMarker(
            SessionStore,
            StringDecrypt.decrypt2(byteArrayOf(), 0x0d),
            StringDecoder.decodeBytes(byteArrayOf(), 0xb6)
        )
        running.set(false)
        stopped.set(true)
        TaggedLogger.openMarker(
            SessionStore,
            StringDecrypt.decrypt2(byteArrayOf(), 0x98),
            StringDecoder.decodeBytes(
                byteArrayOf(),
                0xf0
            ) + running.get() + StringDecoder.decodeBytes(
                byteArrayOf(),
                0x57
            ) + stopped.get()
        )
    }

    abstract override fun submit(
        groups: Map<String, List<JunkFileRecord>>,
        downloader: Consumer<NavItem>,
        processId: Int
    )
}
