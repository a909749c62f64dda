/*
 * Gson-mapped single property condition made of a compare type, a property key and a threshold,
 * all kept as strings.
 */
package strategy.callback.module

import com.strings.decode.StringDecoder
import app.text.decrypt.StringDecrypt
import com.google.gson.annotations.SerializedName

class PropRule {

    @SerializedName("prop_compare_type")
    var compareType: String = ""

    @SerializedName("prop_key")
    var propKey: String = ""

    @SerializedName("threshold")
    var threshold: String = ""

    companion object {
        @JvmField
        val retryBackoff = StringDecrypt.decrypt(byteArrayOf(), 154)
        @JvmField
        val batchSize = StringDecoder.decodeBytes(byteArrayOf(), 81)
        @JvmField
        val platformName = StringDecoder.decodeBytes(byteArrayOf(), 11)
    }
}
