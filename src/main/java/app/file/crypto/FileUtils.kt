/*
 * Stateless helpers for files on local storage: sizes, existence checks, deletion, copying, a hex
 * digest of a file's bytes, path strings rooted at external storage, and case-insensitive matching
 * of file names against fixed names. The fixed names and path segments are held as byte arrays and
 * decoded at call time by StringDecrypt.decrypt2 or StringDecoder.decodeBytes. Functions that take
 * a path string turn it into a File through toFile, which gives null for a null or empty string,
 * and then pass it to the File-based functions. Path builders form a chain: externalStoragePath
 * feeds appStoragePath, which feeds getAppFilePath and getSubDirPath, so an empty root leaves
 * every result in that chain empty. Both properties are recomputed on every access.
 */
package app.file.crypto

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtils {

  /**
   * 读取文件大小
   */
  fun getSize(file: File?): Long {
    // A null file gives 0 instead of throwing; directories are summed recursively, and anything
    // else goes to getFileSize, which also gives 0 for a path that does not exist.
    if (file == null) return 0L
    return if (file.isDirectory) getDirectorySize(file)
    else getFileSize(file)
  }

  /**
   * 是否存在
   */
  fun existsFile(context: Context, file: File): Boolean {
    // The plain file system is checked first; only on a miss does existsPath run, which checks
    // again and then tries the absolute path as a content URI.
    return if (file.exists()) true
    else {
      existsPath(context, file.absolutePath)
    }
  }

  // Content URIs can only be probed through the resolver on API 29+
  private fun existsContentUri(context: Context, path: String): Boolean {
    // Below API 29 the result is false without calling the resolver.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return try {
        val uri = Uri.parse(path)
        // The open mode is decoded at run time; a successful open is taken as proof that the URI
        // exists.
        val asset = context.contentResolver.openAssetFileDescriptor(
          uri, /* mode = */ StringDecrypt.decrypt2(byteArrayOf(
              75,
              3,
              124,
              23,
          ), 177)
        )
        // A null descriptor counts as not existing.
        if (asset == null) false
        else {
          // The descriptor is needed only to prove the URI can be opened, so it is closed at once,
          // and a failure to close does not change the result.
          try { asset.close() } catch (_: IOException) {}
          true
        }
      } catch (_: FileNotFoundException) {
        false
      }
    }
    return false
  }

  /**
   * get app storage dir
   */
  val appStoragePath: String
    get() {
      // When externalStoragePath is empty, no segments are appended and the result stays empty, so
      // callers get an empty string rather than a relative path.
      val storagePath = StringBuilder(externalStoragePath)
      if (storagePath.isNotEmpty()) storagePath.append(File.separatorChar)
        .append(StringDecrypt.decrypt2(byteArrayOf(
            98,
            123,
            101,
            92,
            98,
            91,
        ), 163))
        .append(File.separatorChar)
        .append(StringDecrypt.decrypt2(byteArrayOf(
            90,
            65,
            47,
            46,
            81,
            46,
            125,
        ), 146))
      // With a non-empty root the result is root, separator, first decoded segment, separator,
      // second decoded segment.
      return storagePath.toString()
    }

  /**
   * Any non-empty string becomes a File, even one made only of spaces.
   */
  private fun toFile(path: String?): File? =
      if ((path?.length ?: 0) > 0) File(path) else null

  /**
   * get external storage path if exist
   */
  val externalStoragePath: String
    get() {
      // The result stays empty unless the storage state equals the decoded constant; only then is
      // the external storage directory appended.
      val path = StringBuilder()
      val secondSdCardState: String = Environment.getExternalStorageState()
      if (secondSdCardState == StringDecrypt.decrypt2(byteArrayOf(
              32,
              94,
              46,
              29,
              23,
              55,
              44,
              88,
              23,
              106,
              5,
              56,
              103,
              69,
              46,
              65,
              120,
              27,
              43,
              86,
              60,
              116,
          ), 254)) path.append(Environment.getExternalStorageDirectory().absolutePath)
      return path.toString()
    }

  /**
   * 是否存在文件
   *
   * @param path 目标文件地址
   * @return 是否存在
   */
  fun existsPath(context: Context, path: String): Boolean {
    // A null or empty path is false; the content-URI check runs only when no file exists at that
    // path.
    val file = toFile(path) ?: return false
    if (file.exists()) return true
    return existsContentUri(context, path)
  }

  /**
   * Compares against one decoded name, ignoring case; this is one of the checks in
   * isProtectedName.
   */
  fun matchesSingleName(fileName: String): Boolean =
      fileName.equals(StringDecrypt.decrypt2(byteArrayOf(
          49,
          123,
          39,
          9,
          99,
          113,
          5,
          126,
          9,
      ), 186), ignoreCase = true)

  /**
   * get hex digest of file
   */
  fun getFileDigestHex(filePath: String?): String {
    var inputStream: FileInputStream? = null
    val out = StringBuilder()
    try {
      inputStream = FileInputStream(File(filePath))
      // The stream is opened before the algorithm lookup, so a missing file fails before an
      // unknown algorithm does.
      val digest = MessageDigest.getInstance(StringDecrypt.decrypt2(byteArrayOf(
          114,
          79,
      ), 127))
      // The file is read in 10240-byte chunks, and only readLen bytes go to the digest, so a short
      // final chunk adds no stale bytes from the buffer.
      val buffer = ByteArray(10240)
      var readLen: Int
      while (inputStream.read(buffer).also { readLen = it } != -1) {
        digest.update(buffer, 0, readLen)
      }
      val array = digest.digest()
      for (b in array) {
        // Masking with 0xFF maps the signed byte to 0..255, so byte -1 gives "ff" rather than
        // "ffffffff".
        var s = Integer.toHexString(b.toInt() and 0xFF)

        // Only values below 16 give a single hex digit (10 gives "a"), and only those get the
        // decoded prefix.
        if (s.length == 1) s = StringDecoder.decodeBytes(byteArrayOf(
            101,
            118,
        ), 75) + s

        out.append(s)
      }

    } catch (e: FileNotFoundException) {
      e.printStackTrace()
    } catch (e: NoSuchAlgorithmException) {
      e.printStackTrace()
    } catch (e: IOException) {
      e.printStackTrace()
    }

    return out.toString()
  }

  /**
   * get file path inside app storage dir
   */
  fun getAppFilePath(fileName: String): String {
    // If appStoragePath is empty, fileName is not appended and an empty string comes back, so
    // callers must check for it.
    val filePath = StringBuilder(appStoragePath)
    if (filePath.isNotEmpty()) {
      filePath.append(File.separatorChar)
      filePath.append(fileName)
    }

    return filePath.toString()
  }

  /**
   * get sub dir path
   */
  fun getSubDirPath(dirName: String): String {
    val subDirPath = StringBuilder(appStoragePath)
    if (subDirPath.isNotEmpty()) {
      subDirPath.append(File.separatorChar)
      subDirPath.append(dirName)
      subDirPath.append(File.separatorChar)
      // A fixed decoded segment is appended after dirName.
      subDirPath.append(StringDecoder.decodeBytes(byteArrayOf(
          116,
          81,
      ), 111))
    }

    return subDirPath.toString()
  }

  /**
   * copy file
   */
  fun copyFile(oldPath: String, newPath: String): Boolean {

    // Any exception from opening, reading or writing is swallowed and the result is false.
    try {
      val file = File(oldPath)

      if (file.exists()) {

        // The copy runs only for an existing, regular, readable source; otherwise the result is
        // false and newPath is never opened.
        if (file.isFile()) {

          if (file.canRead()) {
            val `in` = FileInputStream(oldPath)
            // Opening the output creates newPath or truncates an existing file.
            val out = FileOutputStream(newPath)
            val buffer = ByteArray(1024)
            var readLen: Int
            while (-1 != `in`.read(buffer).also { readLen = it }) {
              out.write(buffer, 0, readLen)
            }
            `in`.close()
            out.flush()
            out.close()

            // True is returned only after the whole source has been written and the output flushed
            // and closed.
            return true
          }
        }
      }

    } catch (e: Exception) {
    }

    return false
  }

  /**
   * get directory path
   */
  fun getFixedDirPath(dirName: String): String {
    // Unlike the other builders, this path does not depend on storage state: decoded root, decoded
    // segment, dirName and a decoded tail, joined by separators.
    val dirPath = StringBuilder(StringDecoder.decodeBytes(byteArrayOf(
        100,
    ), 100))
        .append(File.separatorChar)
        .append(StringDecoder.decodeBytes(byteArrayOf(
            101,
            111,
        ), 166))
        .append(File.separatorChar)
        .append(dirName)
        .append(File.separatorChar)
        .append(StringDecrypt.decrypt2(byteArrayOf(
            80,
            76,
        ), 245))
    return dirPath.toString()
  }

  /**
   * get file size
   */
  private fun getFileSize(file: File?): Long {
    // A missing path or one that is not a regular file counts as 0.
    if (file == null || !isExistingFile(file)) return 0L
    return file.length()
  }

  /**
   * get file folder nested size
   */
  private fun getDirectorySize(fileFolder: File): Long {
    // A missing path, or one that is not a directory, gives 0.
    if (!isExistingDirectory(fileFolder)) return 0L
    var size = 0L
    // listFiles can return null; that is treated like an empty directory.
    val folders = fileFolder.listFiles()
    if (folders != null && folders.isNotEmpty()) {
      for (folder in folders) {
        // Subdirectories are summed recursively; every other entry adds its length.
        if (folder.isDirectory) size += getDirectorySize(folder)
        else size += folder.length()
      }
    }
    return size
  }

  /**
   * 是否直接文件
   */
  fun isExistingFile(file: File?): Boolean =
      file != null && file.exists() && file.isFile

  /**
   * 是否存在目录
   */
  fun isExistingDirectory(file: File?): Boolean =
      file != null && file.exists() && file.isDirectory

  /**
   * 删除文件/递归删除目录
   */
  fun deleteFileOrDirectory(file: File?): Boolean {
    // A null file gives false; directories go to deleteRecursively, everything else to
    // deleteFileIfExists.
    if (file == null) return false
    return if (file.isDirectory) deleteRecursively(file) else deleteFileIfExists(file)
  }

  private fun deleteFileIfExists(file: File?): Boolean {
    if (file == null) return false
    // A path that is already missing counts as success; an existing path that is not a regular
    // file gives false.
    return !file.exists() || (file.isFile && file.delete())
  }

  private fun deleteRecursively(dir: File?): Boolean {
    if (dir == null) return false
    // A directory that is already missing counts as deleted; an existing path that is not a
    // directory gives false.
    if (!dir.exists()) return true
    if (!dir.isDirectory) return false

    // Deletion is depth-first and stops at the first child that cannot be removed, leaving the
    // remaining entries in place and returning false.
    val children = dir.listFiles()
    if (children != null && children.isNotEmpty()) {
      for (child in children) {
        if (child.isFile) {
          if (!child.delete()) return false
        } else if (child.isDirectory) {
          if (!deleteRecursively(child)) return false
        }
      }
    }
    // The directory itself is deleted last, because File.delete fails on a directory that still
    // has entries.
    return dir.delete()
  }

  /**
   * 删除文件
   *
   * @param path 路径
   * @return 是否删除成功
   */
  fun deletePath(path: String?): Boolean {
    // A null or empty path gives false.
    return deleteFileOrDirectory(toFile(path))
  }

  /**
   * 文件大小
   *
   * @param path 路径
   * @return 文件大小
   */
  fun getPathSize(path: String?): Long {
    // A null or empty path gives 0.
    return getSize(toFile(path))
  }

  fun isFilePath(path: String?): Boolean {
    // True only for an existing regular file.
    return isExistingFile(toFile(path))
  }

  /**
   * True if the name equals any of four decoded names, ignoring case; the checks stop at the first
   * match.
   */
  fun matchesSecondNameGroup(fileName: String): Boolean =
      fileName.equals(StringDecoder.decodeBytes(byteArrayOf(
          1,
          22,
          6,
          26,
          89,
          106,
          26,
      ), 203), ignoreCase = true) ||
          fileName.equals(StringDecoder.decodeBytes(byteArrayOf(
              58,
              10,
              23,
              72,
              12,
              1,
              66,
          ), 180), ignoreCase = true) ||
          fileName.equals(StringDecrypt.decrypt2(byteArrayOf(
              16,
              12,
              21,
              0,
              19,
              28,
              69,
          ), 28), ignoreCase = true) ||
          fileName.equals(StringDecoder.decodeBytes(byteArrayOf(
              105,
              22,
              22,
              22,
          ), 118), ignoreCase = true)

  /**
   * True if the name equals any of four decoded names, ignoring case.
   */
  fun matchesFirstNameGroup(fileName: String): Boolean =
      fileName.equals(StringDecoder.decodeBytes(byteArrayOf(
          0,
          17,
          13,
          13,
      ), 7), ignoreCase = true) ||
          fileName.equals(StringDecoder.decodeBytes(byteArrayOf(
              72,
              18,
              17,
              81,
              10,
          ), 25), ignoreCase = true) ||
          fileName.equals(StringDecrypt.decrypt2(byteArrayOf(
              115,
              114,
              115,
              127,
              116,
              24,
          ), 80), ignoreCase = true) ||
          fileName.equals(StringDecoder.decodeBytes(byteArrayOf(
              127,
              69,
              124,
              81,
              81,
              76,
          ), 41), ignoreCase = true)

  /**
   * Compares against nine decoded names, ignoring case; this group is not part of isProtectedName.
   */
  fun matchesLongNameGroup(fileName: String): Boolean =
      fileName.equals(StringDecrypt.decrypt2(byteArrayOf(), 95), ignoreCase = true) ||
          fileName.equals(StringDecoder.decodeBytes(byteArrayOf(), 39), ignoreCase = true) ||
          fileName.equals(StringDecoder.decodeBytes(byteArrayOf(), 201), ignoreCase = true) ||
          fileName.equals(StringDecoder.decodeBytes(byteArrayOf(), 133), ignoreCase = true) ||
          fileName.equals(StringDecrypt.decrypt2(byteArrayOf(), 249), ignoreCase = true) ||
          fileName.equals(StringDecoder.decodeBytes(byteArrayOf(), 92), ignoreCase = true) ||
          fileName.equals(StringDecoder.decodeBytes(byteArrayOf(), 182), ignoreCase = true) ||
          fileName.equals(StringDecrypt.decrypt2(byteArrayOf(), 53), ignoreCase = true) ||
          fileName.equals(StringDecoder.decodeBytes(byteArrayOf(), 32), ignoreCase = true)

  /**
   * Compares against one decoded name, ignoring case.
   */
  fun isNamedPath(fileName: String): Boolean =
      fileName.equals(StringDecoder.decodeBytes(byteArrayOf(
          103,
          125,
          126,
          123,
          87,
          71,
          91,
          120,
          75,
          102,
          89,
          93,
          81,
      ), 251), ignoreCase = true)

  /**
   * Combines the first group, the second group, isNamedPath and matchesSingleName with
   * short-circuit OR; matchesLongNameGroup is not included.
   */
  fun isProtectedName(fileName: String): Boolean =
      matchesFirstNameGroup(fileName) || matchesSecondNameGroup(fileName) || isNamedPath(fileName) || matchesSingleName(
          fileName)

}
