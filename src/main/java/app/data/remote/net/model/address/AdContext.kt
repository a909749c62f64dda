/*
 * Holds one address record mapped from JSON by Gson, keeping the location as raw text beside a
 * separate coordinate field; parseLocation turns that text into a Coordinate without storing the
 * result.
 */
package app.data.remote.net.model.address

import app.data.remote.net.geo.Coordinate
import app.data.remote.net.parse.CoordinateParser
import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any take whatever JSON shape Gson finds, so callers must check the runtime type
 * before use.
 */
data class AdContext(@SerializedName("adcode") val adcode : String
                     ,@SerializedName("city") val city : Any
                     ,@SerializedName("citycode") val citycode : String
                     ,@SerializedName("country") val country : String
                     ,@SerializedName("district") val district : Any
                     ,@SerializedName("formatted_address") val formattedAddress:Any
                     ,@SerializedName("level") val level :Any
                     ,@SerializedName("location") val location : String
                     ,@SerializedName("province") val province : Any
                     ,@SerializedName("township") val township :Any
)
{    @SerializedName("latlon")
    /**
     * Initialized to (-1.0, -1.0); parseLocation reads location and never writes this field.
     */
    var latLon: Coordinate=Coordinate(-1.0,-1.0)
    /**
     * Parses anew on every call, leaving format handling to CoordinateParser.
     */
    fun parseLocation(): Coordinate {
        return CoordinateParser.parseCoordinate(location)
    }
}
