package app.config2

import com.google.gson.annotations.SerializedName

/** The user rules of the back end; only their version is read by the app. */
data class RuleConfig(
    @SerializedName("modify_version")
    var modifyVersion: Int = -1,
)
