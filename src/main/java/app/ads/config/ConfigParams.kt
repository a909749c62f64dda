package app.ads.config

import com.google.gson.annotations.SerializedName

/** General parameters of the remote config: how long the loading page waits for an ad. */
data class ConfigParams(
    @SerializedName("timeout")
    var timeoutConfig: TimeoutConfig? = null,
) {
    data class TimeoutConfig(
        /** Seconds. */
        @SerializedName("value")
        var timeout: Long = 0L,
    )
}
