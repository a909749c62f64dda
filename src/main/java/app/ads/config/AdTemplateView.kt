/*
 * Holds an ad configuration record that Gson fills from the JSON keys named in the SerializedName
 * annotations, keeping the field defaults for keys missing from the input. Two read-only flags
 * turn the integer states into booleans, and toString joins most fields into one line of text.
 */
package app.ads.config

import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import com.google.gson.annotations.SerializedName

class AdTemplateView {
    @SerializedName(value = "request_id")
    var requestId: String = ""
    @SerializedName(value = "app_id")
    var appId: String = ""
    @SerializedName(value = "apk_version")
    var apkVersion: String = ""
    /**
     * Stored in channel, although the JSON key is "cha".
     */
    @SerializedName(value = "cha")
    var channel: String = ""
    @SerializedName(value = "audit_state")
    var auditState: Int = 0

    @SerializedName(value = "shield_permission")
    var shieldPermission: Int = 0

    @SerializedName(value = "privacy_policy")
    var privacyPolicy: Int = 1
    @SerializedName(value = "privacy_policy_address")
    var privacyPolicyAddress: String = ""

    @SerializedName("modify_version")
    var modifyVersion: Int = -1

    @SerializedName("modify_time")
    var modifyTime: Long = 0

    @SerializedName("maxPerSdk")
    var maxPerSdk: Int = 28

    val isPrivacyPolicyEnabled: Boolean
        get() = privacyPolicy == 1

    val isAuditPassed: Boolean
        get() = auditState == 1

    override fun toString(): String {
        // Each label is decoded at call time by StringDecoder or StringDecrypt with its own
        // numeric argument and placed before a field. shieldPermission, modifyVersion and
        // maxPerSdk are left out, and the text ends with ")".
        return StringDecoder.decodeBytes(byteArrayOf(), 108) + requestId + StringDecoder.decodeBytes(
            byteArrayOf(),
            45
        ) + appId + StringDecrypt.decrypt2(
            byteArrayOf(),
            210
        ) + apkVersion + StringDecrypt.decrypt2(byteArrayOf(), 34) + channel + StringDecrypt.decrypt2(
            byteArrayOf(),
            213
        ) + auditState +  StringDecrypt.decrypt2(byteArrayOf(), 191) + privacyPolicy+ StringDecoder.decodeBytes(byteArrayOf(),
            227) + privacyPolicyAddress + StringDecrypt.decrypt2(byteArrayOf(), 70) + modifyTime+")"
    }

}
