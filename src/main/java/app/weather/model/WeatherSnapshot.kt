/*
 * Holds one weather reading as a mutable bean. Its annotated fields map to short JSON keys through
 * Gson, while fields marked transient stay out of serialized data and are filled by code. Two
 * getters fill their backing field lazily: dateText from the current clock and formattedTime from
 * calendar. isPrecipitating is instead recomputed from weatherType on every read. copy builds a
 * new instance through the all-fields constructor, equals and hashCode use the same set of fields
 * so equal snapshots hash alike, and toString joins labels from the two decoder classes with most
 * field values.
 */
package app.weather.model

import app.text.decrypt.StringDecrypt
import app.weather.model.util.format.AppInfoProvider
import com.b.x.StringDecoder
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 天气数据
 */
class WeatherSnapshot {

    /**
     * 温度等级
     */
    @SerializedName("tlv")
    var tempLevel = 0

    /**
     * 最高温度等级
     */
    @SerializedName("thlv")
    var tempHighLevel = 0

    /**
     * 最低温度等级
     */
    @SerializedName("tllv")
    var tempLowLevel = 0

    /**
     * 温度
     */
    @SerializedName("t")
    var temperature: CharSequence = ""

    /**
     * 最低温度
     */
    @SerializedName("tl")
    var temperatureLow: CharSequence = ""

    /**
     * 最高温度
     */
    @SerializedName("th")
    var temperatureHigh: CharSequence = ""

    /**
     * 风级
     */
    @SerializedName("wc")
    var windClass: CharSequence = ""

    /**
     * 风名称
     */
    @SerializedName("wn")
    var windName: CharSequence = ""

    /**
     * 气压
     */
    @Transient
    var pressure = 0

    /**
     * 湿度
     */
    @SerializedName("hu")
    var humidity: CharSequence = ""

    /**
     * 降水
     */
    @SerializedName("pr")
    var precipitation: CharSequence = ""

    /**
     * 风向
     */
    @SerializedName("wd")
    var windDirection: CharSequence = ""

    /**
     * 风力
     */
    @SerializedName("wi")
    var windSpeed: CharSequence = ""

    /**
     * 风力等级
     */
    @SerializedName("wlv")
    var windLevel = 0

    /**
     * 紫外线强度
     */
    @SerializedName("uv")
    var uvIndex: CharSequence = ""

    /**
     * 空气质量等级
     */
    @SerializedName("aqilv")
    var aqiLevel = 0

    /**
     * 空气质量指数
     */
    @SerializedName("aqi")
    var aqi: CharSequence = ""

    /**
     * 能见度
     */
    @SerializedName("vis")
    var visibility: CharSequence = ""

    /**
     * 日出时间
     */
    @SerializedName("srt")
    var sunrise: CharSequence = ""

    /**
     * 日落时间
     */
    @SerializedName("sst")
    var sunset: CharSequence = ""

    /**
     * 缓存文本
     */
    @Transient
    var cachedText: CharSequence = ""

    /**
     * 小时天气预报
     */
    @SerializedName("h")
    var hourly: CharSequence = ""

    /**
     * 日期
     */
    @Transient
    var date: Date? = null

    /**
     * 日历
     */
    @Transient
    var calendar: Calendar? = null

    /**
     * 日期文本，为空时取当天日期
     */
    @SerializedName("d")
    var dateText: CharSequence = ""
        get() {
            // The empty check means the first read stores today's date, formatted with a pattern
            // from StringDecrypt.decrypt2. Later reads return that stored text, so a snapshot
            // first read before midnight keeps the earlier date afterwards. A value that was
            // assigned or deserialized is returned unchanged.
            if (field.isEmpty()) {
                field = SimpleDateFormat(StringDecrypt.decrypt2(byteArrayOf(), 162))
                    .format(Calendar.getInstance().time)
            }
            return field
        }

    /**
     * 天气类型
     */
    @Transient
    var weatherType = ""

    /**
     * 天气预报日期
     */
    @SerializedName("d")
    var dayText: CharSequence = ""

    /**
     * 生活指数
     */
    @SerializedName("lifeLv")
    var lifeLv: CharSequence = ""

    /**
     * 感冒指数
     */
    @SerializedName("coldLv")
    var coldLv: CharSequence = ""

    /**
     * 格式化时间，为空时由日历生成
     */
    @Transient
    var formattedTime: String = ""
        get() {
            // The field is filled only when it is empty and calendar is set. With calendar null it
            // stays empty and the check repeats on the next read. Once filled, later changes to
            // calendar no longer alter the text.
            if (field.isEmpty()) {
                val c = calendar
                if (c != null) {
                    field = AppInfoProvider.formatWeekday(c)
                }
            }
            return field
        }

    /**
     * 当前天气类型是否属于降水
     */
    @Transient
    var isPrecipitating = false
        get() {
            // The field is reassigned on every read by comparing weatherType against three decoded
            // strings, so a value set through the setter is replaced at the next read. The first
            // test uses == and the others equals, which give the same result for String.
            field = weatherType == StringDecoder.decodeBytes(byteArrayOf(), 183) ||
                weatherType.equals(StringDecoder.decodeBytes(byteArrayOf(), 97)) ||
                weatherType.equals(StringDecoder.decodeBytes(byteArrayOf(), 235))
            return field
        }

    /**
     * 提示
     */
    @SerializedName("")
    var tip: CharSequence = ""

    /**
     * 穿衣指数
     */
    @SerializedName("dressingLv")
    var dressingLv: CharSequence = ""

    /**
     * 复制
     *
     */
    fun copy(): WeatherSnapshot {
        // Stored values and references are passed as they are, so the copy shares the same date
        // and calendar objects as the original. weatherType, pressure, dateText and formattedTime
        // are not passed and start at their defaults. dateText then fills from the clock on first
        // read, and formattedTime fills from the shared calendar.
        return WeatherSnapshot(
            tempLevel,
            tempHighLevel,
            tempLowLevel,
            temperature,
            temperatureLow,
            temperatureHigh,
            windClass,
            windName,
            humidity,
            precipitation,
            windDirection,
            windSpeed,
            windLevel,
            uvIndex,
            aqiLevel,
            aqi,
            visibility,
            sunrise,
            sunset,
            cachedText,
            date,
            calendar,
            hourly,
            dayText,
            lifeLv,
            coldLv,
            tip,
            dressingLv
        )
    }

    /**
     * 按全部字段构造实例
     */
    constructor(
        tempLevel: Int,
        tempHighLevel: Int,
        tempLowLevel: Int,
        temperature: CharSequence,
        temperatureLow: CharSequence,
        temperatureHigh: CharSequence,
        windClass: CharSequence,
        windName: CharSequence,
        humidity: CharSequence,
        precipitation: CharSequence,
        windDirection: CharSequence,
        windSpeed: CharSequence,
        windLevel: Int,
        uvIndex: CharSequence,
        aqiLevel: Int,
        aqi: CharSequence,
        visibility: CharSequence,
        sunrise: CharSequence,
        sunset: CharSequence,
        cachedText: CharSequence,
        date: Date?,
        calendar: Calendar?,
        hourly: CharSequence,
        dayText: CharSequence,
        lifeLv: CharSequence,
        coldLv: CharSequence,
        tip: CharSequence,
        dressingLv: CharSequence
    ) : this() {
        // The call to this() runs first, so every property initializer is applied before these
        // assignments overwrite the passed fields. Properties not in the parameter list keep those
        // defaults.
        this.tempLevel = tempLevel
        this.tempHighLevel = tempHighLevel
        this.tempLowLevel = tempLowLevel
        this.temperature = temperature
        this.temperatureLow = temperatureLow
        this.temperatureHigh = temperatureHigh
        this.windClass = windClass
        this.windName = windName
        this.humidity = humidity
        this.precipitation = precipitation
        this.windDirection = windDirection
        this.windSpeed = windSpeed
        this.windLevel = windLevel
        this.uvIndex = uvIndex
        this.aqiLevel = aqiLevel
        this.aqi = aqi
        this.visibility = visibility
        this.sunrise = sunrise
        this.sunset = sunset
        this.cachedText = cachedText
        this.date = date
        this.calendar = calendar
        this.hourly = hourly
        this.dayText = dayText
        this.lifeLv = lifeLv
        this.coldLv = coldLv
        this.tip = tip
        this.dressingLv = dressingLv
    }

    /**
     * Creates an instance with every property at its declared default; the all-fields constructor
     * delegates here.
     */
    constructor() {}

    /**
     * Compares field by field and returns false at the first difference. The three temperature
     * level fields, pressure, weatherType and dateText are not compared directly, though
     * weatherType enters through isPrecipitating.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means a subclass instance never equals a base
        // instance. A null other also yields false here, because null?.javaClass is null.
        if (other?.javaClass != javaClass) return false

        other as WeatherSnapshot

        // CharSequence fields compare with equals, so a String "25" and a StringBuilder holding
        // "25" count as different.
        if (temperature != other.temperature) return false
        if (temperatureLow != other.temperatureLow) return false
        if (temperatureHigh != other.temperatureHigh) return false
        if (windClass != other.windClass) return false
        if (windName != other.windName) return false
        if (humidity != other.humidity) return false
        if (precipitation != other.precipitation) return false
        if (windDirection != other.windDirection) return false
        if (windSpeed != other.windSpeed) return false

        /// 风级
        if (windLevel != other.windLevel) return false

        /// 紫外线
        if (uvIndex != other.uvIndex) return false

        /// 空气质量等级
        if (aqiLevel != other.aqiLevel) return false
        if (aqi != other.aqi) return false
        if (visibility != other.visibility) return false
        if (sunrise != other.sunrise) return false
        if (sunset != other.sunset) return false
        if (cachedText != other.cachedText) return false
        if (date != other.date) return false
        if (calendar != other.calendar) return false
        if (hourly != other.hourly) return false
        if (dayText != other.dayText) return false
        if (lifeLv != other.lifeLv) return false
        if (coldLv != other.coldLv) return false
        // Reading formattedTime and isPrecipitating runs their getters. As a side effect, equals
        // can fill formattedTime from calendar and recompute isPrecipitating.
        if (formattedTime != other.formattedTime) return false
        if (isPrecipitating != other.isPrecipitating) return false
        if (tip != other.tip) return false
        if (dressingLv != other.dressingLv) return false

        return true
    }

    /**
     * Uses the same fields as equals, folding them in order with the factor 31 and letting Int
     * overflow wrap. For example, with only two fields hashing to 2 and 3, the result would be 31
     * * 2 + 3 = 65. Int fields add their value directly, and a null date or calendar adds 0.
     */
    override fun hashCode(): Int {
        var result = temperature.hashCode()
        result = 31 * result + temperatureLow.hashCode()
        result = 31 * result + temperatureHigh.hashCode()
        result = 31 * result + windClass.hashCode()
        result = 31 * result + windName.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + precipitation.hashCode()
        result = 31 * result + windDirection.hashCode()
        result = 31 * result + windSpeed.hashCode()
        result = 31 * result + windLevel
        result = 31 * result + uvIndex.hashCode()
        result = 31 * result + aqiLevel
        result = 31 * result + aqi.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + sunrise.hashCode()
        result = 31 * result + sunset.hashCode()
        result = 31 * result + cachedText.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (calendar?.hashCode() ?: 0)
        result = 31 * result + hourly.hashCode()
        result = 31 * result + dayText.hashCode()
        result = 31 * result + lifeLv.hashCode()
        result = 31 * result + coldLv.hashCode()
        // As in equals, these reads go through the getters, so hashing can fill formattedTime
        // first. A snapshot hashed before its calendar is set can later hash differently, which
        // matters if it is kept as a key in a hash-based collection.
        result = 31 * result + formattedTime.hashCode()
        result = 31 * result + isPrecipitating.hashCode()
        result = 31 * result + tip.hashCode()
        result = 31 * result + dressingLv.hashCode()
        return result
    }

    /**
     * Builds the text by alternating decoded labels with field values. It includes pressure and
     * the three temperature levels that equals ignores. A null date or calendar appears as "null"
     * through string concatenation.
     */
    override fun toString(): String {
        return (StringDecrypt.decrypt2(byteArrayOf(), 93) +
                tempLevel + StringDecoder.decodeBytes(byteArrayOf(), 33) +
                tempHighLevel + StringDecoder.decodeBytes(byteArrayOf(), 213) +
                tempLowLevel + StringDecrypt.decrypt2(byteArrayOf(), 178) +
                temperature + StringDecoder.decodeBytes(byteArrayOf(), 14) +
                temperatureLow + StringDecrypt.decrypt2(byteArrayOf(), 173) +
                temperatureHigh + StringDecoder.decodeBytes(byteArrayOf(), 156) +
                windClass + StringDecrypt.decrypt2(byteArrayOf(), 213) +
                windName + StringDecoder.decodeBytes(byteArrayOf(), 141) +
                pressure + StringDecoder.decodeBytes(byteArrayOf(), 23) +
                humidity + StringDecrypt.decrypt2(byteArrayOf(), 172) +
                precipitation + StringDecoder.decodeBytes(byteArrayOf(), 204) +
                windDirection + StringDecrypt.decrypt2(byteArrayOf(), 91) +
                windSpeed + StringDecoder.decodeBytes(byteArrayOf(), 116) +
                windLevel + StringDecoder.decodeBytes(byteArrayOf(), 164) +
                uvIndex + StringDecoder.decodeBytes(byteArrayOf(), 176) +
                aqiLevel + StringDecrypt.decrypt2(byteArrayOf(), 249) +
                aqi + StringDecoder.decodeBytes(byteArrayOf(), 54) +
                visibility + StringDecrypt.decrypt2(byteArrayOf(), 135) +
                sunrise + StringDecoder.decodeBytes(byteArrayOf(), 220) +
                sunset + StringDecoder.decodeBytes(byteArrayOf(), 43) +
                cachedText + StringDecrypt.decrypt2(byteArrayOf(), 237) +
                date + StringDecoder.decodeBytes(byteArrayOf(), 64) +
                calendar + StringDecoder.decodeBytes(byteArrayOf(), 36) +
                hourly + StringDecrypt.decrypt2(byteArrayOf(), 22) +
                dayText + StringDecrypt.decrypt2(byteArrayOf(), 177) +
                lifeLv + StringDecoder.decodeBytes(byteArrayOf(), 214) +
                coldLv + StringDecoder.decodeBytes(byteArrayOf(), 148) +
                tip + StringDecrypt.decrypt2(byteArrayOf(), 166) +
                dressingLv + ")")
    }
}
