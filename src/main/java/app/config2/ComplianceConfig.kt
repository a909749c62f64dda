package app.config2

import com.google.gson.annotations.SerializedName

/** The session settings of the back end; only their version is read by the app. */
data class ComplianceConfig(
    @SerializedName("modify_version")
    var modifyVersion: Int = -1,
) {
    fun getModifyVersionValue(): Int = modifyVersion
}
