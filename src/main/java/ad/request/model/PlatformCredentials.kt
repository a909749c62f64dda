/*
 * Gson-mapped platform credentials, pairing a platform name with an app id and ak.
 */
package ad.request.model

import com.google.gson.annotations.SerializedName

data class PlatformCredentials(
    @SerializedName("platform_name")
    val platformName: String,     // 平台名称
    @SerializedName("appid")
    val appId: String,            // 应用ID
    @SerializedName("ak")
    val ak: String
)
