/*
 * Holds one list item read from JSON keys t, n, a and v, with type defaulting to -1.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ItemEntry(
    @SerializedName("t") val type: Int = -1,
    @SerializedName("n") val name: String? = null,
    @SerializedName("a") val status: Int = 0,
    @SerializedName("v") val version: Int = 0
)
