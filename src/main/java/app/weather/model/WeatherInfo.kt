/*
 * Holds one weather reading (current, hourly or daily) as a Gson-mapped model: each SerializedName
 * gives the short JSON key a property is read from or written to, while Transient properties stay
 * out of JSON and are filled in code. The weekday, isHoliday and date getters compute their values
 * from other state when read, so reading them can change the object. equals and hashCode go over
 * the same set of properties in the same order, and copy rebuilds an instance from the constructor
 * parameters.
 */
package app.weather.model

import app.text.decrypt.StringDecrypt
import app.weather.model.util.format.AppInfoProvider
import com.text.decoder.StringDecoder
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Level fields are Ints and the display values are CharSequence, so equality of the text fields
 * depends on the runtime class's equals; a String and a StringBuilder with the same characters
 * compare unequal.
 */
class WeatherInfo(
    @SerializedName("tlv")
    var tempLevel: Int = 0,
    @SerializedName("thlv")
    var tempHighLevel: Int = 0,
    @SerializedName("tllv")
    var tempLowLevel: Int = 0,
    @SerializedName("t")
    var temperature: CharSequence = "",
    @SerializedName("tl")
    var tempLow: CharSequence = "",
    @SerializedName("th")
    var tempHigh: CharSequence = "",
    @SerializedName("wc")
    var weatherCode: CharSequence = "",
    @SerializedName("wn")
    var weatherName: CharSequence = "",
    @SerializedName("hu")
    var humidity: CharSequence = "",
    @SerializedName("pr")
    var precipitation: CharSequence = "",
    @SerializedName("wd")
    var windDirection: CharSequence = "",
    @SerializedName("wi")
    var windPower: CharSequence = "",
    @SerializedName("wlv")
    var windLevel: Int = 0,
    @SerializedName("uv")
    var uvIndex: CharSequence = "",
    @SerializedName("aqilv")
    var aqiLevel: Int = 0,
    @SerializedName("aqi")
    var airQuality: CharSequence = "",
    @SerializedName("vis")
    var visibility: CharSequence = "",
    @SerializedName("srt")
    var sunrise: CharSequence = "",
    @SerializedName("sst")
    var sunset: CharSequence = "",
    @Transient
    var remark: CharSequence = "",
    @Transient
    var parsedDate: Date? = null,
    @Transient
    var calendar: Calendar? = null,
    @SerializedName("h")
    var hourText: CharSequence = "",
    @SerializedName("d")
    var dateLabel: CharSequence = "",
    @SerializedName("lifeLv")
    var lifeLevel: CharSequence = "",
    @SerializedName("coldLv")
    var coldLevel: CharSequence = "",
    @SerializedName("")
    var notice: CharSequence = "",
    @SerializedName("dressingLv")
    var dressingLevel: CharSequence = ""
) {
    // Declared in the body rather than the constructor, so copy does not carry it over and equals,
    // hashCode and toString ignore it.
    @SerializedName("wcn")
    var weatherCodeNight: CharSequence = ""

    @SerializedName("wnn")
    var weatherNameNight: CharSequence = ""

    // Not read by equals, hashCode or toString, so two readings that differ only here count as
    // equal.
    @Transient
    var weekIndex: Int = 0

    // Appears in toString but not in equals or hashCode.
    @Transient
    var dateOffset: Int = 0

    // Lazily derived from the calendar when not set yet
    @Transient
    var weekday: String = ""
        get() {
            // The result is cached only once non-empty; with a null calendar the field stays empty
            // and every read checks again. Changing calendar after the first successful read
            // leaves the old label in place.
            if (field.isEmpty()) {
                val calendarValue = calendar
                if (calendarValue != null) {
                    // Assigning weekday directly skips this formatting, because the field is then
                    // no longer empty.
                    field = AppInfoProvider.formatRelativeDay(calendarValue)
                }
            }
            return field
        }

    // Recomputed from the weekday label on every read
    @Transient
    var isHoliday: Boolean = false
        get() {
            // Any value passed to the setter is replaced on the next read, so isHoliday only
            // reflects the current weekday label. Reading it also reads weekday, which may fill
            // that cache from calendar.
            field = when (weekday) {
                // Matches if weekday equals any one of these three labels; any other label,
                // including an empty one, gives false.
                StringDecrypt.decrypt2(byteArrayOf(), 12),
                StringDecoder.decodeBytes(byteArrayOf(), 142),
                StringDecrypt.decrypt2(byteArrayOf(), 174) -> true
                else -> false
            }
            // The field is written before returning so the stored value agrees with what the
            // getter returned.
            return field
        }

    // Falls back to the current date when empty
    @SerializedName("d")
    var date: CharSequence = ""
        get() {
            // The first read fixes the value: an object first read on one day keeps that day's
            // date on every later read.
            if (field.isEmpty()) {
                // A new formatter is built on each call that reaches this line, using the default
                // locale and time zone.
                field = SimpleDateFormat(StringDecrypt.decrypt2(byteArrayOf(), 83)).format(Calendar.getInstance().time)
            }
            return field
        }

    // Copies the constructor properties only; the other properties keep their defaults
    fun copy(): WeatherInfo = WeatherInfo(
        tempLevel, tempHighLevel, tempLowLevel, temperature, tempLow, tempHigh, weatherCode, weatherName,
        humidity, precipitation, windDirection, windPower, windLevel, uvIndex, aqiLevel, airQuality, visibility,
        sunrise, sunset, remark, parsedDate, calendar, hourText, dateLabel, lifeLevel, coldLevel, notice,
        dressingLevel
    )

    // Reading weekday and isHoliday here goes through their getters, so comparing two objects can
    // fill weekday on both from their calendars. tempLevel, tempHighLevel, tempLowLevel, date and
    // the night fields are not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses the exact runtime class rather than an is-check, so an instance of a subclass never
        // equals a WeatherInfo.
        if (javaClass != other?.javaClass) return false

        other as WeatherInfo

        if (temperature != other.temperature) return false
        if (tempLow != other.tempLow) return false
        if (tempHigh != other.tempHigh) return false
        if (weatherCode != other.weatherCode) return false
        if (weatherName != other.weatherName) return false
        if (humidity != other.humidity) return false
        if (precipitation != other.precipitation) return false
        if (windDirection != other.windDirection) return false
        if (windPower != other.windPower) return false
        if (windLevel != other.windLevel) return false
        if (uvIndex != other.uvIndex) return false
        if (aqiLevel != other.aqiLevel) return false
        if (airQuality != other.airQuality) return false
        if (visibility != other.visibility) return false
        if (sunrise != other.sunrise) return false
        if (sunset != other.sunset) return false
        if (remark != other.remark) return false
        // Date and Calendar compare by value, and copy passes the same references, so a copy
        // starts out equal here until either side's calendar is mutated.
        if (parsedDate != other.parsedDate) return false
        if (calendar != other.calendar) return false
        if (hourText != other.hourText) return false
        if (dateLabel != other.dateLabel) return false
        if (lifeLevel != other.lifeLevel) return false
        if (coldLevel != other.coldLevel) return false
        if (weekday != other.weekday) return false
        if (isHoliday != other.isHoliday) return false
        if (notice != other.notice) return false
        if (dressingLevel != other.dressingLevel) return false

        return true
    }

    // Must combine the same properties that equals compares so that equal objects hash alike. Each
    // step multiplies by 31 and adds the next part; Int fields are added as they are and a null
    // Date or Calendar adds 0.
    override fun hashCode(): Int {
        var result = temperature.hashCode()
        result = 31 * result + tempLow.hashCode()
        result = 31 * result + tempHigh.hashCode()
        result = 31 * result + weatherCode.hashCode()
        result = 31 * result + weatherName.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + precipitation.hashCode()
        result = 31 * result + windDirection.hashCode()
        result = 31 * result + windPower.hashCode()
        result = 31 * result + windLevel
        result = 31 * result + uvIndex.hashCode()
        result = 31 * result + aqiLevel
        result = 31 * result + airQuality.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + sunrise.hashCode()
        result = 31 * result + sunset.hashCode()
        result = 31 * result + remark.hashCode()
        result = 31 * result + (parsedDate?.hashCode() ?: 0)
        result = 31 * result + (calendar?.hashCode() ?: 0)
        result = 31 * result + hourText.hashCode()
        result = 31 * result + dateLabel.hashCode()
        result = 31 * result + lifeLevel.hashCode()
        result = 31 * result + coldLevel.hashCode()
        // Like equals, this runs the weekday getter and may store a label the first time it is
        // called.
        result = 31 * result + weekday.hashCode()
        result = 31 * result + isHoliday.hashCode()
        result = 31 * result + notice.hashCode()
        result = 31 * result + dressingLevel.hashCode()
        return result
    }

    // Lists the three level fields and dateOffset as well as most of the compared fields;
    // weekIndex, weekday, isHoliday, date and the night fields are left out.
    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 217) + tempLevel +
            StringDecoder.decodeBytes(byteArrayOf(), 67) + tempHighLevel +
            StringDecoder.decodeBytes(byteArrayOf(), 69) + tempLowLevel +
            StringDecoder.decodeBytes(byteArrayOf(), 229) + temperature +
            StringDecoder.decodeBytes(byteArrayOf(), 9) + tempLow +
            StringDecrypt.decrypt2(byteArrayOf(), 227) + tempHigh +
            StringDecoder.decodeBytes(byteArrayOf(), 103) + weatherCode +
            StringDecoder.decodeBytes(byteArrayOf(), 242) + weatherName +
            StringDecrypt.decrypt2(byteArrayOf(), 204) + dateOffset +
            StringDecoder.decodeBytes(byteArrayOf(), 103) + humidity +
            StringDecoder.decodeBytes(byteArrayOf(), 146) + precipitation +
            StringDecrypt.decrypt2(byteArrayOf(), 89) + windDirection +
            StringDecoder.decodeBytes(byteArrayOf(), 32) + windPower +
            StringDecoder.decodeBytes(byteArrayOf(), 96) + windLevel +
            StringDecoder.decodeBytes(byteArrayOf(), 106) + uvIndex +
            StringDecoder.decodeBytes(byteArrayOf(), 155) + aqiLevel +
            StringDecrypt.decrypt2(byteArrayOf(), 39) + airQuality +
            StringDecoder.decodeBytes(byteArrayOf(), 199) + visibility +
            StringDecoder.decodeBytes(byteArrayOf(), 197) + sunrise +
            StringDecoder.decodeBytes(byteArrayOf(), 89) + sunset +
            StringDecrypt.decrypt2(byteArrayOf(), 126) + remark +
            StringDecoder.decodeBytes(byteArrayOf(), 87) + parsedDate +
            StringDecoder.decodeBytes(byteArrayOf(), 139) + calendar +
            StringDecoder.decodeBytes(byteArrayOf(), 130) + hourText +
            StringDecoder.decodeBytes(byteArrayOf(), 157) + dateLabel +
            StringDecoder.decodeBytes(byteArrayOf(), 136) + lifeLevel +
            StringDecrypt.decrypt2(byteArrayOf(), 103) + coldLevel +
            StringDecrypt.decrypt2(byteArrayOf(), 187) + notice +
            StringDecrypt.decrypt2(byteArrayOf(), 133) + dressingLevel + ")"
    }
}
