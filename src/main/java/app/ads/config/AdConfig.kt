/*
 * Holds an ad config whose JSON keys are named by Gson's SerializedName, with numeric settings
 * kept as strings and read through derived getters that fall back to fixed defaults when the text
 * is not an integer. The default values, the sdkType comparison strings, the toString labels and
 * the Token constants are produced at runtime by StringDecoder or StringDecrypt. ttConfig and
 * baiduConfig have private setters, so outside this class they are read-only and get their values
 * from deserialization.
 */
package app.ads.config

import app.auth.model.AuthConfig
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import com.google.gson.annotations.SerializedName

class AdConfig {

    @SerializedName(value = "code")
    var code: String = ""

    @SerializedName(value = "appid")
    var appId: String = ""

    @SerializedName(value = "appkey")
    var appKey: String = ""

    @SerializedName(value = "video_base")
    var videoBase: String = ""

    @SerializedName(value = "video_back")
    var videoBack: String = ""

    @SerializedName(value = "list_msg")
    var listMsg: String = ""

    @SerializedName(value = "related_msg")
    var relatedMsg: String = ""

    @FieldTag("s1")
    var slotOne: String = ""

    @FieldTag("t1")
    var slotTwo: String = ""

    @SerializedName(value = "sdkType")
    var sdkType: String = ""

    @SerializedName(value = "useNewsAd")
    var useNewsAd: String = StringDecoder.decodeBytes(byteArrayOf(), 110)

    @SerializedName(value = "newsFirstAd")
    var newsFirstAd: String = StringDecrypt.decrypt2(byteArrayOf(), 149)

    @SerializedName(value = "newsAdInterval")
    var newsAdInterval: String = StringDecoder.decodeBytes(byteArrayOf(), 89)

    @SerializedName(value = "newsFont")
    var newsFont: String = StringDecrypt.decrypt2(byteArrayOf(), 137)

    /**
     * Gson sets the backing field by reflection, which the private setter does not block.
     */
    @SerializedName(value = "tt")
    var ttConfig: AuthConfig.AppId? = null
        private set

    @SerializedName(value = "baidu")
    var baiduConfig: AuthConfig.AppCredentials? = null
        private set

    /**
     * Example: "2" gives 2, while "" or "x" gives the default 1; a leading minus is accepted, so
     * "-1" gives -1.
     */
    val newsFirstAdInt: Int
        get() = (newsFirstAd.toIntOrNull() ?: 1)

    /**
     * Any non-integer text gives 3; there is no range check, so 0 or a negative value passes
     * through.
     */
    val newsAdIntervalInt: Int
        get() = (newsAdInterval.toIntOrNull() ?: 3)

    val newsFontInt: Int
        get() = (newsFont.toIntOrNull() ?: 1)

    /**
     * True only when the text parses to exactly 1; "true" or an empty string gives false.
     */
    val isUseNewsAd: Boolean
        get() = (useNewsAd.toIntOrNull() ?: 0) == 1

    /**
     * Each of the three sdkType checks is an exact, case-sensitive string match, and an sdkType
     * that matches none of them leaves all three false.
     */
    val isSdkTypeOne: Boolean
        get() = sdkType == StringDecoder.decodeBytes(byteArrayOf(), 195)

    val isSdkTypeTwo: Boolean
        get() = sdkType == StringDecoder.decodeBytes(byteArrayOf(), 141)

    val isSdkTypeThree: Boolean
        get() = sdkType == StringDecoder.decodeBytes(byteArrayOf(), 98)

    /**
     * The raw field values are joined between the decoded labels exactly as stored, so empty
     * fields show up as nothing between two labels.
     */
    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 228) + sdkType +
               StringDecoder.decodeBytes(byteArrayOf(), 141) + appId +
               StringDecrypt.decrypt2(byteArrayOf(), 254) + useNewsAd +
               StringDecrypt.decrypt2(byteArrayOf(), 102) + newsFirstAd +
               StringDecrypt.decrypt2(byteArrayOf(), 12) + newsAdInterval +
               StringDecrypt.decrypt2(byteArrayOf(), 16) + newsFont + "]"
    }

    companion object {
        @JvmField
        val Token10: String = StringDecrypt.decrypt2(byteArrayOf(), 17)
        @JvmField
        val Token11: String = StringDecrypt.decrypt2(byteArrayOf(), 106)
        @JvmField
        val Token12: String = StringDecrypt.decrypt2(byteArrayOf(), 51)

        @JvmStatic
        @Deprecated(message = "no use")
        fun noOpOne() {

        }

        @JvmStatic
        @Deprecated(message = "no use")
        fun noOpTwo() {

        }

        @JvmStatic
        @Deprecated(message = "no use")
        fun noOpThree() {

        }

        @JvmStatic
        @Deprecated(message = "no use")
        fun noOpFour() {

        }

        @JvmStatic
        @Deprecated(message = "no use")
        fun noOpFive() {

        }

        @JvmStatic
        @Deprecated(message = "no use")
        fun noOpSix() {

        }

        @JvmStatic
        @Deprecated(message = "no use")
        fun noOpSeven() {

        }

        @JvmStatic
        @Deprecated(message = "no use")
        fun noOpEight() {

        }

        @JvmStatic
        @Deprecated(message = "no use")
        fun noOpNine() {

        }
    }
}
