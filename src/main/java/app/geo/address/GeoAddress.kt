package app.geo.address

import com.google.gson.annotations.SerializedName

/** One place that geocoding a name gives: its address parts, area code and "lng,lat" location. */
data class GeoAddress(
    @SerializedName("formatted_address") val formattedAddress: String? = null,
    @SerializedName("country") val country: Any? = null,
    @SerializedName("province") val province: Any? = null,
    @SerializedName("citycode") val cityCode: Any? = null,
    @SerializedName("city") val city: Any? = null,
    @SerializedName("district") val district: Any? = null,
    @SerializedName("adcode") val adcode: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("level") val level: String? = null
)
