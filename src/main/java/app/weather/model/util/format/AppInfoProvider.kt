/*
 * Gathers stateless helpers for a weather display. Dates and calendars become formatted text,
 * integers, minutes of the day or day labels, and codes or text are matched to label pairs.
 * Numeric readings are first reduced to a bin: wind speed through beaufortIndex, a value through
 * bucketIndex, and a bearing through a binary search over compassRanges. That bin then indexes a
 * fixed table. Display strings come from StringDecrypt.decrypt or StringDecoder.decode and are
 * produced again on each call, while the private tables are built once when the object initialises
 * and are never reassigned, so calls need no particular order.
 */
package app.weather.model.util.format

import android.annotation.SuppressLint
import app.text.decrypt.StringDecrypt
import app.weather.model.IconResolver
import com.strings.codec.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object AppInfoProvider {

    /**
     * Builds a new SimpleDateFormat on every call with the default locale and time zone, so no
     * formatter instance is shared between threads.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date, pattern: String = StringDecrypt.decrypt(byteArrayOf(), 138)): String {
        return SimpleDateFormat(pattern).format(date)
    }

    fun parseDateToInt(date: Date): Int {
        // toInt throws NumberFormatException if the text produced by this pattern is not a plain
        // integer.
        return formatDate(date, StringDecrypt.decrypt(byteArrayOf(), 65)).toInt()
    }

    fun intToString(value: Int): String{
        return value.toString()
    }

    fun parseLabelCode(code : String): Int{
        return IconResolver.iconForKeyQuaternary(code)
    }

    /**
     * The when branches are compared in order, decoding each key until one equals the input's
     * text, so any CharSequence with matching content hits. A hit returns the input itself as the
     * first element, while a miss replaces both elements with a fixed fallback pair.
     */
    fun codeToLabelPair(code: CharSequence): Pair<String,String>{
        val c = code.toString()
        return when(c){
            StringDecrypt.decrypt(byteArrayOf(), 14) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 178))
            StringDecrypt.decrypt(byteArrayOf(), 221) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 6))
            StringDecoder.decode(byteArrayOf(), 215) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 100))
            StringDecoder.decode(byteArrayOf(), 120) -> Pair(code.toString(), StringDecrypt.decrypt(byteArrayOf(), 125))
            StringDecoder.decode(byteArrayOf(), 165) -> Pair(code.toString(), StringDecrypt.decrypt(byteArrayOf(), 199))
            StringDecrypt.decrypt(byteArrayOf(), 252) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 238))
            StringDecrypt.decrypt(byteArrayOf(), 214) -> Pair(code.toString(), StringDecrypt.decrypt(byteArrayOf(), 166))
            else -> Pair(StringDecrypt.decrypt(byteArrayOf(), 255), StringDecrypt.decrypt(byteArrayOf(), 160))
        }
    }

    fun toLabelPair(text: CharSequence): Pair<String, String> {
        // Works the same way as codeToLabelPair: a match keeps the input text as the first
        // element, and anything else yields the fixed fallback pair.
        return when (text.toString()) {
            StringDecrypt.decrypt(byteArrayOf(), 129) -> Pair(text.toString(), StringDecoder.decode(byteArrayOf(), 76))
            StringDecoder.decode(byteArrayOf(), 40) -> Pair(text.toString(), StringDecrypt.decrypt(byteArrayOf(), 86))
            StringDecrypt.decrypt(byteArrayOf(), 17) -> Pair(text.toString(), StringDecoder.decode(byteArrayOf(), 141))
            StringDecrypt.decrypt(byteArrayOf(), 84) -> Pair(text.toString(), StringDecrypt.decrypt(byteArrayOf(), 1))
            else -> Pair(StringDecrypt.decrypt(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 71))
        }
    }

    fun formatWeekday(calendar: Calendar): String = formatDayLabel(calendar, useRelativeTerms = false)

    fun formatHourString(value: Date): String {
        // Uses the same pattern as formatDate's default, and the round trip through Int strips
        // leading zeros, so formatted text "07" comes back as "7".
        return formatDate(value, StringDecrypt.decrypt(byteArrayOf(), 138)).toInt().toString()
    }

    private val shortLabels = listOf<String>()



    // Chỉ số âm trả về phần tử đầu tiên, vượt quá phạm vi trả về phần tử cuối cùng
    fun getShortLabelAt(index: Int): String = when {
        index < 0 -> shortLabels[0]
        index >= shortLabels.size -> shortLabels[shortLabels.lastIndex]
        else -> shortLabels[index]
    }

    private val longLabels = listOf<String>()

    // Chỉ số âm trả về phần tử đầu tiên, vượt quá phạm vi trả về phần tử cuối cùng
    fun getLongLabelAt(index: Int): String = when {
        index < 0 -> longLabels[0]
        index >= longLabels.size -> longLabels[longLabels.lastIndex]
        else -> longLabels[index]
    }


    fun minutesOfDay(calendar: Calendar): Int {
        // Counts minutes since midnight from the 24-hour field, e.g. 14:05 gives 14 * 60 + 5 =
        // 845.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    private val bucketLabels = arrayOf(
        StringDecoder.decode(byteArrayOf(), 150),
        StringDecrypt.decrypt(byteArrayOf(), 73),
        StringDecoder.decode(byteArrayOf(), 33),
        StringDecrypt.decrypt(byteArrayOf(), 123),
        StringDecoder.decode(byteArrayOf(), 101),
        StringDecoder.decode(byteArrayOf(), 75)
    )

    /**
     * The raw value is binned before lookup, e.g. 120 falls in bucketIndex's third range, giving
     * index 2 and the third label. Indexes 0 to 5 match the six entries of bucketLabels.
     */
    fun labelForBucket(bucket: Int): String {
        return bucketLabels[bucketIndex(bucket)]
    }

    private val bucketValues = intArrayOf()

    fun bucketValue(bucket: Int): Int{
        return bucketValues[bucketIndex(bucket)]
    }

    fun minAndMax(temps: List<Int>): Pair<String, String> {
        // An empty list returns a fixed pair instead of reading temps[0], which would throw.
        if (temps.isEmpty()) return Pair(StringDecoder.decode(byteArrayOf(), 65), StringDecrypt.decrypt(byteArrayOf(), 68))

        // Single pass seeded with the first element, e.g. [3, -2, 7] yields ("-2", "7").
        var min = temps[0]
        var max = temps[0]

        for (temp in temps) {
            if (temp > max) max = temp
            if (temp < min) min = temp
        }

        return Pair(min.toString(), max.toString())
    }

    fun parseMinutes(timeStr: String): Int {
        if (timeStr.isEmpty()) return 0
        val parts = timeStr.split(*charArrayOf())
        if (parts.size < 2) return 0

        // Sử dụng toIntOrNull() để xử lý an toàn các chuỗi không phải là số
        // và cung cấp giá trị mặc định là 0.
        val hours = parts[0].toIntOrNull() ?: 0
        // The result is hours * 60 + minutes, so parts "7" and "30" give 450, and a non-numeric
        // part counts as 0.
        val minutes = parts[1].toIntOrNull() ?: 0
        return hours * 60 + minutes
    }

    fun isWithinTwoDays(calendar: Calendar): Boolean = isWithinDays(calendar, 2)

    /**
     * Compares only DAY_OF_YEAR and ignores the year. Any earlier day yields a negative difference
     * and returns true, e.g. target 2 against today 364 gives -362, which is at most days.
     */
    fun isWithinDays(date: Calendar, days: Int): Boolean {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val target = date.get(Calendar.DAY_OF_YEAR)
        return (target - today) <= days
    }

    // Chỉ số âm trả về phần tử đầu tiên, vượt quá phạm vi trả về phần tử cuối cùng
    private val shortDayNames = listOf<String>()

    fun dayNameAt(index: Int): String = when {
        index < 0 -> shortDayNames[0]
        index >= shortDayNames.size -> shortDayNames[shortDayNames.lastIndex]
        else -> shortDayNames[index]
    }

    fun parseCondition(condition: CharSequence): Pair<String, String> {
        return when (condition.toString()) {
            StringDecoder.decode(byteArrayOf(), 23) -> Pair(condition.toString(), StringDecrypt.decrypt(byteArrayOf(), 165))
            StringDecoder.decode(byteArrayOf(), 225) -> Pair(condition.toString(), StringDecrypt.decrypt(byteArrayOf(), 174))
            StringDecoder.decode(byteArrayOf(), 246) -> Pair(condition.toString(), StringDecrypt.decrypt(byteArrayOf(), 168))
            StringDecrypt.decrypt(byteArrayOf(), 131) -> Pair(condition.toString(), StringDecoder.decode(byteArrayOf(), 161))
            StringDecoder.decode(byteArrayOf(), 46) -> Pair(condition.toString(), StringDecoder.decode(byteArrayOf(), 39))
            StringDecrypt.decrypt(byteArrayOf(), 107) -> Pair(condition.toString(), StringDecoder.decode(byteArrayOf(), 137))
            StringDecoder.decode(byteArrayOf(), 43) -> Pair(condition.toString(), StringDecrypt.decrypt(byteArrayOf(), 162))
            StringDecrypt.decrypt(byteArrayOf(), 236) -> Pair(condition.toString(), StringDecoder.decode(byteArrayOf(), 208))
            else -> Pair(StringDecoder.decode(byteArrayOf(), 201), StringDecoder.decode(byteArrayOf(), 64))
        }
    }

    private val beaufortNames = arrayOf<String>()

    fun formatRelativeDay(calendar: Calendar): String = formatDayLabel(calendar, useRelativeTerms = true)

    /**
     * With useRelativeTerms the day-of-year difference from today chooses a relative label for -1
     * through 2. Any other difference, or relative mode off, falls through to the weekday name
     * taken from DAY_OF_WEEK.
     */
    fun formatDayLabel(calendar: Calendar,useRelativeTerms: Boolean): String {
        val today = Calendar.getInstance()

        if(useRelativeTerms){
            // Like isWithinDays, this subtraction ignores the year, so dates across a year
            // boundary never produce -1 or 1 and fall through to the weekday name.
            val diff = calendar.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
            when (diff) {
                -1 -> return StringDecoder.decode(byteArrayOf(), 47)
                0 ->  return StringDecoder.decode(byteArrayOf(), 102)
                1 -> return StringDecrypt.decrypt(byteArrayOf(), 70)
                2 -> return StringDecrypt.decrypt(byteArrayOf(), 141)
            }
        }

        return when(calendar.get(Calendar.DAY_OF_WEEK)){
            Calendar.MONDAY ->  StringDecrypt.decrypt(byteArrayOf(), 110)
            Calendar.TUESDAY -> StringDecoder.decode(byteArrayOf(), 169)
            Calendar.WEDNESDAY -> StringDecrypt.decrypt(byteArrayOf(), 45)
            Calendar.THURSDAY -> StringDecoder.decode(byteArrayOf(), 251)
            Calendar.FRIDAY -> StringDecrypt.decrypt(byteArrayOf(), 190)
            Calendar.SATURDAY -> StringDecrypt.decrypt(byteArrayOf(), 65)
            Calendar.SUNDAY -> StringDecrypt.decrypt(byteArrayOf(), 228)
            else -> StringDecrypt.decrypt(byteArrayOf(), 206)
        }


    }

    fun parseLabelValue(code : String): Int{
        return IconResolver.iconForKeyPrimary(code)
    }

    fun parseBucket(code : String): Int{
        return IconResolver.iconForKeySecondary(code)
    }

    /**
     * Boundaries follow the Beaufort scale in metres per second, with each bound exclusive: 5.5 is
     * not < 5.5 but is < 8.0, so it maps to 4. Negative speeds map to 0, and anything from 32.7 up
     * maps to 12.
     */
    fun beaufortIndex(speed: Float): Int = when {
        speed < 0.3f -> 0 //cấp 0
        speed < 1.6f -> 1 //cấp 1
        speed < 3.4f -> 2
        speed < 5.5f -> 3
        speed < 8.0f -> 4
        speed < 10.8f -> 5
        speed < 13.9f -> 6
        speed < 17.2f -> 7
        speed < 20.8f -> 8
        speed < 24.5f -> 9
        speed < 28.5f -> 10
        speed < 32.7f -> 11
        else -> 12
    }

    /**
     * beaufortIndex returns 0 to 12, which is used directly as the array position.
     */
    fun beaufortName(speed: Float): String {
        return beaufortNames[beaufortIndex(speed)]
    }
    /**
     * Half-open bins with the upper bound exclusive, e.g. 150 gives 3 and 300 gives 5. Negative
     * values land in 0.
     */
    fun bucketIndex(value: Int): Int = when {
        value < 50 -> 0
        value < 100 -> 1
        value < 150 -> 2
        value < 200 -> 3
        value < 300 -> 4
        else -> 5
    }

    // Các khoảng góc tính theo độ, từ 0 đến 360
    private val compassRanges = listOf(
        0f..15f,
        15f..75f,
        75f..105f,
        105f..165f,
        165f..195f,
        195f..255f,
        255f..285f,
        285f..345f,
        345f..360f
    )

    private val compassNames = listOf<String>()

    /**
     * Binary search works because compassRanges are sorted and contiguous. The ranges are closed,
     * so a shared edge matches whichever range is probed first. For example, 15f probes mid 4
     * (165..195), moves high to 3, then mid 1 (15..75) contains it and returns index 1.
     */
    fun compassDirection(degree: Float): String {
        var low = 0
        var high = compassRanges.lastIndex

        while (low <= high) {
            val mid = (low + high) ushr 1
            val currentRange = compassRanges[mid]

            when {
                currentRange.contains(degree) -> return compassNames[mid] + StringDecrypt.decrypt(byteArrayOf(), 186)
                degree < currentRange.start -> high = mid - 1
                else -> low = mid + 1
            }
        }

        // Reached only when no range contains the degree, e.g. negative values, values above 360
        // or NaN.
        return StringDecrypt.decrypt(byteArrayOf(), 88)
    }

}
