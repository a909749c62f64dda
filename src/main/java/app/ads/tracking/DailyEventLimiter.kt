/*
 * Keeps a per-event, per-day counter in preferences through PrefsFacade, storing the current date
 * next to the count. Because the date is stored, the counter starts over on a new day without any
 * reset call. Callers read the count, test it with isBelowLimit, then write the count plus one
 * with saveDailyCount.
 */
package app.ads.tracking

import app.prefs4.PrefsFacade
import com.b.x.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyEventLimiter {

    /**
     * Counts 0 through 9 pass isBelowLimit, and at 10 the event is refused for the rest of the
     * day.
     */
    const val MAX_DAILY_COUNT = 10

    val counterKey = StringDecoder.decodeBytes(byteArrayOf(), 0x74)

    // Preference key under which the per-day counter of an event is stored.
    private fun prefKey(eventName: String): String =
        StringDecoder.decodeBytes(byteArrayOf(), 0xa1) + eventName

    private fun todayDateString(): String {
        // The date depends on the default locale and the device clock, so a change in either can
        // make the stored date differ from today's and reset the count to 0.
        val formatter = SimpleDateFormat(StringDecoder.decodeBytes(byteArrayOf(), 0xf9), Locale.getDefault())
        return formatter.format(Date())
    }

    // Stored value has the form "<date>_<count>"; a value from another day counts as 0.
    fun readDailyCount(eventName: String): Int {
        val value = PrefsFacade.getString5(prefKey(eventName), "") ?: ""
        if (value.isEmpty()) return 0

        val split = value.split(StringDecoder.decodeBytes(byteArrayOf(), 0x13))
        // Anything other than exactly two parts, or a date other than today, counts as 0, so old
        // or malformed values start a fresh day.
        if (split.size != 2 || todayDateString() != split[0]) return 0

        // A non-numeric count also reads as 0.
        return split[1].toIntOrNull() ?: 0
    }

    fun isUnderDailyLimit(eventName: String): Boolean = isBelowLimit(readDailyCount(eventName))

    fun saveDailyCount(eventName: String, newCount: Int): Boolean {
        // Today's date is always written, so each save renews the day's record, and the method
        // returns true unconditionally.
        PrefsFacade.putString(prefKey(eventName), "${todayDateString()}_$newCount")
        return true
    }

    fun isBelowLimit(count: Int): Boolean = count < MAX_DAILY_COUNT
}
