/*
 * Generic envelope that Gson fills from a JSON reply, carrying request metadata beside a payload
 * whose type T each caller picks, with every field keeping its default when its key is absent.
 */
package app.weather.model2

import com.google.gson.annotations.SerializedName

open class ApiResponse<T> {
    @SerializedName("server_time")
    var serverTime: Long = 0

    @SerializedName("result")
    var result: T? = null

    @SerializedName("")
    var code: Int = 0

    @SerializedName("status")
    var status: String = ""

    @SerializedName("api_version")
    var apiVersion: String = ""

    @SerializedName("api_status")
    var apiStatus: String = ""

    @SerializedName("lang")
    var lang: String = ""

    @SerializedName("unit")
    var unit: String = ""

    @SerializedName("timezone")
    var timezone: String = ""

    /**
     * Defaults to two zero coordinates, so readers get a two-element array when the key is
     * missing.
     */
    @SerializedName("location")
    var location: FloatArray = floatArrayOf(0f, 0f)

}
