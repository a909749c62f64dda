package app.android.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.di.databinding.listed.Log2
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * File and storage helpers: paths, sizes, deletion, copying and hashing.
 */
object FileUtil {

    @JvmField
    val defaultName: String = StringDecoder.decodeBytes(byteArrayOf(), 21)

    /** Builds a path to [folderPath] under the storage root. */
    fun buildFilePath(folderPath: String): String {
        // An empty root means external storage is unavailable, so the empty string is returned
        // rather than a relative path; callers should treat empty as failure.
        val root = getStorageRoot()
        return if (root.isNotEmpty()) root + File.separatorChar + folderPath else ""
    }

    /** Builds a path to a fixed entry inside [folderPath] under the storage root. */
    fun buildDirPath(folderPath: String): String {
        val root = getStorageRoot()
        // Same empty-root guard as buildFilePath; on success the result is root, then folderPath,
        // then a decoded entry name, joined by the platform separator.
        return if (root.isNotEmpty()) root + File.separatorChar + folderPath + File.separatorChar + StringDecrypt.decrypt2(byteArrayOf(), 94)
        else ""
    }

    /**
     * Unlike the two builders above, this does not consult the storage root and never returns
     * empty; it joins two decoded segments, the given folder and a decoded trailing segment.
     */
    fun getFolderPath(folder: String): String =
        StringDecrypt.decrypt2(byteArrayOf(), 173) + File.separatorChar +
            StringDecrypt.decrypt2(byteArrayOf(), 241) + File.separatorChar +
            folder + File.separatorChar + StringDecoder.decodeBytes(byteArrayOf(), 154)

    /**
     * Appends two decoded segments to the external storage path; an empty base propagates, which
     * is what makes both path builders above return empty.
     */
    fun getStorageRoot(): String {
        val extPath = getExternalStoragePath()
        return if (extPath.isNotEmpty()) {
            extPath + File.separatorChar + StringDecrypt.decrypt2(byteArrayOf(), 79) +
                File.separatorChar + StringDecoder.decodeBytes(byteArrayOf(), 115)
        } else ""
    }

    /**
     * Returns the absolute external storage directory only when the reported storage state equals
     * a decoded state string, and the empty string in every other state.
     */
    fun getExternalStoragePath(): String =
        if (Environment.getExternalStorageState() == StringDecoder.decodeBytes(byteArrayOf(), 33)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else ""

    /**
     * Null and empty names both map to null, which lets every path-taking wrapper below
     * short-circuit to false or 0 through the File-based overloads.
     */
    fun toFile(name: String?): File? = if (name.isNullOrEmpty()) null else File(name)

    /**
     * The plain file system is checked first; only if no such file exists is the same string
     * retried as a content URI through uriExists.
     */
    fun existsAtPath(context: Context, filePath: String): Boolean {
        val f = toFile(filePath) ?: return false
        if (f.exists()) return true
        return uriExists(context, filePath)
    }

    fun fileExists(context: Context, outFile: File): Boolean {
        // A true result from the File check returns immediately; otherwise the absolute path goes
        // through existsAtPath, so a false from here can only turn true through the URI fallback.
        return if (outFile.exists()) true else existsAtPath(context, outFile.absolutePath.toString())
    }

    fun isFilePath(externalPath: String?): Boolean = isRegularFile(toFile(externalPath))

    fun isDirectoryPath(path: String?): Boolean = isDirectory(toFile(path))

    /**
     * Directories are summed recursively and regular files give their length; a missing path is
     * neither, so it falls through to fileLength and yields 0.
     */
    fun getSize(target: File?): Long {
        if (target == null) return 0L
        if (isDirectory(target)) return directorySize(target)
        return fileLength(target)
    }

    fun getSizeByPath(path: String?): Long = getSize(toFile(path))

    /**
     * A missing target is not a directory, so it reaches deleteFileIfPresent and counts as
     * success; only a null target returns false here.
     */
    fun deletePath(target: File?): Boolean {
        if (target == null) return false
        if (isDirectory(target)) return deleteRecursively(target)
        return deleteFileIfPresent(target)
    }

    /**
     * Removes only regular files directly inside the directory; subdirectories and the directory
     * itself stay.
     */
    fun deleteFiles(directory: File?): Boolean = deleteFiltered(directory, FileOnlyFilter())

    /**
     * Removes every child, including whole subdirectories, but keeps the directory itself.
     */
    fun deleteAll(directory: File?): Boolean = deleteFiltered(directory, AcceptAllFilter())

    fun deleteByPath(dirPath: String?): Boolean = deletePath(toFile(dirPath))

    /**
     * Despite the name, this empties the directory and leaves it in place, whereas deleteByPath
     * also removes the directory.
     */
    fun deleteByPathRecursive(dirPath: String?): Boolean = deleteAll(toFile(dirPath))

    fun deleteDirectoryContentsByPath(dirPath: String?): Boolean = deleteFiles(toFile(dirPath))

    /**
     * The filter is applied only to immediate children; an accepted subdirectory is removed whole,
     * whatever the filter would say about its contents. Deletion stops at the first failure, and
     * children already removed stay removed.
     */
    fun deleteFiltered(directory: File?, filter: FileFilter?): Boolean {
        val target = directory ?: return false
        if (filter == null) return false
        if (!target.exists()) return true
        if (!target.isDirectory) return false

        // listFiles returns null when the directory cannot be listed; that case is treated as
        // nothing to delete and reported as success.
        val files = target.listFiles() ?: return true
        for (child in files) {
            if (!filter.accept(child)) continue
            val ok = if (child.isFile) {
                child.delete()
            } else if (child.isDirectory) {
                deleteRecursively(child)
            } else {
                // Entries that are neither a regular file nor a directory are counted as deleted
                // without any action.
                true
            }
            if (!ok) return false
        }
        return true
    }

    fun deleteFilteredPath(dirPath: String?, filter: FileFilter?): Boolean =
        deleteFiltered(toFile(dirPath), filter)

    /**
     * The source must be an existing, readable regular file; FileOutputStream creates or truncates
     * the destination. Any exception, such as a missing destination parent, is logged and reported
     * as false, and a partly written destination may remain.
     */
    fun copyFile(fromFile: String, toFile: String): Boolean {
        try {
            val src = File(fromFile)
            if (!src.exists() || !src.isFile || !src.canRead()) return false
            FileInputStream(fromFile).use { inputStream ->
                FileOutputStream(toFile).use { fos ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream, and each chunk writes only the bytes
                    // actually read, so the final short chunk is not padded.
                    while (inputStream.read(buffer).also { length = it } != -1) {
                        fos.write(buffer, 0, length)
                    }
                    fos.flush()
                }
            }
            return true
        } catch (e: Exception) {
            Log2.logLegacyWarn(StringDecrypt.decrypt2(byteArrayOf(), 142), StringDecoder.decodeBytes(byteArrayOf(), 97) + e.message)
            return false
        }
    }

    /**
     * Each band boundary sits at 1000 of the current unit rather than 1024. For example, 1000
     * bytes reaches the second branch as 1000/1024.0f = 0.977, and 1,000,000 bytes reaches the
     * fourth branch as 976. The hundreds bands truncate to Int, and negative sizes fall into the
     * first branch.
     */
    fun formatSize(size: Long): String {
        return when {
            size < 1000L -> String.format(Locale.getDefault(), StringDecrypt.decrypt2(byteArrayOf(), 250), size)
            size < 1024L * 10 -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 81), size / 1024.0f)
            size < 1024L * 100 -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 61), size / 1024.0f)
            size < 1024L * 1000 -> String.format(Locale.getDefault(), StringDecrypt.decrypt2(byteArrayOf(), 15), (size / 1024.0f).toInt())
            size < 1024L * 1024 * 10 -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 19), ((size / 1024.0f) / 1024))
            size < 1024L * 1024 * 100 -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 148), ((size / 1024.0f) / 1024))
            size < 1024L * 1024 * 1000 -> String.format(Locale.getDefault(), StringDecrypt.decrypt2(byteArrayOf(), 156), (size / 1024.0f / 1024).toInt())
            size < 1024L * 1024 * 1024 * 10 -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 240), ((size / 1024.0f) / 1024) / 1024)
            size < 1024L * 1024 * 1024 * 100 -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 171), ((size / 1024.0f) / 1024) / 1024)
            size < 1024L * 1024 * 1024 * 1000 -> String.format(Locale.getDefault(), StringDecrypt.decrypt2(byteArrayOf(), 139), (((size / 1024.0f) / 1024) / 1024).toInt())
            else -> String.format(Locale.getDefault(), StringDecrypt.decrypt2(byteArrayOf(), 133), (((size / 1024.0f) / 1024) / 1024) / 1024)
        }
    }

    /**
     * Uses exactly the same thresholds and arguments as formatSize; only the format strings
     * differ.
     */
    fun formatSizeDecimal(size: Long): String {
        return when {
            size < 1000L -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 81), size)
            size < 1024L * 10 -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 63), size / 1024.0f)
            size < 1024L * 100 -> String.format(Locale.getDefault(), StringDecrypt.decrypt2(byteArrayOf(), 175), size / 1024.0f)
            size < 1024L * 1000 -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 224), (size / 1024.0f).toInt())
            size < 1024L * 1024 * 10 -> String.format(Locale.getDefault(), StringDecrypt.decrypt2(byteArrayOf(), 194), (size / 1024.0f) / 1024)
            size < 1024L * 1024 * 100 -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 255), (size / 1024.0f) / 1024)
            size < 1024L * 1024 * 1000 -> String.format(Locale.getDefault(), StringDecrypt.decrypt2(byteArrayOf(), 209), (size / 1024.0f / 1024).toInt())
            size < 1024L * 1024 * 1024 * 10 -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 130), ((size / 1024.0f) / 1024) / 1024)
            size < 1024L * 1024 * 1024 * 100 -> String.format(Locale.getDefault(), StringDecoder.decodeBytes(byteArrayOf(), 115), ((size / 1024.0f) / 1024) / 1024)
            size < 1024L * 1024 * 1024 * 1000 -> String.format(Locale.getDefault(), StringDecrypt.decrypt2(byteArrayOf(), 51), (((size / 1024.0f) / 1024) / 1024).toInt())
            else -> String.format(Locale.getDefault(), StringDecrypt.decrypt2(byteArrayOf(), 10), (((size / 1024.0f) / 1024) / 1024) / 1024)
        }
    }

    /**
     * The boundaries match the unit switches in formatSize, so the two can be paired. For example,
     * 1,500,000 fails the first two tests and is below 1,048,576,000, so it gets the third unit.
     */
    fun getSizeUnit(size: Long): String {
        return when {
            size < 1000L -> StringDecoder.decodeBytes(byteArrayOf(), 58)
            size < 1024L * 1000 -> StringDecoder.decodeBytes(byteArrayOf(), 12)
            size < 1024L * 1024 * 1000 -> StringDecrypt.decrypt2(byteArrayOf(), 70)
            size < 1024L * 1024 * 1024 * 1000 -> StringDecoder.decodeBytes(byteArrayOf(), 30)
            else -> StringDecrypt.decrypt2(byteArrayOf(), 50)
        }
    }

    /**
     * Streams the file through the digest named by the decoded algorithm bytes and returns it
     * hex-encoded. On a missing file, unknown algorithm or read error, the trace is printed and an
     * empty string returned. A null path makes the File constructor throw NullPointerException,
     * which is not caught.
     */
    fun getFileHash(filePath: String?): String {
        val sb = StringBuilder()
        try {
            val fis = FileInputStream(File(filePath))
            fis.use {
                val algorithm = byteArrayOf(98, 81, 107, 43, 10)
                val md = MessageDigest.getInstance(StringDecrypt.decrypt2(algorithm, 8))
                val buffer = ByteArray(10240)
                var len: Int
                while (fis.read(buffer).also { len = it } != -1) {
                    md.update(buffer, 0, len)
                }
                for (byteHash in md.digest()) {
                    // The 0xff mask undoes sign extension, so byte -1 becomes "ff"; single-digit
                    // values such as 10, which gives "a", are padded to "0a" to keep two
                    // characters per byte.
                    var hex = Integer.toHexString(byteHash.toInt() and 0xff)
                    if (hex.length == 1) {
                        hex = "0$hex"
                    }
                    sb.append(hex)
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    // --- helpers ---

    private fun directorySize(dir: File): Long {
        if (!isDirectory(dir)) return 0L
        var result = 0L
        // Unlistable directories give null and empty ones give no entries; both add 0.
        // Non-directory children add their length() directly.
        val children = dir.listFiles()
        if (!children.isNullOrEmpty()) {
            for (child in children) {
                result += if (child.isDirectory) directorySize(child) else child.length()
            }
        }
        return result
    }

    private fun fileLength(target: File?): Long {
        if (target == null) return 0L
        return if (isRegularFile(target)) target.length() else 0L
    }

    /**
     * Children are removed depth-first before the directory itself, because File.delete only
     * removes empty directories; the first failure aborts with false.
     */
    private fun deleteRecursively(target: File?): Boolean {
        if (target == null) return false
        if (!target.exists()) return true
        if (!target.isDirectory) return false

        val entries = target.listFiles()
        if (!entries.isNullOrEmpty()) {
            for (entry in entries) {
                if (entry.isFile) {
                    if (!entry.delete()) return false
                } else if (entry.isDirectory) {
                    if (!deleteRecursively(entry)) return false
                }
            }
        }
        // Entries that are neither regular files nor directories were skipped above, so this final
        // delete may still fail on them.
        return target.delete()
    }

    /**
     * Missing counts as success, but an existing directory is refused, so directories must go
     * through deleteRecursively.
     */
    private fun deleteFileIfPresent(target: File?): Boolean {
        if (target == null) return false
        if (!target.exists()) return true
        if (!target.isFile) return false
        return target.delete()
    }

    fun isDirectory(target: File?): Boolean = target != null && target.exists() && target.isDirectory

    fun isRegularFile(target: File?): Boolean = target != null && target.exists() && target.isFile

    private fun uriExists(context: Context, filePath: String): Boolean {
        // Only on Android Q and later is the string tried as a content URI; earlier versions
        // always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val uri = Uri.parse(filePath)
                // The descriptor is opened only to prove the URI resolves and is closed right
                // away. A close failure still counts as existing, and exceptions other than
                // FileNotFoundException propagate to the caller.
                val afd = context.contentResolver.openAssetFileDescriptor(uri, StringDecoder.decodeBytes(byteArrayOf(), 44))
                if (afd == null) return false
                try {
                    afd.close()
                } catch (ignored: IOException) {
                }
                return true
            } catch (e: FileNotFoundException) {
                return false
            }
        }
        return false
    }

    /**
     * Accepts regular files only, so deleteFiltered leaves subdirectories untouched.
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(pathname: File): Boolean = pathname.isFile
    }

    /**
     * Accepts every entry, including null, so deleteFiltered removes all children.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File?): Boolean = true
    }
}
