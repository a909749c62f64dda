package app.binding.base

import java.text.DateFormat
import java.util.Date

/** The clock and the date and time texts that the widget shows, in the device's locale. */
object TimeFormatter {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun formatDate(timeMillis: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timeMillis))

    fun formatTime(timeMillis: Long): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(timeMillis))
}
