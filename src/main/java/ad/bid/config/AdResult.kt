/*
 * Gson-mapped bid result entry with a result marker, eCPM and lag bounds, plus checks that compare
 * the marker with decoded constants.
 */
package ad.bid.config

import com.strings.codec.StringDecoder
import com.google.gson.annotations.SerializedName

open class AdResult {

    // 结果标记
    @SerializedName("result")
    var result: String = ""

    // 此项 eCPM
    @SerializedName("ecpm")
    var ecpm: Int = 0

    // 此项最低耗时限制
    @SerializedName("min_lag")
    var minLag: Long = 0

    // 此项最高耗时限制
    @SerializedName("max_lag")
    var maxLag: Long = 0

    /**
     * Set once when the object is built, from the lag's value at that moment, narrowed from Long
     * to Int; later assignments to minLag or maxLag do not change these.
     */
    val minLagInt: Int = minLag.toInt()
    val maxLagInt: Int = maxLag.toInt()

    @Transient
    open val tag: String = ""

    fun isResultMatch(): Boolean = result == StringDecoder.decode(byteArrayOf(), 203)
    fun isAltResultMatch(): Boolean = result == StringDecoder.decode(byteArrayOf(), 49)
}
