/*
 * Holds one app's authorization settings: a fixed appKey plus a mutable code, session token, and
 * optional app id and credential objects. The nested data classes map their fields to JSON names
 * through Gson annotations. The companion supplies level constants 0 to 2 and text constants that
 * are built once, when the class loads.
 */
package app.auth.model

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.annotations.SerializedName

/** Конфиг авторизации: ключ приложения, код, сессия и опциональные appid/credentials. */
class AuthConfig(val appKey: String) {
    companion object {
        @JvmField
        val CONST_TEXT_А = StringDecrypt.decrypt2(byteArrayOf(), 57)
        @JvmField
        val CONST_TEXT_Б = StringDecoder.decodeBytes(byteArrayOf(), 161)
        const val LEVEL_NONE = 0
        const val LEVEL_ONE = 1
        const val LEVEL_TWO = 2
        @JvmField
        val CONST_TEXT_В = StringDecoder.decodeBytes(byteArrayOf(), 170)
    }
    data class AppId(@SerializedName("appid") val appId: String?) {
        override fun toString(): String {
            return StringDecrypt.decrypt2(byteArrayOf(), 58) + appId + ")"
        }
    }


    /**
     * Both fields map to the Gson names "appid" and "code"; appId may be null, but code may not.
     */
    data class AppCredentials(@SerializedName("appid") val appId: String?,
                              @SerializedName("code") val code: String) {
        override fun toString(): String {
            return StringDecoder.decodeBytes(byteArrayOf(), 205) + appId +
                    StringDecrypt.decrypt2(byteArrayOf(), 213) + code + ")"
        }
    }

    /**
     * Compares against appKey, not the appId property, using exact, case-sensitive string
     * equality.
     */
    fun matchesAppId(appId: String): Boolean {
        return this.appKey == appId
    }

    var code: String = ""

    /**
     * Each new instance starts with the result of a decoder call made during construction.
     */
    var sessionToken: String = StringDecoder.decodeBytes(byteArrayOf(), 143)

    var appId: AppId? = null

    var credentials: AppCredentials? = null
}
