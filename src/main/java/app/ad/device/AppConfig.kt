/*
 * Gson-mapped app configuration holding platform entries, ad space configs and a modify version
 * number.
 */
package app.ad.device

import ad.bid.config.AdSpaceConfig
import com.google.gson.annotations.SerializedName

class AppConfig {
    @SerializedName("platforms")
    var platforms: List<PlatformInfo> = emptyList()

    @SerializedName("spaces")
    var spaces: List<AdSpaceConfig> = emptyList()

    @SerializedName("modify_version")
    var modifyVersion: Int = 0
}
