package app.geo.address

import app.data.remote.net.geo.Coordinate
import app.data.remote.net.parse.CoordinateParser
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** Where the device's IP address places it: area code, city, district and the "lng,lat" location. */
data class IpLocationInfo(
    @SerializedName("adcode")
    val adCode: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("district")
    val district: String = "",
    @SerializedName("location")
    val location: String = ""
) {
    val latLng: Coordinate
        get() = CoordinateParser.parseCoordinate(location)

    /** The record as JSON, as the location cache keeps it. */
    val cacheValue: String
        get() = Gson().toJson(this)
}
