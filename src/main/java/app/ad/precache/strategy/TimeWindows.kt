package app.ad.precache.strategy

import app.cache2.Cell
import app.sdk.core.runtime.user.state.InstallState
import java.util.Calendar

/** Day windows of the conversion rules, counted from the day of the install. */
object TimeWindows {
    private const val DAY_MILLIS = 86_400_000L

    /** Local midnight of the install day, or 0 when the install time is unknown. */
    @JvmStatic
    fun installDayStart(): Long {
        val installTime = InstallState.installTime()
        if (installTime <= 0L) return 0L
        return Calendar.getInstance().apply {
            timeInMillis = installTime
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /** Start and end of day [index] after the install day (0 is the install day); (0, 0) when unknown. */
    @JvmStatic
    fun dayRange(index: Int): Pair<Long, Long> {
        val first = installDayStart()
        if (first == 0L) return 0L to 0L
        val start = first + index * DAY_MILLIS
        return start to start + DAY_MILLIS
    }

    /** End of the cell's time frame: its days after the install day; 0 when unknown. */
    @JvmStatic
    fun lookbackStartFor(cell: Cell): Long {
        val first = installDayStart()
        if (first == 0L) return 0L
        return first + cell.timeFrame * DAY_MILLIS
    }
}
