/*
 * Models a current-conditions reading mapped by Gson from snake_case keys. Numeric fields start at
 * 0f and the wind, precipitation, air-quality and life-index objects start as fresh instances. A
 * key missing from the JSON therefore keeps its default instead of becoming null, and a 0f reading
 * cannot be told apart from an absent one.
 */
package app.weather.model2

import app.data.remote.net.weather.AirQuality
import app.data.remote.net.weather.ApiKeys
import app.data.remote.net.weather.LifeIndexes
import app.data.remote.net.weather.ReadingSet
import app.data.remote.net.weather.WindInfo
import com.google.gson.annotations.SerializedName

/**
 * 实时天气模型
 *
 */
class RealtimeWeather {

    @SerializedName("cloudrate")
    var cloudRate: Float = 0f

    @SerializedName("humidity")
    var humidity: Float = 0f

    // 体感温度
    @SerializedName("apparent_temperature")
    var apparentTemperature: Float = 0f

    @SerializedName("dswrf")
    var shortwaveFlux: Float = 0f

    @SerializedName("temperature")
    var temperature: Float = 0f

    @SerializedName("pressure")
    var pressure: Float = 0f

    @SerializedName("visibility")
    var visibility: Float = 0f

    @SerializedName("status")
    var status: String = ""

    @SerializedName("skycon")
    var skycon: String = ""

    /**
     * Nested objects are created eagerly, so callers can read their fields without null checks
     * when the key is absent.
     */
    @SerializedName("wind")
    var wind: WindInfo = WindInfo()

    @SerializedName("precipitation")
    var precipitation: ReadingSet = ReadingSet()

    @SerializedName("air_quality")
    var airQuality: AirQuality = AirQuality()

    @SerializedName("life_index")
    var lifeIndex: LifeIndexes = LifeIndexes()

    /**
     * Converts the stored skycon code into display text through ApiKeys.map, and returns whatever
     * that mapping gives for an empty or unknown code.
     */
    fun getSkyconText(): String {
        return ApiKeys.map(skycon)
    }
}
