package app.geo.address

import com.google.gson.annotations.SerializedName

/** A named place of a reverse-geocoded address (a building), with its type; either may be an empty list. */
data class NameTypePair(
    @SerializedName("name") val name: Any?,
    @SerializedName("type") val type: Any?
)
