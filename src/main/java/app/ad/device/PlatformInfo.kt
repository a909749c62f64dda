/*
 * Gson-mapped platform entry that turns its name, app id and key into a LookupKey.
 */
package app.ad.device

import app.device.params.LookupKey
import app.device.params.ParamKeys
import com.google.gson.annotations.SerializedName

class PlatformInfo {
    @SerializedName("platform_name")
    var platformName: String = ""

    @SerializedName("appid")
    var appId: String = ""

    @SerializedName("ak")
    var accessKey: String = ""

    /**
     * Builds the key from the name normalized by ParamKeys, paired with the app id and access key
     * exactly as stored.
     */
    fun toCredentials(): LookupKey {
        // Gson may leave the name null despite the declared type
        val normalized = ParamKeys.normalizeKey(platformName.orEmpty())
        return LookupKey(normalized, appId, accessKey)
    }
}
