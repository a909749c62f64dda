/*
 * Gson model of air-quality readings. Each pollutant is a float that stays 0 when the key is
 * absent, while the AQI value and its text description are split by country key and stay null if
 * missing.
 */
package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class AirQuality {
    @SerializedName("description")
    var description: Description? = null

    @SerializedName("so2")
    var so2 = 0f

    @SerializedName("pm25")
    var pm25 = 0f

    @SerializedName("o3")
    var o3 = 0f

    @SerializedName("aqi")
    var aqi: CountryValue? = null

    @SerializedName("pm10")
    var pm10 = 0f

    @SerializedName("co")
    var co = 0f

    @SerializedName("no2")
    var no2 = 0f

    class CountryValue {
        @SerializedName("chn")
        var chn = 0f

        @SerializedName("usa")
        var usa = 0f
    }

    class Description {
        @SerializedName("usa")
        var usa: String = ""

        @SerializedName("chn")
        var chn: String = ""
    }
}
