/*
 * Writes each log call to Logcat only while AppLogger reports logging enabled, and when a
 * throwable is given, appends its stack trace after a decoded separator.
 */
package app.logging

import android.util.Log
import com.text.decoder.StringDecoder

/**
 * Description: 日志工具的 Logcat 实现
 */
class AndroidLogPrinter : LogPrinter {

    override fun log(priority: Int, tag: String, message: String, tr: Throwable?) {
        if (!AppLogger.instance.isEnabled()) return
        val msg = if (tr != null) {
            "$message${StringDecoder.decodeBytes(byteArrayOf(), 173)}${Log.getStackTraceString(tr)}"
        } else {
            message
        }
        Log.println(priority, tag, msg)
    }
}
