/*
 * Generic Gson model extending PrimaryResult with a minutely payload and keypoint text.
 */
package app.weather.model2

import com.google.gson.annotations.SerializedName

class MinutelyForecast<T : Any> : PrimaryResult<T>() {
    @SerializedName("minutely")
    var minutely: T? = null

    @SerializedName("forecast_keypoint")
    var keypoint: String = ""
}
