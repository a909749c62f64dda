package app.cache.lazy.files

import app.base.AppHolder
import app.clean.db.entity.JunkFileRecord
import app.file.crypto.FileUtils
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.io.File

internal object CacheFiles {
    @JvmField
    val prefix = StringDecoder.decodeBytes(byteArrayOf(), 174)

    fun listPendingNames(): List<String>? {
        val root = FileUtils.appStoragePath
        return File(root)
            .listFiles { file -> isCacheFile(file) }
            ?.map { it.name }
    }

    private fun isCacheFile(file: File): Boolean {
        return FileUtils.isExistingDirectory(file)
    }

    fun listFileNames(): List<String>? {
        val root = FileUtils.externalStoragePath
        return File(root)
            .listFiles { file -> isPendingFile(file) }
            ?.map { it.name }
    }

    private fun isPendingFile(file: File): Boolean {
        return FileUtils.isExistingDirectory(file)
    }

    fun buildPaths(packageName: String, datas: List<JunkFileRecord>?): List<String>? {
        if (datas.isNullOrEmpty()) return null
        val filterList = filterByName(datas, packageName)
        if (filterList.isEmpty()) return null
        val root = FileUtils.appStoragePath
        val list = mutableListOf<String>()
        filterList.forEach {
            val fileName = resolveFileName(it)
            if (fileName != null) {
                list.add("$root${File.separator}$fileName")
            }
        }
        return list
    }

    fun removeEmptyEntries(list: MutableList<String>) {
        list.removeAll { path ->
            val exists = FileUtils.existsPath(AppHolder.getApplication(), path)
            if (!exists) return@removeAll true
            FileUtils.getPathSize(path) <= 0
        }
    }

    private fun sanitizePath(path: String): String {
        var finalPath = ""
        val parts = path.split(File.separator)
        for (part in parts) {
            if (part.isEmpty()) continue
            if (part.contains(StringDecoder.decodeBytes(byteArrayOf(), 97))) break
            if (part.contains(StringDecrypt.decrypt(byteArrayOf(), 73))) break
            finalPath += File.separator + part
        }
        return finalPath
    }

    private fun filterByName(datas: List<JunkFileRecord>, packageName: String): List<JunkFileRecord> {
        return datas.filter { it.packageName == packageName }
    }

    fun totalSize(list: List<String>): Long {
        var total = 0L
        for (path in list) {
            total += FileUtils.getPathSize(path)
        }
        return total
    }

    fun resolveFileName(file: JunkFileRecord): String? {
        val rootPath = file.rootPath
        return if (!rootPath.isNullOrEmpty()) rootPath else file.filePath
    }

    fun withPrefix(path: String): String {
        return StringDecrypt.decrypt(byteArrayOf(), 91) + path
    }
}
