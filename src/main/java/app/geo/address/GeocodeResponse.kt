/*
 * Gson fills this from a JSON reply, keeping the count and status codes as strings beside the
 * GeoAddress list.
 */
package app.geo.address

import com.google.gson.annotations.SerializedName

data class GeocodeResponse(
    @SerializedName("count") val count: String,
    @SerializedName("geocodes") val geocodes: List<GeoAddress>,
    @SerializedName("info") val info: String,
    @SerializedName("infocode") val infocode: String,
    @SerializedName("status") val status: String
)
