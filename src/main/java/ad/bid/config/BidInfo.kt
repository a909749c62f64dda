/*
 * Holds one ad source's bid metadata as read by Gson, plus lazily filled caches that are not
 * serialized. cpmDecimal parses the cpm text once, and getCpmCents derives from it.
 * setCpmAndResetCache clears both, so the next reads recompute them. resolvedId and cachedJson
 * fill themselves on their first read and then keep that value. applyConfig rewrites rawType and
 * renderType from a configure type string, and compareTo orders instances by sortOrder.
 */
package ad.bid.config

import app.device.params.ParamSink
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Bidding metadata for one ad source: platform, CPM, placement id and name,
 * bidding type, render type, skip duration and sort order, plus transient
 * runtime fields that are not serialized. As a [Comparable], instances sort
 * by [sortOrder].
 */
class BidInfo : BaseAdapter(), ParamSink, Comparable<BidInfo> {
    @SerializedName("sort")
    var sortOrder: Int = 0
    @SerializedName("platform_name")
    var platformName: String = ""
        get() {
            // Only the value read back is replaced; the stored field stays empty.
            if (field == "") return StringDecoder.decodeBytes(byteArrayOf(), 71)
            return field
        }
    @SerializedName("cpm")
    var cpm: String = ""
    @SerializedName("rid_id")
    var ridId: String = ""
    @SerializedName("rit_name")
    var ritName: String = ""
    @SerializedName("rid_type")
    var rawType: String = StringDecoder.decodeBytes(byteArrayOf(), 75)
    @SerializedName("bidding_type")
    var biddingType: String = ""
    @SerializedName("render_type")
    var renderType: String = ""
    @SerializedName("skip_duration")
    var skipDuration: Int = 5

    @Transient
    var fallbackName: String = ""

    @Transient
    private var cachedCpmDecimal: BigDecimal? = null


    /**
     * Parsed on first read and then reused. If cpm is not numeric, the BigDecimal constructor
     * throws and the cache stays null, so the next read tries again.
     */
    val cpmDecimal: BigDecimal
        get() {
            if (this.cachedCpmDecimal == null) {
                // An empty cpm is replaced by a decrypted default before parsing.
                val cpmStr = if (this.cpm.isNullOrEmpty()) StringDecrypt.decrypt(byteArrayOf(), 185) else this.cpm
                this.cachedCpmDecimal = BigDecimal(cpmStr)
            }
            return this.cachedCpmDecimal!!
        }

    @Transient
    var priority: Int = 0

    @Transient
    private var cachedJsonValue: String = ""

    /**
     * Built with toJson the first time the stored text is empty, and reused after that.
     */
    val cachedJson: String
        get() {
            if (this.cachedJsonValue.isNullOrEmpty()) {
                this.cachedJsonValue = toJson(this)
            }
            return this.cachedJsonValue
        }

    @Transient
    var resolvedId: String = ""
        get() {
            // Set on first read from fallbackName, or from ridId when fallbackName is empty. After
            // that it stays fixed, because the setter is private and nothing else assigns it.
            if (field.isNullOrEmpty()) {
                field = (if (fallbackName.isNullOrEmpty()) ridId.toString() else fallbackName)
            }
            return field
        }
        private set

    @Transient
    var sessionId: String = ""
    @Transient
    var sourceId: String = ""

    // CPM multiplied by 100 and clamped at 0; -1 until first computed.
    @Transient
    private var cpmCents: Int = -1


     /**
      * The fraction is truncated, not rounded. For example, cpm "1.239" gives 123.9, which becomes
      * 123. A cpm of "-0.5" gives -50, which is clamped to 0.
      */
     fun getCpmCents(): Int {
        if (cpmCents == -1) {
            cpmCents = cpmDecimal.multiply(BigDecimal(100)).toInt()
            if (cpmCents < 0) {
                cpmCents = 0
            }
        }
        return cpmCents
    }

    /**
     * Clearing both caches makes cpmDecimal and getCpmCents reparse the new text on their next
     * read.
     */
    fun setCpmAndResetCache(cpm: String) {
        this.cpm = cpm
        this.cachedCpmDecimal = null
        this.cpmCents = -1
    }

    val isStandardBidding: Boolean
        get() = this.biddingType == StringDecrypt.decrypt(byteArrayOf(), 0)

    val isBiddingTypeAlternate: Boolean
        get() = this.biddingType == StringDecrypt.decrypt(byteArrayOf(), 218)

    /**
     * Lower sortOrder comes first. For example, 1 against 3 gives -1, and equal orders give 0.
     */
    override fun compareTo(other: BidInfo): Int {
        return sortOrder.let { lhs ->
            other.sortOrder.let { rhs -> if (lhs == rhs) 0 else if (lhs < rhs) -1 else 1 }
        }
    }


    /**
     * Applies the same rule as resolvedId, but on every call without caching, so it follows later
     * changes to fallbackName.
     */
    override fun getTag(): String {
        return if (fallbackName.isNullOrEmpty()) ridId.toString() else fallbackName
    }

    override fun putParam(key: String, value: Any) {
    }

    override fun applyParams(params: Map<String, Any>): Boolean {
        return true
    }

    /**
     * Reading resolvedId and cachedJson here fills their caches as a side effect.
     */
    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 199) + platformName + StringDecoder.decodeBytes(byteArrayOf(), 194) + resolvedId + StringDecrypt.decrypt(byteArrayOf(), 147) + cpm + StringDecoder.decodeBytes(byteArrayOf(), 143) + cachedJson + StringDecrypt.decrypt(byteArrayOf(), 253) + biddingType + StringDecrypt.decrypt(byteArrayOf(), 134) + sortOrder + "]"
    }

    companion object {
        /**
         * getInstance returns this one shared object, so any change made through it is seen by
         * every caller.
         */
        private val EMPTY = BidInfo()

        @JvmStatic
        fun toJson(bidInfo: BidInfo): String {
            return BidFormatter.displayTypeOf(bidInfo)
        }

        /**
         * Mutates and returns the same object. A type that matches no branch leaves both fields as
         * they were. Branches that set only rawType keep the current renderType.
         */
        fun applyConfig(configureType: String, info: BidInfo): BidInfo {
            when (configureType) {
                StringDecoder.decodeBytes(byteArrayOf(), 141) -> {
                    info.rawType = StringDecrypt.decrypt(byteArrayOf(), 166)
                    info.renderType = StringDecrypt.decrypt(byteArrayOf(), 149)
                }

                StringDecoder.decodeBytes(byteArrayOf(), 226) -> info.rawType = StringDecoder.decodeBytes(byteArrayOf(), 144)
                StringDecrypt.decrypt(byteArrayOf(), 183) -> {
                    info.rawType = StringDecrypt.decrypt(byteArrayOf(), 160)
                    info.renderType = StringDecoder.decodeBytes(byteArrayOf(), 213)
                }

                StringDecoder.decodeBytes(byteArrayOf(), 152) -> info.rawType = StringDecoder.decodeBytes(byteArrayOf(), 60)
                StringDecoder.decodeBytes(byteArrayOf(), 156) -> {
                    info.rawType = StringDecrypt.decrypt(byteArrayOf(), 225)
                    info.renderType = StringDecrypt.decrypt(byteArrayOf(), 202)
                }

                StringDecrypt.decrypt(byteArrayOf(), 171) -> {
                    info.rawType = StringDecoder.decodeBytes(byteArrayOf(), 242)
                    info.renderType = StringDecoder.decodeBytes(byteArrayOf(), 139)
                }
            }
            return info
        }

        @JvmStatic
        fun getInstance(): BidInfo {
            return EMPTY
        }
    }
}
