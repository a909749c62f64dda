/*
 * Describes one point of interest in a geocoding reply, as Gson reads it from JSON.
 */
package app.geo.address

import com.google.gson.annotations.SerializedName

/**
 * Every field except name is Any?, so Gson stores whatever JSON shape arrives (text, number, list
 * or object), and readers must check the type before use.
 */
data class PoiItem(
    @SerializedName("address")
    val address: Any?,
    @SerializedName("businessarea")
    val businessArea: Any?,
    @SerializedName("direction")
    val direction: Any?,
    @SerializedName("distance")
    val distance: Any?,
    @SerializedName("id")
    val id: Any?,
    @SerializedName("location")
    val location: Any?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("poiweight")
    val poiWeight: Any?,
    @SerializedName("tel")
    val tel: Any?,
    @SerializedName("type")
    val type: Any?
)
