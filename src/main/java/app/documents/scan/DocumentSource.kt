/*
 * Reports one group of files from a fixed folder, read by one of two routes depending on the
 * Android version. On Android 11 or later it walks the document tree behind
 * DocumentTreeAccess.savedUri. Before that it lists the folder straight from the file system. Both
 * routes give DownloadSource entries that scan turns into DownloadItems, summing their sizes into
 * the NavItem's count. An exception makes scan return false without calling the consumer;
 * otherwise the consumer gets exactly one NavItem.
 */
package app.documents.scan

import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.base.AppHolder
import app.documents.scan.ScanSource
import app.download.model.DownloadItem
import app.download.model.DownloadSource
import app.download.model.Header
import app.download.model.NavItem
import app.file.crypto.DocumentTreeAccess
import app.file.crypto.FileUtils3
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class DocumentSource : ScanSource() {

    override fun sourceName(): String = StringDecrypt.decrypt(byteArrayOf(), 103)

    override fun scan(consumer: Consumer<NavItem>): Boolean {
        val navItem = NavItem(4, StringDecrypt.decrypt(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 9), null, 0, Header(StringDecrypt.decrypt(byteArrayOf(), 243), StringDecrypt.decrypt(byteArrayOf(), 111)))

        try {
            val list = ArrayList<DownloadSource>()
            if (DocumentTreeAccess.isAndroid11OrLater()) {
                list.addAll(scanDownloads())
            } else {
                // localFiles returns null when the folder is missing, so nothing is added and an
                // empty group is reported rather than a failure.
                localFiles()?.let { list.addAll(it) }
            }

            var size = 0L
            val l = ArrayList<DownloadItem>()
            list.forEach { item ->
                l.add(DownloadItem("", 0, 100, item.checksum, item.version, item.id, item.size, item.name, null, 0, item.uri))
                size += item.size
            }

            navItem.count = size
            navItem.children = l
        } catch (e: Exception) {
            // Any exception while reading ends the scan here with false, and the consumer is never
            // called.
            return false
        }

        consumer.accept(navItem)
        return true
    }

    override fun validate(item: NavItem): Boolean = true

    override fun reset() {}

    private fun localFiles(): List<DownloadSource>? {
        val list = ArrayList<DownloadSource>()

        val dir = FileUtils3.getExternalStoragePath() + StringDecrypt.decrypt(byteArrayOf(), 233)
        val file = File(dir)

        if (!file.exists()) {
            return null
        }

        // Only the folder's direct children are listed, sub-folders included, and each path is
        // rebuilt from dir and the name. The fourth field is the text after the last separator. A
        // name without one is kept whole, since lastIndexOf gives -1 and substring(0) keeps
        // everything.
        file.listFiles()?.forEach { child ->
            list.add(
                DownloadSource(
                    child.lastModified(),
                    "$dir/${child.name}",
                    child.length(),
                    child.name.substring(child.name.lastIndexOf(StringDecoder.decode(byteArrayOf(), 4)) + 1),
                    child.name
                )
            )
        }

        return list
    }

    private fun documentIdPrefix(): String = StringDecoder.decode(byteArrayOf(), 175)

    private fun scanDownloads(): List<DownloadSource> {
        val list = ArrayList<DownloadSource>()

        val uri = DocumentTreeAccess.savedUri()
        val context = AppHolder.getContext()

        val root = DocumentFile.fromTreeUri(context, uri)
        if (root != null) {
            root.uri?.let { rootUri ->
                DocumentFile.fromTreeUri(context, rootUri)?.listFiles()?.forEach { child ->
                    if (child.isDirectory) {
                        // Only top-level folders whose document id equals the prefix plus a fixed
                        // name are walked; all others are skipped.
                        if (DocumentsContract.getDocumentId(child.uri) == documentIdPrefix() + StringDecrypt.decrypt(byteArrayOf(), 248)) {
                            scanTree(child.uri) { item ->
                                list.add(item)
                            }
                        }
                    }
                }
            }
        }

        return list
    }

    // Recurses through sub-directories until the matching one is found, then reports its files.
    private fun scanTree(uri: Uri, consumer: Consumer<DownloadSource>) {
        val context = AppHolder.getContext()

        DocumentFile.fromTreeUri(context, uri)?.listFiles()?.forEach { child ->
            if (child.isDirectory) {
                // Files outside a matching folder are ignored, and a matching folder's own
                // sub-folders are not searched further.
                if (DocumentsContract.getDocumentId(child.uri) == documentIdPrefix() + StringDecrypt.decrypt(byteArrayOf(), 199)) {
                    DocumentFile.fromTreeUri(context, child.uri)?.listFiles()?.forEach { entry ->
                        if (entry.isFile) {
                            val entryName = entry.name
                            val version = if (entryName != null) {
                                entryName.substring(entryName.lastIndexOf(StringDecrypt.decrypt(byteArrayOf(), 125)) + 1)
                                    ?: ""
                            } else ""

                            // The path is left empty because the entry is reached by its URI.
                            // entry.name!! throws when the provider gives no name, and that ends
                            // the whole scan with false.
                            consumer.accept(DownloadSource(entry.lastModified(), "", entry.length(), version, entry.name!!, entry.uri))
                        }
                    }
                } else {
                    scanTree(child.uri, consumer)
                }
            }
        }
    }

}
