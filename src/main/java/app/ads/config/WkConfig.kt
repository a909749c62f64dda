package app.ads.config

import com.google.gson.annotations.SerializedName

/** The "wk" switch block of the remote config. */
data class WkConfig(
    @SerializedName("enable")
    var enabled: Boolean = false,
)
