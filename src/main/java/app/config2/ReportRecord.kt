/*
 * Holds one report record that Gson reads and writes under the short JSON names in
 * @SerializedName. Several counters and the action type start from decoded default texts. Its
 * helpers compare fields with decoded reference texts and read the action type as a number.
 */
package app.config2

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class ReportRecord(
    @SerializedName("d_model")
    var deviceModel: String? = null,
    @SerializedName("atCtr")
    var atCounter: String? = null,
    @SerializedName("atTime")
    var atTime: Long = 0,
    @SerializedName("reportCtr")
    var reportCounter: String? = StringDecoder.decodeBytes(byteArrayOf(), 170),
    @SerializedName("actType")
    var actionType: String = StringDecoder.decodeBytes(byteArrayOf(), 5),
    @SerializedName("sfCtr")
    var sfCounter: String? = StringDecrypt.decrypt2(byteArrayOf(), 248),
    @SerializedName("scit")
    var scitCode: String? = StringDecoder.decodeBytes(byteArrayOf(), 22),
    @SerializedName("modify_version")
    var modifyVersion: Int = -1
){
    fun hasDefaultReportCounter(): Boolean = reportCounter == StringDecoder.decodeBytes(byteArrayOf(), 231)
    /**
     * This is true only when both atCounter and deviceModel match their decoded texts.
     */
    fun isDefaultAt(): Boolean = atCounter == StringDecoder.decodeBytes(byteArrayOf(), 220) &&
            deviceModel == StringDecrypt.decrypt2(byteArrayOf(), 104)
    /**
     * A non-numeric or out-of-range text makes toInt throw, which gives 0. For example, "7" gives
     * 7 and "abc" gives 0.
     */
    fun toActionTypeInt(): Int = try {
            actionType.toInt()
        }catch (e: Exception) {
            0
        }
}
