/*
 * Decides whether the user is on their first calendar day by comparing a first-launch timestamp
 * from AppSdk with the current time, and caches that verdict for three hours. rollChance is a
 * separate percentage roll.
 */
package app.diagnostics.info

import app.android.util.TimedCache
import app.telvezo.AppSdk
import app.log2.Logger2
import com.strings.decode.StringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Tracks the days elapsed since the first launch.
 */
object AppDayTracker {

    private val cachedFlag = TimedCache<Boolean>(
        ttlMillis = TimeUnit.HOURS.toMillis(3)
    )

    fun isNewUserToday(): Boolean {
        cachedFlag.get()?.let { return it }

        // Blocks the calling thread until the value arrives.
        val firstLaunch = AppSdk.observeLaunchCount().blockingGet()
        val daysSinceFirst = countElapsedDays(firstLaunch, System.currentTimeMillis())
        val isNew = daysSinceFirst < 1
        cachedFlag.put(isNew)
        return isNew
    }

    /**
     * Count elapsed days between two timestamps using calendar-based diff.
     * Timestamps in different years count as 365 days.
     */
    fun calendarDaysBetween(start: Long, end: Long): Int {
        val calStart = Calendar.getInstance().apply { timeInMillis = start }
        val calEnd = Calendar.getInstance().apply { timeInMillis = end }

        val dayStart = calStart.get(Calendar.DAY_OF_YEAR)
        val dayEnd = calEnd.get(Calendar.DAY_OF_YEAR)

        // Any change of year yields 365, so Dec 31 to Jan 1 counts as 365 days, while day 60 to
        // day 62 of the same year gives 2.
        return if (calStart.get(Calendar.YEAR) != calEnd.get(Calendar.YEAR)) {
            365
        } else if (dayStart != dayEnd) {
            abs(dayEnd - dayStart)
        } else {
            0
        }
    }

    fun countElapsedDays(firstLaunchMs: Long, nowMs: Long): Int {
        // Values below 1000 ms are treated as unset and count as zero days.
        if (firstLaunchMs < 1000) return 0
        if (nowMs <= firstLaunchMs) return 0
        val days = calendarDaysBetween(firstLaunchMs, nowMs)
        Logger2.logAssert(StringDecoder.decode(byteArrayOf(), 1) + days)
        return if (days > 0) days else 0
    }

    fun rollChance(percent: Int): Boolean {
        // roll is always in 0..99. With percent 30, rolls 0..29 succeed. A percent of 0 or less
        // never succeeds, and 100 or more always does.
        val roll = (Math.random() * 100).toInt()
        return roll < percent
    }
}
