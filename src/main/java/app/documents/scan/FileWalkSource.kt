package app.documents.scan

import app.download.model.DownloadItem
import app.download.model.NavItem
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Written for the junk scan queue's sources that `app.junk.task.TaskFactory` names and the first commit lacks: walks
 * [roots] and reports the files that [matches] picks as one group (its [position]), each file by its path, which
 * the queue deletes. [reset] stops a walk under way.
 */
abstract class FileWalkSource(private val position: Int) : ScanSource() {
    private val stopped = AtomicBoolean(false)

    protected abstract fun roots(): List<File>

    protected abstract fun matches(file: File): Boolean

    override fun sourceName(): String = javaClass.simpleName

    override fun scan(consumer: Consumer<NavItem>): Boolean {
        stopped.set(false)
        val found = ArrayList<DownloadItem>()
        roots().forEach { walk(it, found) }
        consumer.accept(NavItem(position, sourceName(), count = found.sumOf { it.totalSize }, children = found))
        return !stopped.get()
    }

    private fun walk(file: File, found: MutableList<DownloadItem>) {
        if (stopped.get() || !file.exists()) return
        if (matches(file)) {
            val size = if (file.isDirectory) file.walk().sumOf { if (it.isFile) it.length() else 0L } else file.length()
            found.add(DownloadItem(fileName = file.name, totalSize = size, referer = file.path, path = file.path))
        } else if (file.isDirectory) {
            file.listFiles()?.forEach { walk(it, found) }
        }
    }

    override fun validate(item: NavItem): Boolean = true

    override fun reset() {
        stopped.set(true)
    }

    companion object {
        /** The shared storage root, empty (so no root) where the storage state reads as not mounted. */
        fun storageRoots(): List<File> =
            app.file.crypto.FileUtils3.getExternalStoragePath().let { if (it.isEmpty()) emptyList() else listOf(File(it)) }
    }
}
