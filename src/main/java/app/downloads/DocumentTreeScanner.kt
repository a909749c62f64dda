package app.downloads

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import app.cache.lazy.files.CacheFiles
import app.clean.db.entity.JunkFileRecord
import app.download.model.DownloadItem
import app.download.model.MediaFile
import app.download.model.NavItem
import app.download.model.ProgressCallback
import app.file.crypto.DocumentTreeAccess
import app.base.AppHolder
import app.android.util.PackageUtils2
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Scans the saved SAF document tree and emits one [NavItem] per package name.
 *
 *  - Subclass of [AbstractDownloadQueue] — only [submit] is implemented.
 *  - Uses the inherited [stopped]/[running] flags to skip or abort a scan.
 */
class DocumentTreeScanner : AbstractDownloadQueue() {

    /** Prefixes [plain] with a decoded path segment. */
    private fun prefixPath(plain: String?): String {
        // Kotlin string concatenation turns a null plain into the text "null", so the result is
        // never null and a null resolved name still yields a comparable path.
        return StringDecoder.decodeBytes(ByteArray(0), 57) + plain
    }

    /** Reports the length of every file below [uri] to [consumer]. */
    private fun sumFileLengths(context: Context, uri: Uri, consumer: Consumer<Long>) {
        // Walks the tree depth first with no limit on directory count. Each file's length goes to
        // consumer in listing order, and a missing or empty tree sends nothing.
        val all = DocumentFile.fromTreeUri(context, uri) ?: return
        val files = all.listFiles()
        if(files.size==0) return
        files.forEach { doc ->
            if (doc.isDirectory) {
                DocumentsContract.getDocumentId(doc.uri)
                sumFileLengths(context, doc.uri, consumer)
            } else {
                consumer.accept(doc.length())
            }
        }
    }

    /** Returns the decoded prefix that [matchesDocumentId] compares document ids against. */
    private fun getRootPath (): String {
        // The prefix is decoded again on every call, and matchesDocumentId calls it once per
        // directory it checks.
        return StringDecrypt.decrypt2(ByteArray(0), 77)
    }





    /**
     * Looks only at the tree's direct children and descends into the one directory whose document
     * id names this package. running is checked before each child, so clearing it stops the scan
     * between children.
     */
    private fun scanTreeChildren(
        context: Context,
        treeUri: Uri,
        name: String,
        list: List<JunkFileRecord>,
        callback: ProgressCallback<String, DownloadItem>
    ) {
        val docs = DocumentFile.fromTreeUri(context, treeUri) ?: return
        for (doc in docs.listFiles()) {
            if (!this.running.get()){
                return
            }
            if (doc.isDirectory) {
                val uri = DocumentsContract.getDocumentId(doc.uri)
                if (matchesDocumentId(uri, name)) {
                    scanChildDocuments(context, doc.uri, name, list, callback)
                }
            }
        }
    }

    private fun matchesDocumentId(uri: String, name: String): Boolean {
        // This is exact equality, not a prefix test: with root R and name "pkg" only the id
        // "R/pkg" matches, while "R/pkg2" or "R/pkg/x" do not.
        return uri == (getRootPath() + "/" + name)
    }

    /** Reports the whole directory at [uri] as one item with the summed file lengths. */
    private fun reportDirectorySize(
        context: Context,
        id: String,
        uri: Uri,
        name: String,
        entry: JunkFileRecord,
        callback: ProgressCallback<String, DownloadItem>
    ) {
        // A LongRef lets the lambda passed to sumFileLengths add into a total that is read after
        // the walk returns.
        val totalSize = Ref.LongRef()
        val startNs = System.currentTimeMillis()
        sumFileLengths(context, uri) { accumulateLength(totalSize, it) }
        callback.accept(
            name,
            newRequest(
                entry.junkType ?: 0,
                entry.fileType ?: 0,
                name,
                entry.description,
                StringDecoder.decodeBytes(ByteArray(0), 196),
                CacheFiles.resolveFileName(entry) ?: "",
                totalSize.element,
                uri
            )
        )
    }

    /**
     * Reports every file below [leafUri]; an empty directory is reported as a
     * type 7 item.
     */
    private fun scanDirectoryEntries(
        context: Context,
        treeUri: String,
        leafUri: Uri,
        name: String,
        entry: JunkFileRecord,
        callback: ProgressCallback<String, DownloadItem>
    ) {
        // Checked again at each recursion level, so a stop takes effect before the next
        // subdirectory is listed.
        if (!this.running.get()) return
        val docs = DocumentFile.fromTreeUri(context, leafUri) ?: return
        val children = docs.listFiles()
        // An empty directory is still reported with junk and file type 7 and its own name. The
        // loop below then has nothing to do.
        if (docs.isDirectory && children.size == 0) {
            callback.accept(
                name,
                newRequest(
                    7, 7,
                    name,
                    entry.description,
                    docs.name,
                    CacheFiles.resolveFileName(entry) ?: "",
                    docs.length(),
                    leafUri
                )
            )
        }
        // When the folder has more than 20 subdirectories, none of its direct files or subfolders
        // are reported. For example, 21 subfolders and 3 files give no items from this folder.
        if (hasTooManyDirectories(children)) {
            return
        }
        for (child in children) {
            val childId = DocumentsContract.getDocumentId(child.uri)
            if (child.isFile) {
                callback.accept(
                    name,
                    newRequest(
                        entry.junkType ?: 0,
                        entry.fileType ?: 0,
                        name,
                        entry.description,
                        child.name,
                        CacheFiles.resolveFileName(entry) ?: "",
                        child.length(),
                        child.uri
                    )
                )
            } else {
                // Recursion keeps the same entry, so every nested file carries the matched
                // record's junk type, file type and description.
                scanDirectoryEntries(context, childId, child.uri, name, entry, callback)
            }
        }
    }

    private fun addAndAccumulate(
        items: MutableList<DownloadItem>,
        totalSize: Ref.LongRef,
        key: String,
        item: DownloadItem
    ) {
        // The item is stored and its totalSize is added at once, so the running total matches
        // everything collected, including items that are later dropped as duplicates.
        items.add(item)
        totalSize.element += item.totalSize
    }

    /** True when [docs] holds more than 20 directories; such folders are not descended into. */
    private fun hasTooManyDirectories(docs: Array<DocumentFile>): Boolean {
        var dirCount = 0
        for (doc in docs) {
            if (doc.isDirectory) dirCount++
        }
        // The limit is strict: 20 directories still pass and 21 do not. Files do not count toward
        // it.
        return dirCount > 20
    }




    private fun scanRootDocument(
        context: Context,
        parentUri: String,
        parentId: Uri,
        name: String,
        entry: JunkFileRecord,
        callback: ProgressCallback<String, DownloadItem>
    ) {
        val startNs = System.currentTimeMillis()
        // If the document cannot be opened as a tree, nothing is reported for this record.
        val docs = DocumentFile.fromTreeUri(context, parentId) ?: return
        scanDirectoryEntries(context, parentUri, parentId, name, entry, callback)
    }

    private fun isPathInList(name: String, paths: List<JunkFileRecord> ): Boolean {
        // Matching is by substring, so any record whose decoded prefix plus resolved name contains
        // name counts as a match.
        return paths.any { rel -> (StringDecoder.decodeBytes(ByteArray(0), 238) + CacheFiles.resolveFileName(rel)).contains(name) }
    }

    private fun scanFromTreeRoot(
        context: Context,
        removed: List<JunkFileRecord>,
        packageId: String,
        callback: ProgressCallback<String, DownloadItem>
    ) {
        // Without a saved tree URI the callback is never called and the package ends up with no
        // items.
        if (!DocumentTreeAccess.hasSavedUri(context)) return
        // Any exception ends this package's scan quietly. Items already passed to the callback are
        // kept.
        try {
            val tree = DocumentFile.fromTreeUri(context, DocumentTreeAccess.getSavedUri()) ?: return
            val uri = tree.uri ?: return
            scanTreeChildren(context, uri, packageId, removed, callback)
        } catch (e: Exception) { /* ignore */ }
    }

    /**
     * Each child is tested against the records. If the child's id equals a record's full path,
     * that folder's files are reported. If the id is only contained in the path, the child is an
     * ancestor and is searched deeper. Children that match no record are skipped.
     */
    private fun scanChildDocuments(
        context: Context,
        uri: Uri,
        name: String,
        list: List<JunkFileRecord>,
        callback: ProgressCallback<String, DownloadItem>
    ) {
        try {
            val docs = DocumentFile.fromTreeUri(context, uri) ?: return
            for (doc in docs.listFiles()) {
                if (!this.running.get()){
                    return
                }
                val docId = DocumentsContract.getDocumentId(doc.uri)
                val entry = findMatchingEntry(docId, list) ?: continue
                // Example: for record path P/a/b, the child P/a is contained in it and is
                // descended into, while P/a/b is equal to it and is scanned for files.
                if (docId == prefixPath(CacheFiles.resolveFileName(entry))) {
                    scanRootDocument(context, docId, doc.uri, name, entry, callback)
                } else {
                    scanChildDocuments(context, doc.uri, name, list, callback)
                }
            }
        } catch (e: Exception) { /* ignore */ }
    }

    private fun findMatchingEntry(docId: String, list: List<JunkFileRecord>): JunkFileRecord? {
        // The first matching record in list order wins, so when several records contain the same
        // id, the earlier one decides.
        return list.firstOrNull { prefixPath(CacheFiles.resolveFileName(it)).contains(docId) }
    }

    private fun filterByName(
        items: List<MediaFile>,
        packageId: String
    ): List<MediaFile> {
        // Every path must be non-null; a null path throws instead of being filtered out. The match
        // is a substring test.
        return items.filter { it.path!!.contains(packageId) }
    }

    private fun accumulateLength(totalSize: Ref.LongRef, length: Long) {
        totalSize.element += length
    }

    /**
     * Like sumFileLengths, but a folder with more than 20 subdirectories adds nothing, neither its
     * files nor its subtrees.
     */
    private fun sumFileSizesSkippingDirs(
        context: Context,
        uri: Uri,
        consumer: Consumer<Long>
    ) {
        val rootUri = DocumentFile.fromTreeUri(context, uri) ?: return
        val children = rootUri.listFiles()
        if (hasTooManyDirectories(children)) {
            return
        }
        for (doc in children) {
            if (doc.isFile) consumer.accept(doc.length())
            else sumFileSizesSkippingDirs(context, doc.uri, consumer)
        }
    }

    /**
     * Scans the saved document tree for every package in [removed] and
     * emits one [NavItem] per package.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun submit(
        removed: Map<String, List<JunkFileRecord>>,
        consumer: Consumer<NavItem>,
        itemId: Int
    ) {
        // A pending stop cancels exactly one submit call and is reset here, so the following call
        // runs normally.
        if (this.stopped.get()) {
            this.stopped.set(false)
            return
        }
        // running stays true while packages are scanned; clearing it aborts the scan loops.
        this.running.set(true)
        val startNs = System.currentTimeMillis()

        for (entry in removed.entries) {
            val key = entry.key
            val rel = entry.value
            // Once running is cleared, the remaining packages get no NavItem. Items already sent
            // to consumer remain.
            if (!this.running.get()) {
                return
            }
            val itemList = mutableListOf<DownloadItem>()
            val totalSize = Ref.LongRef()
            val startNs = System.currentTimeMillis()
            val ctx = AppHolder.application
            // Items arrive in scan order and are collected per package before the NavItem is
            // built.
            scanFromTreeRoot(ctx, rel, key) { k, item ->
                addAndAccumulate(itemList, totalSize, k, item)
            }


            // The icon may be null, and the NavItem is built with it either way.
            val icon:Drawable? = PackageUtils2.getAppIconByPackage(ctx, key)
            // Keep only the first item for each key.
            val navChildren = ArrayList<DownloadItem>()
            // Of the items sharing a referer, only the first in scan order is kept. totalSize
            // still counts the dropped ones, so two items of 10 and 5 bytes with the same referer
            // give one child but a total of 15.
            navChildren.addAll(itemList.distinctBy { it.referer })
            val navItem = NavItem( itemId, "", key, icon, totalSize.element,
                children = navChildren
            )
            // A NavItem is emitted even when nothing was found, with size 0 and no children.
            consumer.accept(navItem)
        }
    }
}
