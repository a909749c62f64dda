/*
 * Reads whole text files and assets into strings and writes strings to files, logging each
 * path-based request first. Read failures are reported as null, and write failures inside the
 * output block as false; stack traces are printed instead of exceptions being thrown. readFile and
 * readAsset open the stream, pass it to readStreamToString, and close it themselves.
 */
package app.file.crypto

import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 文件读写操作。
 */
object FileIo {

    /**
     * Decoded once, when the object is first accessed.
     */
    @JvmField
    val T = StringDecoder.decodeBytes(byteArrayOf(), 166)

    /**
     * 从文件读取文本。
     */
    fun readFile(path: String): String? {
        Logger2.logLegacyError(StringDecoder.decodeBytes(byteArrayOf(), 146), StringDecrypt.decrypt2(byteArrayOf(), 28) + path)
        // An empty path or a file that FileUtils3 reports as absent returns null before any stream
        // is opened.
        if (path.isEmpty()) {
            Logger2.logLegacyWarn(StringDecoder.decodeBytes(byteArrayOf(), 225), StringDecrypt.decrypt2(byteArrayOf(), 168))
            return null
        }
        val file = File(path)
        if (!FileUtils3.exists(AppContext.getContext(), file)) {
            Logger2.logLegacyWarn(StringDecoder.decodeBytes(byteArrayOf(), 26), StringDecoder.decodeBytes(byteArrayOf(), 203))
            return null
        }

        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file)
            return readStreamToString(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * 从 assets 读取文本。
     */
    fun readAsset(rawPath: String): String? {
        var inputStream: InputStream? = null
        try {
            // The path is relative to the app's assets, and a missing asset throws and ends in
            // null.
            inputStream = AppContext.getContext().assets.open(rawPath)
            return readStreamToString(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * 把流内容转为字符串。
     */
    fun readStreamToString(inputStream: InputStream): String? {
        // The stream is read in 1024-byte chunks until read returns -1, and it is left open for
        // the caller to close.
        val outputStream = ByteArrayOutputStream()
        try {
            val buffer = ByteArray(1024)
            while (true) {
                val count = inputStream.read(buffer)
                if (count == -1) break
                outputStream.write(buffer, 0, count)
            }
            // Decodes with the platform default charset, while writeFile encodes as UTF-8.
            return outputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                outputStream.close()
            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * 把文本写入文件。
     */
    fun writeFile(path: String, content: String): Boolean {
        Logger2.logLegacyError(StringDecrypt.decrypt2(byteArrayOf(), 142), StringDecoder.decodeBytes(byteArrayOf(), 215) + path)
        if (path.isEmpty()) {
            Logger2.logLegacyWarn(StringDecrypt.decrypt2(byteArrayOf(), 103), StringDecoder.decodeBytes(byteArrayOf(), 113))
            return false
        }
        val file = File(path)
        // Missing parent directories and the file are created first; exceptions from createNewFile
        // are outside the try and reach the caller.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }

        var outputStream: FileOutputStream? = null
        return try {
            // Append is false, so existing content is replaced.
            outputStream = FileOutputStream(file, false)
            outputStream.write(content.toByteArray(Charsets.UTF_8))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
