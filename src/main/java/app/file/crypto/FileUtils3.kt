/*
 * Provides path-based and File-based helpers for existence checks, size totals and recursive
 * deletion, and gives the cache and external storage locations. Every String overload goes through
 * toFile, which turns a null or empty path into null, so each File overload handles the missing
 * case itself. Size and delete walk directories recursively, summing lengths or removing children
 * before their parent. deleteChildren applies a FileFilter only to the direct children of a
 * directory; AcceptAllFilter backs clearDirectory and FileOnlyFilter backs deleteFilesInDir.
 */
package app.file.crypto

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils3 {
    
    /**
     * A blank string such as a single space is not empty, so it still yields a File.
     */
    fun toFile(filePath: String?): File? {
        return if (filePath != null && filePath.isNotEmpty()) {
            File(filePath)
        } else {
            null
        }
    }
    
    fun getExternalStoragePath(): String {
        // The root path is returned only when the reported state equals the decoded string;
        // otherwise the result is an empty string, which callers must check before building paths
        // from it.
        return if (Environment.getExternalStorageState() == StringDecrypt.decode(byteArrayOf(), 125)) {
            @Suppress("DEPRECATION")
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
    }
    
    fun getCacheDir(context: Context): File {
        // Falls back to the internal cache when externalCacheDir is null, for example while
        // external storage is unavailable.
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        return cacheDir
    }
    
    fun getCacheFileDir(context: Context): File {
        // The subdirectory is only named here, not created, so callers must create it before
        // writing into it.
        return File(getCacheDir(context), StringDecoder.decode(byteArrayOf(), 148))
    }
    
    fun exists(context: Context, filePath: String): Boolean {
        val file = toFile(filePath) ?: return false
        // A path that is not on the local file system, such as a content URI string, gets a second
        // chance through the content resolver.
        return if (file.exists()) true else existsInContentUri(context, filePath)
    }
    
    fun exists(context: Context, file: File): Boolean {
        // Delegates to the path overload, which checks the path on disk once more before trying
        // the content resolver.
        return if (file.exists()) true else exists(context, file.absolutePath)
    }
    
    private fun existsInContentUri(context: Context, filePath: String): Boolean {
        // Below API 29 the resolver is never consulted, so a path that is not on disk reports
        // false.
        return if (Build.VERSION.SDK_INT >= 29) {
            val uri = Uri.parse(filePath)
            val resolver = context.contentResolver
            
            try {
                // Opening a descriptor is the existence test itself; only FileNotFoundException is
                // turned into false, and any other exception reaches the caller.
                val descriptor = resolver.openAssetFileDescriptor(uri, StringDecoder.decode(byteArrayOf(), 250))
                if (descriptor == null) {
                    false
                } else {
                    // The descriptor is closed at once, and a failure while closing does not
                    // change the true result.
                    try {
                        descriptor.close()
                    } catch (_: IOException) {
                        // Ignore
                    }
                    true
                }
            } catch (_: FileNotFoundException) {
                false
            }
        } else {
            false
        }
    }
    
    fun isDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }
    
    fun isFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }
    
    private fun getDirSize(file: File): Long {
        if (!isDirectory(file)) {
            return 0L
        }
        
        var size = 0L
        // listFiles returns null on an I/O error, which leaves that directory counted as 0 bytes.
        file.listFiles()?.let { files ->
            if (files.isNotEmpty()) {
                for (child in files) {
                    // Nested directories are summed recursively; a directory holding a 10-byte
                    // file and a subdirectory with a 5-byte file gives 15.
                    size += if (child.isDirectory) {
                        getDirSize(child)
                    } else {
                        child.length()
                    }
                }
            }
        }
        return size
    }
    
    private fun getFileSize(file: File?): Long {
        return if (file != null && isFile(file)) {
            file.length()
        } else {
            0L
        }
    }
    
    fun getSize(file: File?): Long {
        return when {
            file == null -> 0L
            // A path that does not exist is not a directory, so it falls to getFileSize, which
            // returns 0.
            file.isDirectory -> getDirSize(file)
            else -> getFileSize(file)
        }
    }
    
    fun getSize(filePath: String?): Long {
        return getSize(toFile(filePath))
    }
    
    fun isDirectory(filePath: String?): Boolean {
        return isDirectory(toFile(filePath))
    }
    
    fun isFile(filePath: String?): Boolean {
        return isFile(toFile(filePath))
    }
    
    fun delete(filePath: String?): Boolean {
        return delete(toFile(filePath))
    }
    
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // A path that does not exist is not a directory, so it goes to deleteFile, which counts
        // absence as success.
        return if (file.isDirectory) {
            deleteDir(file)
        } else {
            deleteFile(file)
        }
    }
    
    private fun deleteFile(file: File?): Boolean {
        // True when the file is already gone or is a regular file that was deleted; an existing
        // directory gives false.
        return file != null && (!file.exists() || (file.isFile && file.delete()))
    }
    
    private fun deleteDir(file: File?): Boolean {
        if (file == null) {
            return false
        }
        
        return if (file.exists()) {
            if (!file.isDirectory) {
                false
            } else {
                var success = true
                // Children are removed first because File.delete fails on a non-empty directory.
                file.listFiles()?.let { files ->
                    if (files.isNotEmpty()) {
                        for (child in files) {
                            success = if (child.isFile) {
                                child.delete()
                            } else if (child.isDirectory) {
                                deleteDir(child)
                            } else {
                                // Entries that are neither a file nor a directory are skipped and
                                // count as success.
                                true
                            }
                            // Stops at the first failure, which leaves the remaining children and
                            // the parent in place.
                            if (!success) break
                        }
                    }
                }
                if (success) file.delete() else false
            }
        } else {
            // A missing directory counts as already deleted.
            true
        }
    }
    
    fun deleteFilesInDir(filePath: String?): Boolean {
        return deleteFilesInDir(toFile(filePath))
    }
    
    fun deleteFilesInDir(file: File?): Boolean {
        return deleteChildren(file, FileOnlyFilter())
    }
    
    fun clearDirectory(filePath: String?): Boolean {
        return clearDirectory(toFile(filePath))
    }
    
    fun clearDirectory(file: File?): Boolean {
        return deleteChildren(file, AcceptAllFilter())
    }
    
    fun deleteChildren(filePath: String?, filter: FileFilter?): Boolean {
        return deleteChildren(toFile(filePath), filter)
    }
    
    fun deleteChildren(file: File?, filter: FileFilter?): Boolean {
        // A null file or filter gives false, a missing directory counts as already cleared, and a
        // regular file gives false.
        if (file == null || filter == null) {
            return false
        }
        
        if (!file.exists()) {
            return true
        }
        
        if (!file.isDirectory) {
            return false
        }
        
        file.listFiles()?.let { files ->
            if (files.isNotEmpty()) {
                for (child in files) {
                    // The filter only decides for direct children; an accepted subdirectory is
                    // removed with all its contents whatever the filter says.
                    if (!filter.accept(child)) {
                        continue
                    }
                    val success = if (child.isFile) {
                        child.delete()
                    } else if (child.isDirectory) {
                        deleteDir(child)
                    } else {
                        true
                    }
                    if (!success) {
                        // Returns at the first failure, so children listed later are left
                        // untouched.
                        return false
                    }
                }
            }
        }
        // The directory itself is never deleted here, only its accepted children.
        return true
    }
    
    class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File?): Boolean = true
    }
    
    class FileOnlyFilter : FileFilter {
        /**
         * Rejects directories and missing paths, so deleteFilesInDir leaves subdirectories and
         * their contents intact.
         */
        override fun accept(pathname: File): Boolean {
            return pathname.isFile
        }
    }
}
