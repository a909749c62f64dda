/*
 * Holds a Gson-parsed weather forecast made of parallel per-step series such as temperature,
 * humidity and wind, plus an air quality series and status text. The indexed getters read element
 * i of one series and turn a null list or value into 0f, an empty string or null, so callers can
 * use one step number across series without null checks. An index beyond a list's size still
 * throws from List.get.
 */
package app.weather.model2

import app.data.remote.net.weather.AirQualitySeries
import app.data.remote.net.weather.ApiKeys
import app.data.remote.net.weather.ImageRequest
import com.google.gson.annotations.SerializedName

class WeatherDetails {

    @SerializedName("visibility")
    var visibility: List<ValueHolder<Float>>? = null

    @SerializedName("temperature")
    var temperature: List<ValueHolder<Float>>? = null

    @SerializedName("precipitation")
    var precipitation: List<ValueHolder<Float>>? = null

    @SerializedName("wind")
    var wind: List<ImageRequest>? = null

    @SerializedName("skycon")
    var skycon: List<ValueHolder<String>>? = null

    @SerializedName("serverTime")
    var serverTime: Long = 0

    @SerializedName("pressure")
    var pressure: List<ValueHolder<Float>>? = null

    @SerializedName("air_quality")
    var airQuality: AirQualitySeries? = null

    @SerializedName("dswrf")
    var dswrf: List<ValueHolder<Float>>? = null

    @SerializedName("cloudrate")
    var cloudRate: List<ValueHolder<Float>>? = null

    @SerializedName("humidity")
    var humidity: List<ValueHolder<Float>>? = null

    @SerializedName("status")
    var status: String = ""

    @SerializedName("description")
    var description: String = ""

    /**
     * Returns an empty string for a missing or empty sky code; otherwise the raw code goes through
     * ApiKeys.map and its result is returned.
     */
    fun getSkycon(i: Int): String {
        val holder = skycon?.get(i)
        val value = holder?.value
        return if (value.isNullOrEmpty()) "" else ApiKeys.map(value)
    }

    /**
     * Unlike the numeric getters, this returns the whole ImageRequest, or null when the wind list
     * is absent.
     */
    fun getWind(i: Int): ImageRequest? {
        return wind?.get(i)
    }

    /**
     * Same pattern as the getters below: a null list or null value gives 0f, so a real zero and a
     * missing reading look the same to callers.
     */
    fun getHumidity(i: Int): Float {
        val id: Float? = humidity?.get(i)?.value
        return id ?: 0f
    }

    fun getVisibility(i: Int): Float {
        val id: Float? = visibility?.get(i)?.value
        return id ?: 0f
    }

    fun getTemperature(i: Int): Float {
        val id: Float? = temperature?.get(i)?.value
        return id ?: 0f;
    }

    fun getCloudRate(i: Int): Float {
        val id: Float? = cloudRate?.get(i)?.value
        return id ?: 0f
    }

    fun getPressure(i: Int): Float {
        val id: Float? = pressure?.get(i)?.value
        return id ?: 0f
    }

    fun getPrecipitation(i: Int): Float {
        val id: Float? = precipitation?.get(i)?.value
        return id ?: 0f
    }

    fun getDswrf(i: Int): Float {
        val id: Float? = dswrf?.get(i)?.value
        return id ?: 0f
    }
}
