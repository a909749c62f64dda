/*
 * Resolves a process name from a pid and splits a name at its first colon. getCurrentProcessName
 * passes this process's pid to getProcessNameByPid, which reads a pid-based file as UTF-8 and
 * trims ignorable characters.
 */
package app.android.util

import android.content.Context
import android.os.Process
import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder
import java.io.File
import okio.Source
import okio.buffer
import okio.source

object ProcessUtils2 {
    /**
     * 获取当前进程名
     */
    fun getCurrentProcessName(): String {
        val pid = Process.myPid()
        return getProcessNameByPid(pid)
    }

    /**
     * 判断是否为独立的其他进程
     */
    fun isOtherProcess(context: Context, otherProcessName: String): Boolean {
        // Only compares names and looks up no process, so any name unequal to the package name
        // gives true.
        return context.packageName != otherProcessName
    }

    /**
     * Get process name from pid
     */
    fun getProcessNameByPid(pid: Int): String {
        var processName = ""
        // The path is the pid between two decoded pieces; any read failure leaves the name empty.
        val filePath = StringDecrypt.decrypt2(byteArrayOf(), 83) + pid + StringDecoder.decode(
            byteArrayOf(),
            67
        )
        try {
            val fileSource: Source = File(filePath).source()
            // use closes the source and its buffer even when the read throws.
            fileSource.use { source ->
                source.buffer().use { bufferSource ->
                    processName = bufferSource.readUtf8()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // trim identifier-ignorable characters (such as NUL) from both ends
        return processName.trim { Character.isIdentifierIgnorable(it) }
    }

    /**
     * Get process suffix from process name
     */
    fun getProcessSuffix(processName: String): String {
        var suffix = ""
        if (processName.isEmpty()) {
            return suffix
        }
        var index = processName.indexOf(':')
        // No colon, or one at index 0, gives an empty suffix; "app:remote" has its colon at 3 and
        // yields "remote".
        if (index > 0) {
            suffix = processName.substring(index + 1)
        }
        return suffix
    }
}
