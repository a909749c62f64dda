package app.download.model2

import app.text.decrypt.StringDecrypt
import app.text.util.JsonUtils
import com.strings.decode.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 网络端点配置（多网络环境地址）
 *
 * EndpointUrls
 */
data class EndpointUrls(
    @SerializedName("wifi_url") val wifiUrl: String?,
    @SerializedName("3g_url") val threeGUrl: String?,
    @SerializedName("4g_url") val fourGUrl: String?,
    @SerializedName("5g_url") val fiveGUrl: String?
) {
    companion object {
        fun fromJson(jsonStr: String): EndpointUrls? {
            return JsonUtils.fromJson9(jsonStr, EndpointUrls::class.java)
        }
    }

    override fun toString(): String {
        return StringDecrypt.decrypt(byteArrayOf(), 108) + wifiUrl +
            StringDecoder.decode(byteArrayOf(), 49) + threeGUrl +
            StringDecrypt.decrypt(byteArrayOf(), 42) + fourGUrl +
            StringDecrypt.decrypt(byteArrayOf(), 90) + fiveGUrl + ")"
    }
}
