/*
 * Holds a deserialized forecast payload. Gson fills a nullable list for each weather series, a
 * life-index group, an air-quality group and a status string. The index-based accessors each read
 * one element from a single series. An accessor returns null when its list or group is absent, but
 * an index outside a present list throws. The skycon text accessors pass non-empty codes through
 * ApiKeys.map and return "" otherwise.
 */
package app.weather.model2

import app.data.remote.net.weather.AirQuality2
import app.data.remote.net.weather.AqiRange
import app.data.remote.net.weather.DateInfo
import app.data.remote.net.weather.DateRecord
import app.data.remote.net.weather.DateRecordFirst
import app.data.remote.net.weather.DateRecordSecond
import app.data.remote.net.weather.FloatRangeEight
import app.data.remote.net.weather.FloatRangeFive
import app.data.remote.net.weather.FloatRangeFour
import app.data.remote.net.weather.FloatRangeOne
import app.data.remote.net.weather.FloatRangeSeven
import app.data.remote.net.weather.FloatRangeSix
import app.data.remote.net.weather.FloatRangeTwo
import app.data.remote.net.weather.FloatRangeThree
import app.data.remote.net.weather.ForecastDate
import app.data.remote.net.weather.LifeIndexes2
import app.data.remote.net.weather.SunDate
import app.data.remote.net.weather.ApiKeys
import app.data.remote.net.weather.WindRange
import com.google.gson.annotations.SerializedName

class ForecastResponse {
    @SerializedName("life_index")
    var lifeIndex: LifeIndexes2? = null

    @SerializedName("pressure")
    var pressure: List<FloatRangeSeven>? = null

    @SerializedName("temperature")
    var temperature: List<FloatRangeThree>? = null

    @SerializedName("precipitation")
    var precipitation: List<FloatRangeEight>? = null

    /**
     * Each entry carries a sky-condition code, which callers read through the text accessors
     * rather than directly.
     */
    @SerializedName("skycon")
    var skycon: List<ValueBox<String>>? = null

    @SerializedName("dswrf")
    var dswrf: List<FloatRangeTwo>? = null

    @SerializedName("skycon_20h_32h")
    var skycon2032: List<ValueBox<String>>? = null

    @SerializedName("cloudrate")
    var cloudrate: List<FloatRangeFour>? = null

    @SerializedName("astro")
    var astro: List<SunDate>? = null

    @SerializedName("air_quality")
    var airQuality: AirQuality2? = null

    @SerializedName("skycon_08h_20h")
    var skycon0820: List<ValueBox<String>>? = null

    @SerializedName("visibility")
    var visibility: List<FloatRangeFive>? = null

    @SerializedName("humidity")
    var humidity: List<FloatRangeOne>? = null

    @SerializedName("wind")
    var wind: List<WindRange>? = null

    /**
     * Stays "" when the JSON omits the field, because the no-argument constructor sets it.
     */
    @SerializedName("status")
    var status: String = ""

    /**
     * The safe call guards only a null list; get(index) still throws for an index outside 0 until
     * size, for example index 3 on a three-item list.
     */
    fun getHumidityItem(index: Int): FloatRangeOne? = humidity?.get(index)

    fun getTemperatureItem(index: Int): FloatRangeThree? = temperature?.get(index)

    /**
     * Crosses two levels, so it returns null when either airQuality or its pm25Items list is
     * missing.
     */
    fun getAirQualityItem(index: Int): FloatRangeSix? = airQuality?.pm25Items?.get(index)

    fun getCloudrateItem(index: Int): FloatRangeFour? = cloudrate?.get(index)

    /**
     * A null entry, a null value and "" all yield "" without calling ApiKeys.map.
     */
    fun getSkycon0820Text(index: Int): String {
        val value = skycon0820?.get(index)?.value
        return if (value.isNullOrEmpty()) "" else ApiKeys.map(value)
    }

    fun getMinutelyItem(index: Int): DateRecordSecond? = lifeIndex?.carWashing?.get(index)

    fun getAstroEntry(index: Int): DateRecordFirst? = lifeIndex?.comfort?.get(index)

    fun getPrecipitationItem(index: Int): FloatRangeEight? = precipitation?.get(index)

    fun getHourlyItem(index: Int): ForecastDate? = lifeIndex?.ultraviolet?.get(index)

    fun getVisibilityItem(index: Int): FloatRangeFive? = visibility?.get(index)

    fun getDswrfItem(index: Int): FloatRangeTwo? = dswrf?.get(index)

    /**
     * The elvis early return gives the same null result for a missing list as the one-line
     * accessors.
     */
    fun getLifeIndexItem(index: Int): DateRecord? {
        val dressing = lifeIndex?.dressing ?: return null
        return dressing[index]
    }

    fun getAstroItem(index: Int): SunDate? = astro?.get(index)

    fun getLifeIndexEntry(index: Int): DateInfo? = lifeIndex?.coldRisk?.get(index)

    fun getSkycon2032Text(index: Int): String {
        val value = skycon?.get(index)?.value
        return if (value.isNullOrEmpty()) "" else ApiKeys.map(value)
    }

    /**
     * Applies the same mapping as getSkycon0820Text to the skycon_20h_32h series.
     */
    fun getSkycon2032Value(index: Int): String {
        val value = skycon2032?.get(index)?.value
        return if (value.isNullOrEmpty()) "" else ApiKeys.map(value)
    }

    fun getWindItem(index: Int): WindRange? = wind?.get(index)

    fun getPressureItem(index: Int): FloatRangeSeven? = pressure?.get(index)

    /**
     * Reads from the air-quality group's aqiItems list, which is separate from the pm25Items list
     * read above.
     */
    fun getAirQualityPoint(index: Int): AqiRange? = airQuality?.aqiItems?.get(index)
}
