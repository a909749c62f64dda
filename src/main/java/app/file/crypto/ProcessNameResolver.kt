/*
 * Resolves the running process's name by trying three sources in turn: a reflective static call, a
 * file read, and then the ActivityManager's list of running processes. It returns the first
 * non-empty result, or an empty string if every source fails. isMainProcess compares that name
 * with the package name, and getProcessSuffix extracts the part after a colon. No state is kept
 * between calls, so each lookup runs the whole chain again.
 */
package app.file.crypto

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder
import java.io.FileInputStream

/**
 * 进程信息解析器
 * - 解析进程名（多种手段兜底）
 * - 判断是否在主进程
 */
object ProcessNameResolver {

    private val label: String = StringDecrypt.decrypt(byteArrayOf(), 178)

    /** 解析进程名，失败返回空字符串 */
    fun getProcessName(): String {
        // Each source returns "" on failure, so an empty result is the signal to fall through to
        // the next one.
        var processName: String = getProcessNameViaReflection()
        if (processName.isNotEmpty()) return processName

        processName = readProcessNameFromFile()
        if (processName.isNotEmpty()) return processName

        return getProcessNameFromActivityManager()
    }

    /** 判断当前进程是否为主进程 */
    fun isMainProcess(context: Context): Boolean {
        // A failed lookup yields "", which makes this false for any non-empty package name.
        return getProcessName() == context.packageName
    }

    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) {
            return ""
        }
        val index = processName.indexOf(':')
        // For "com.app:push" the colon is at index 7, giving "push".
        return if (index > 0) { // 提取冒号之后的部分；没有冒号或冒号在首位时返回空
            processName.substring(index + 1)
        } else {
            ""
        }
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getProcessNameViaReflection(): String {
        try {
            // Passing false loads the class without running its static initializers.
            val targetClass = Class.forName(
                StringDecrypt.decrypt(byteArrayOf(), 46),
                false,
                Application::class.java.classLoader
            )
            val method = targetClass.getDeclaredMethod(
                StringDecrypt.decrypt(byteArrayOf(), 241)
            )
            // Allows calling a method that is not public; invoke(null) treats it as static.
            method.isAccessible = true
            val result = method.invoke(null)
            if (result is String) {
                return result
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    private fun readProcessNameFromFile(): String {
        var inputStream: FileInputStream? = null
        try {
            val path = StringDecrypt.decrypt(byteArrayOf(), 151)
            inputStream = FileInputStream(path)
            val buffer = ByteArray(256)
            var len = 0
            var b: Int
            // Reading stops at end of stream (-1) or at a 0 byte, so trailing NUL padding is left
            // out of the name.
            while (inputStream.read().also { b = it } > 0) {
                buffer[len++] = b.toByte()
            }
            return String(buffer, 0, len, Charsets.UTF_8)
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    private fun getProcessNameFromActivityManager(): String {
        val pid = android.os.Process.myPid()
        val am = AppContext.getContext().getSystemService(StringDecoder.decode(byteArrayOf(), 183)) as ActivityManager

        // Takes the last entry whose pid matches; a null list or no match gives "".
        return am.runningAppProcesses
            ?.lastOrNull { it.pid == pid }
            ?.processName
            ?: ""
    }
}
