package app.storage

import app.base.AppHolder
import java.io.File
import java.util.concurrent.TimeUnit

/** File helpers of the recycle bin: its cache folder, file names, copies and item ages. */
object StorageUtils {
    /** The app's cache folder, where items moved to the bin are kept. */
    @JvmStatic
    fun getAppCacheDir(): File? = AppHolder.getApplication().cacheDir

    @JvmStatic
    fun getFileName(path: String): String = File(path).name

    /** Copies [source] to [target]; false when the source is missing or the copy fails. */
    @JvmStatic
    fun copyFile(source: String, target: String): Boolean = runCatching {
        File(source).copyTo(File(target), overwrite = true)
        true
    }.getOrDefault(false)

    /** Whole days since the epoch-millisecond [time]; 0 without one. */
    @JvmStatic
    fun daysSince(time: Long?): Long = if (time == null) 0L else TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time)
}
