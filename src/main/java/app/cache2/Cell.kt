/*
 * Holds one cell's configuration, filled by Gson through the SerializedName fields, plus run-time
 * data that Gson skips. Derived getters return satisfy only for one cell type, test the behavior
 * type against three fixed values, and build the ComparisonOperator for the operator string on
 * first use. That operator is then cached in a private field, so later changes to operator do not
 * affect it. The companion exposes fixed string constants.
 */
package app.cache2

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 单元格配置模型。
 */
class Cell {
    /** 单元格代码。 */
    @SerializedName("cell_code") var cellCode: String = ""
    /** 操作符。 */
    @SerializedName("operator") var operator: String = ""
    /** 单元格行为类型。 */
    @SerializedName("cell_behavior_type") var cellBehaviorType: String = ""
    /** 单元格类型。 */
    @SerializedName("cell_type") var cellType: String = ""

    /**
     * Threshold for stored counts: CellLoader passes when the count is at least this value, and
     * the default of 0 lets any count of zero or more pass.
     */
    @SerializedName("cell_value") var cellValue: Int = 0
    /**
     * Read through effectiveSatisfy, which returns it only when cellType matches one fixed value
     * and returns 0 otherwise.
     */
    @SerializedName("satisfy") var satisfy: Int = 0
    @SerializedName("time_frame") var timeFrame: Int = 0
    @SerializedName("ad_type") var adType: String = ""
    @SerializedName("space_id") var spaceId: String = ""

    /* Run-time only */
    @Transient var impressionUrls: List<String> = emptyList()
    @Transient var clickUrls: List<String> = emptyList()
    @Transient var callback: PageCache? = null

    /** 仅在单元格类型匹配时返回 satisfy，否则为 0 */
    val effectiveSatisfy: Int
        get() = if (cellType == StringDecoder.decode(byteArrayOf(), 158)) satisfy else 0

    /** 比较对象，按需创建 */
    private var operatorRule: ComparisonOperator? = null

    /** 获取比较对象 */
    val operatorRuleObj: ComparisonOperator
        get() = operatorRule ?: ComparisonOperator.create(operator).also { operatorRule = it }

    /** 行为类型是否属于指定的三种之一 */
    val isHandledBehavior: Boolean
        get() = cellBehaviorType == StringDecrypt.decrypt(byteArrayOf(), 96) ||
                cellBehaviorType == StringDecoder.decode(byteArrayOf(), 160) ||
                cellBehaviorType == StringDecrypt.decrypt(byteArrayOf(), 149)

    /**
     * Each constant is computed once when the class is initialised. KEY_189 and KEY_189_ALT come
     * from the same decode call with the same argument.
     */
    companion object {
        @JvmField val KEY_136: String = StringDecrypt.decrypt(byteArrayOf(), 136)
        @JvmField val KEY_141: String = StringDecrypt.decrypt(byteArrayOf(), 141)
        @JvmField val KEY_44: String = StringDecoder.decode(byteArrayOf(), 44)
        @JvmField val KEY_13: String = StringDecrypt.decrypt(byteArrayOf(), 13)
        @JvmField val KEY_189: String = StringDecoder.decode(byteArrayOf(), 189)
        @JvmField val KEY_125: String = StringDecoder.decode(byteArrayOf(), 125)
        @JvmField val KEY_82: String = StringDecoder.decode(byteArrayOf(), 82)
        @JvmField val KEY_116: String = StringDecrypt.decrypt(byteArrayOf(), 116)
        @JvmField val KEY_61: String = StringDecrypt.decrypt(byteArrayOf(), 61)
        @JvmField val KEY_50: String = StringDecrypt.decrypt(byteArrayOf(), 50)
        @JvmField val KEY_189_ALT: String = StringDecoder.decode(byteArrayOf(), 189)
        @JvmField val KEY_4: String = StringDecoder.decode(byteArrayOf(), 4)
        @JvmField val KEY_234: String = StringDecrypt.decrypt(byteArrayOf(), 234)
    }
}
