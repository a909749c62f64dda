/*
 * Small file helpers: taking the name after the last '/' or '\\', finding the public DCIM
 * directory, and copying one readable file to another path in 1024-byte chunks. Copy failures are
 * logged through Logger2 and reported as false.
 */
package app.file.crypto

import android.os.Environment
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils2 {

    private val SLASH = '/'
    private val BACKSLASH = '\\'

    /**
     * 获取文件名
     */
    fun getFileName(filePath: String?): String? {
        if (filePath == null) {
            return null
        }
        // Takes whichever separator comes later, so "a/b\\c.txt" gives max(1, 3) = 3 and returns
        // "c.txt"; with no separator the index is -1 and the whole path is returned.
        val index = lastSeparatorIndex(filePath)
        return filePath.substring(index + 1)
    }

    /**
     * 获取相册目录
     */
    fun getDcimPath(): String {
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        return path
    }

    /**
     * 拷贝文件
     */
    fun copyFile(src: String, dest: String): Boolean {
        try {
            val file = File(src)
            // A missing, non-regular or unreadable source returns false before dest is opened.
            if (!file.exists() || !file.isFile || !file.canRead()) {
                return false
            }
            val inp = FileInputStream(src)
            // Opened without append, so the contents of an existing dest are replaced.
            val out = FileOutputStream(dest)
            val b = ByteArray(1024)
            while (true) {
                // read returns -1 at end of stream, and n may be less than 1024, so only n bytes
                // are written each time.
                val n = inp.read(b)
                if (-1 == n) {
                    break
                }
                out.write(b, 0, n)
            }
            inp.close()
            out.flush()
            out.close()
            return true
        } catch (e: Exception) {
            Logger2.logLegacyWarn(
                StringDecrypt.decrypt(byteArrayOf(), 71),
                StringDecoder.decode(byteArrayOf(), 24) + e.message
            )
            return false
        }
    }

    private fun lastSeparatorIndex(filename: String?): Int {
        if (filename == null) {
            return -1
        }
        val lastUnixPos = filename.lastIndexOf(SLASH)
        val lastWindowsPos = filename.lastIndexOf(BACKSLASH)
        return Math.max(lastUnixPos, lastWindowsPos)
    }
}
