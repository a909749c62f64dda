package app.ads.config

import com.google.gson.annotations.SerializedName

/** The resource list of the remote config. */
data class ResourceListHolder(
    @SerializedName("items")
    var items: List<String>? = null,
)
