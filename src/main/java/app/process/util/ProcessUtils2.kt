/*
 * Finds the current process name by trying up to three sources in turn: a reflective static call,
 * a file read, then ActivityManager's running process list. The first non-empty result wins, and
 * an empty string means that source failed and the next one is tried. isMainProcess compares the
 * name with the package name and caches the outcome in an atomic tri-state, so later calls skip
 * the lookup. The first two sources catch their errors and return an empty string; the third
 * returns empty when the process list is null or holds no entry for this pid.
 */
package app.process.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicInteger
import okio.buffer
import okio.source

object ProcessUtils2 {

    // 缓存主进程状态：-1未知，0主进程，1子进程
    private val mainProcessState: AtomicInteger = AtomicInteger(-1)

    // 解码后的字符串
    private val decodedTag: String = StringDecoder.decodeBytes(byteArrayOf(), 116)

    /**
     * 方法1：通过反射调用静态方法获取进程名
     */
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun findProcessNameByReflection(): String {
        return try {
            // Passing false loads the class without running its static initializer, using
            // Application's class loader.
            val appClass = Class.forName(
                StringDecoder.decodeBytes(byteArrayOf(), 77),
                false,
                android.app.Application::class.java.classLoader
            )
            // The method is invoked with a null receiver, so it must be static and take no
            // arguments; a non-String or null result becomes an empty string.
            val getProcessNameMethod = appClass.getDeclaredMethod(
                StringDecrypt.decrypt2(byteArrayOf(), 171)
            ).apply { isAccessible = true }
            (getProcessNameMethod.invoke(null) as? String) ?: ""
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Runs the block exactly once and returns its value unchanged, so wrapping a lookup does not
     * alter its result.
     */
    private inline fun <T> measureTime(label: String, function: () -> T): T {
        val start = System.currentTimeMillis()
        val result = function()
        val end = System.currentTimeMillis()
        return result
    }

    /**
     * 方法2：读取文件获取进程名
     */
    private fun readProcessNameFromFile(): String {
        val path = StringDecoder.decodeBytes(byteArrayOf(), 146)
        return try {
            // Okio reads the whole file as UTF-8, and use closes the stream even when reading
            // throws.
            FileInputStream(path).source().buffer().use {
                // 去掉首尾的不可见控制字符（如 \u0000）
                it.readUtf8().trim { char -> char.isIdentifierIgnorable() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 方法3：使用 ActivityManager 获取进程名
     */
    private fun findProcessNameByActivityManager(): String {
        // Entries are matched by this process's pid; if several match, the last one wins.
        val pid = Process.myPid()
        val context = AppUtils.getContext()
        val am = context.getSystemService(
            StringDecrypt.decrypt2(byteArrayOf(), 75)
        ) as ActivityManager
        val runningAppProcesses = am.runningAppProcesses ?: return ""
        var processName: String? = null
        for (processInfo in runningAppProcesses) {
            if (processInfo.pid == pid) {
                processName = processInfo.processName
            }
        }
        return processName ?: ""
    }

    /**
     * 综合方法：通过多种方式获取进程名
     * 尝试顺序：反射 -> 读取文件 -> ActivityManager
     */
    fun getProcessName(): String {
        StringDecrypt.decrypt2(byteArrayOf(), 162)

        val result = measureTime("反射获取") {
            findProcessNameByReflection()
        }

        // A non-empty result returns at once, so the later sources are never consulted.
        if (result.isNotEmpty()) {
            return result
        } else {
            StringDecoder.decodeBytes(byteArrayOf(), 61)
        }

        val fileResult = measureTime("文件读取") {
            readProcessNameFromFile()
        }

        if (fileResult.isNotEmpty()) {
            return fileResult
        } else {
            StringDecoder.decodeBytes(byteArrayOf(), 114)
        }

        val amResult = measureTime("ActivityManager获取") {
            findProcessNameByActivityManager()
        }

        // When all three sources fail, the caller receives an empty string.
        return if (amResult.isNotEmpty()) {
            amResult
        } else {
            amResult
        }
    }

    /**
     * 延迟初始化的 isMainProcess，减少不必要的进程调用
     * @param context 上下文
     * @return 是否是主进程
     */
    fun isMainProcess(context: Context): Boolean {
        // Once the state is resolved, later calls answer from the cache and ignore the context
        // argument.
        val state = mainProcessState.get()
        if (state != -1) {
            return state == 0
        }

        // Example: with package pkg, only the process named exactly pkg counts as main; pkg:remote
        // does not.
        val currentProcessName = getProcessName()
        val mainProcessName = context.packageName
        val isMain = currentProcessName == mainProcessName
        if (isMain) {
            // compareAndSet from -1 means only the first thread to finish records the state, while
            // any other racing thread leaves it unchanged but still returns its own computed
            // value.
            mainProcessState.compareAndSet(-1, 0)
        } else {
            mainProcessState.compareAndSet(-1, 1)
        }
        return isMain
    }
    /**
     * Returns the text after the first colon, for example "pkg:remote" gives "remote"; an empty
     * string, a string with no colon, or one with a colon at index 0 all give an empty result.
     */
    fun String.substringAfterColon(): String {
        return if (isEmpty()) {
            ""
        } else {
            val colonIndex = indexOf(':')
            if (colonIndex > 0) {
                substring(colonIndex + 1)
            } else {
                ""
            }
        }
    }

}
