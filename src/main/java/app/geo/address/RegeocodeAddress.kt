/*
 * Gson fills this from a JSON address object, and most fields are typed Any? so they accept any
 * JSON shape; getCityOrProvince extracts a place name from them.
 */
package app.geo.address

import com.google.gson.annotations.SerializedName

data class RegeocodeAddress(
    @SerializedName("adcode") val adcode: String,
    @SerializedName("building") val building: NameTypePair?,
    @SerializedName("businessAreas") val businessAreas: List<Any?>?,
    @SerializedName("city") val city: Any?,
    @SerializedName("citycode") val citycode: Any?,
    @SerializedName("country") val country: Any?,
    @SerializedName("district") val district: Any?,
    @SerializedName("neighborhood") val neighborhood: Any?,
    @SerializedName("province") val province: Any?,
    @SerializedName("streetNumber") val streetNumber: Any?,
    @SerializedName("towncode") val towncode: Any?,
    @SerializedName("township") val township: Any?
) {
    /**
     * City wins over province; null or non-string values, such as parsed lists, are skipped, and
     * an empty string comes back when neither is a string.
     */
    fun getCityOrProvince(): String = when {
        city is String -> city
        province is String -> province
        else -> ""
    }
}
