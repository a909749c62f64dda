package app.model

import app.support.JsonHelper
import com.google.gson.annotations.SerializedName

data class ListResponse(
    @SerializedName("aos") val offset: Int = 0,
    @SerializedName("acs") val count: Int = 0,
    @SerializedName("data") val entries: List<ItemEntry>? = null
) {
    companion object {
        fun parse(s: String): ListResponse? =
            JsonHelper.fromJson2(s, ListResponse::class.java)
    }
}
