/*
 * Reports one group of cache files found under a fixed folder of external storage. scan looks one
 * level into each sub-folder of that folder and keeps the files whose name ends with a fixed
 * suffix. Each file becomes a DownloadItem, and one NavItem carrying their summed size goes to the
 * consumer. validate accepts everything and reset does nothing, so a scan cannot be stopped
 * midway.
 */
package app.documents.scan

import app.cache.model.MediaItem
import app.documents.scan.ScanSource
import app.download.model.DownloadItem
import app.download.model.DownloadSource
import app.download.model.Header
import app.download.model.NavItem
import app.file.crypto.FileUtils3
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import kotlin.random.Random

class DirectScanSource : ScanSource() {

    override fun sourceName(): String = StringDecrypt.decrypt(byteArrayOf(), 172)

    private fun randomId(): Long {
        val random: Random = Random
        // Picks a random id from 1 to Long.MAX_VALUE, so it is never zero or negative. It is used
        // only as the MediaItem's id, with no check for repeats.
        return (1..Long.MAX_VALUE).random(random)
    }

    override fun scan(consumer: Consumer<NavItem>): Boolean {
        val navItem = NavItem(3, StringDecrypt.decrypt(byteArrayOf(), 27), StringDecoder.decode(byteArrayOf(), 19), null, 0, Header(StringDecrypt.decrypt(byteArrayOf(), 61), StringDecrypt.decrypt(byteArrayOf(), 43)))

        val sources = scanCacheDirs()

        var size = 0L
        val l = ArrayList<DownloadItem>()
        sources?.forEach { item ->
            l.add(DownloadItem("", 0, 3, StringDecoder.decode(byteArrayOf(), 120), StringDecoder.decode(byteArrayOf(), 144), item.id, item.size, item.name, MediaItem(randomId(), null, item.name, null, StringDecrypt.decrypt(byteArrayOf(), 143))))
            // The group's count is the sum of every found item's size.
            size += item.size
        }

        navItem.count = size
        navItem.children = l
        consumer.accept(navItem)
        return true
    }

    override fun validate(item: NavItem): Boolean = true

    override fun reset() {}

    private fun scanCacheDirs(): List<DownloadSource> {
        val list = ArrayList<DownloadSource>()

        File(FileUtils3.getExternalStoragePath() + StringDecrypt.decrypt(byteArrayOf(), 116)).let { file ->
            if (!file.exists() || !file.isDirectory) {
                // A missing root, or one that is not a folder, gives an empty list, so scan still
                // reports an empty group and returns true.
                return list
            }

            file.listFiles()?.forEach { subDir ->
                if (subDir.isDirectory) {
                    subDir.listFiles()?.forEach { entry ->
                        if (entry.isFile && entry.name.endsWith(StringDecoder.decode(byteArrayOf(), 190))) {
                            list.add(DownloadSource(
                                entry.lastModified(),
                                entry.absolutePath,
                                entry.length()
                            ))
                        }
                    }
                }
            }
        }

        return list
    }

}
