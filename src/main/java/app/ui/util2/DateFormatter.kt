/*
 * Formats epoch milliseconds by a pattern, using the default locale and time zone.
 */
package app.ui.util2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun formatTime(timeMillis: Long, pattern: String): String {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(Date(timeMillis))
    }
}
