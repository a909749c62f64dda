/*
 * Calendar-based time checks in the device's default time zone, reached through one shared static
 * instance since the constructor is private.
 */
package app.ads.sdk.core.time.util;

import java.util.Calendar;

import kotlin.Pair;

/**
 * 时间窗口判断
 */
public final class TimeWindowUtil {

    public static final TimeWindowUtil instance = new TimeWindowUtil();
    private TimeWindowUtil() {}

    /**
     * 判断当前时间是否在今天的指定时间之后
     * @param hour 指定小时（24小时制）
     * @param minute 指定分钟
     * @return true 表示当前时间已经超过指定时间，false 表示还未到达
     */
    public boolean isAfterTime(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        // Only hour and minute are overwritten; seconds and milliseconds keep this call's reading,
        // so hour 9, minute 30 checked at 10:15 compares against today 09:30:ss and returns true.
        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, minute);
        return now.after(target);
    }

    /**
     * 判断时间戳与当前时间是否为一年中的同一天
     * @param timestamp 时间戳（毫秒）
     * @return （是否同一天, 当前时间）
     */
    public Pair<Boolean, Calendar> checkSameDay(long timestamp) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timestamp);
        // Compares day of year only, not year, so a timestamp from another year with the same
        // DAY_OF_YEAR also yields true.
        boolean isSame = now.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
        // Returns the Calendar used for the comparison alongside the result.
        return new Pair<>(isSame, now);
    }
}
