/*
 * Generic Gson model extending PrimaryResult with an hourly payload and keypoint text.
 */
package app.weather.model2

import com.google.gson.annotations.SerializedName

class HourlyForecast<T : Any> : PrimaryResult<T>() {
    @SerializedName("hourly")
    var hourly: T? = null

    @SerializedName("forecast_keypoint")
    var keypoint: String = ""
}
