/*
 * Time helpers for formatting timestamps or the current time with a pattern under Locale.CHINA,
 * counting whole days until a target time, and mapping a timestamp or today to a weekday name from
 * a lookup array. Decoded strings supply the default patterns and the log text. No mutable state
 * is shared: each call builds its own formatter or Calendar.
 */
package app.cache.storage

import app.fragment.ui.LogHelper
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object AdListenerHolder {

    val AD_TEMPLATE_VIEW = StringDecoder.decode(byteArrayOf(), 154)
    val PANGLE_LOADER = StringDecrypt.decrypt(byteArrayOf(), 216)
    val EVENT_REPORTER = StringDecoder.decode(byteArrayOf(), 216)
    val retryBackoff = StringDecoder.decode(byteArrayOf(), 191)

    // =========================
    // 通用时间工具
    // =========================

    private val weekDays = arrayOf<String>()

    /**
     * 按给定格式将时间戳转为字符串
     */
    fun formatTime(timestamp: Long, pattern: String = StringDecrypt.decrypt(byteArrayOf(), 206)): String {
        // A new SimpleDateFormat is built per call because SimpleDateFormat is not thread-safe.
        val sdf = SimpleDateFormat(pattern, Locale.CHINA)
        return sdf.format(Date(timestamp))
    }

    /**
     * 获取当前时间
     */
    fun formatNow(pattern: String = StringDecrypt.decrypt(byteArrayOf(), 167)): String {
        return SimpleDateFormat(pattern, Locale.CHINA)
            .format(Date())
    }

    /**
     * 距离某个时间戳还有几天
     */
    fun daysUntil(targetMillis: Long): Int {

        val diffMillis = targetMillis - System.currentTimeMillis()
        // Splits the difference into days of 86,400,000 ms, so 36 hours (129,600,000 ms) gives
        // 1.5.
        val rawDays = diffMillis.toDouble() /
                (60 * 60 * 1000 * 24.0)

        // Rounds to one decimal, then toInt truncates: 1.96 becomes 2.0 and then 2, while 1.94
        // becomes 1.9 and then 1.
        val days =
            BigDecimal(rawDays)
                .setScale(1, BigDecimal.ROUND_HALF_UP)
                .toInt()

        LogHelper.logInfo(
            StringDecrypt.decrypt(byteArrayOf(), 84),
            StringDecrypt.decrypt(byteArrayOf(), 237) +
                    diffMillis +
                    StringDecrypt.decrypt(byteArrayOf(), 42) + rawDays +
                    StringDecoder.decode(byteArrayOf(), 97) + days
        )

        // Targets already in the past count as 0 days.
        return if (days < 0) 0 else days
    }

    /**
     * 获取时间戳对应的星期名称
     */
    fun weekdayOf(timestamp: Long): String {

        // Calendar.getInstance uses the default time zone.
        val cal = Calendar.getInstance().apply {
            time = Date(timestamp)
        }

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the index runs from 0 to 6 with
        // Sunday first.
        val index = cal.get(Calendar.DAY_OF_WEEK) - 1
        return weekDays[index.coerceAtLeast(0)]
    }

    /**
     * 获取今日星期
     */
    fun currentWeekday(): String {
        val cal = Calendar.getInstance()
        val index = cal.get(Calendar.DAY_OF_WEEK) - 1
        return weekDays[index.coerceAtLeast(0)]
    }
}
