package app.file.crypto

import app.telvezo.AppSdk
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.io.File

/**
 * Builds per-package storage paths from FileUtils base directories, creating the base directory if
 * missing before appending a decoded suffix.
 */
object StoragePaths {

    @JvmField
    val T = StringDecoder.decodeBytes(byteArrayOf(), 186)

    /**
     * 确保子目录存在，并返回拼接后的路径。
     */
    fun getCachePath(): String {
        val appDir = FileUtils.getSubDirPath(AppSdk.instance.packageName)
        File(appDir).let { if (!it.exists()) it.mkdirs() }
        // Only appDir is created; the appended segment is not.
        return appDir + StringDecrypt.decrypt2(byteArrayOf(), 76)
    }

    /**
     * 确保外部目录存在，并返回拼接后的路径。
     */
    fun getFilesPath(): String {
        // Here the created directory already includes a decoded segment.
        val appDir = FileUtils.getFixedDirPath(AppSdk.instance.packageName) + StringDecoder.decodeBytes(byteArrayOf(), 165)
        File(appDir).let { if (!it.exists()) it.mkdirs() }
        return appDir + StringDecrypt.decrypt2(byteArrayOf(), 193)
    }
}
