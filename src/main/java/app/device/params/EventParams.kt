/*
 * Holds the tracking fields of one event and flattens them into a parameter map that the caller
 * supplies. Callers set the mutable fields, may add any number of extra values through putParam,
 * and then call applyParams, which writes the fixed fields first and the extras last. When
 * response or subAction is empty, it falls back to the parent bid's raw type, both when the fields
 * are applied and when they are copied.
 */
package app.device.params

import androidx.collection.ArrayMap
import app.ads.sdk.core.config.AdInfo2
import ad.bid.config.BidInfo
import ad.bid.config.BidRecord
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

// Tracking fields of one event; applyParams writes them, plus any extra values, into a parameter map.
class EventParams(
    val channel: String,
    val appId: String,
    val code: String,
    val eventName: String,
) : ParamSink {

    /**
     * Takes the channel from the ad info's adType and passes every other argument through
     * unchanged.
     */
    constructor(adInfo: AdInfo2, appId: String, code: String, eventName: String)
        : this(adInfo.adType, appId, code, eventName)

    var timestamp: Long = 0L
    var aid: String = ""
    var action: String = ""
    var subAction: String = ""
    var response: String = ""
    var referrer: String = ""
    var parent: BidInfo? = null
    var priority: Int = 100
    var paramSet: BidRecord? = null
    var flagged: Boolean = false
    /**
     * Holds extra values added through putParam; putting an existing key again replaces the
     * earlier value.
     */
    private val extras = ArrayMap<String, Any>()

    /**
     * An empty response falls back to the parent's rawType, or to "" when there is no parent. For
     * example, response "" with parent rawType "x" gives "x".
     */
    fun responseOrRaw() = response.ifEmpty { rawTypeOrEmpty() }
    fun subActionOrRaw() = subAction.ifEmpty { rawTypeOrEmpty() }

    @Deprecated("type")
    fun rawTypeOrEmpty() = parent?.rawType.orEmpty()

    /**
     * Writes each field under its key and then copies the extras in, so an extra whose key matches
     * a fixed field replaces that field. Always returns true.
     */
    override fun applyParams(ctx: MutableMap<String, Any>): Boolean {
        ctx[StringDecoder.decodeBytes(byteArrayOf(), 99)] = eventName
        ctx[StringDecoder.decodeBytes(byteArrayOf(), 49)] = responseOrRaw()
        ctx[StringDecrypt.decrypt2(byteArrayOf(), 194)] = subActionOrRaw()
        ctx[StringDecoder.decodeBytes(byteArrayOf(), 1)] = subActionOrRaw()
        ctx[StringDecoder.decodeBytes(byteArrayOf(), 92)] = eventName
        ctx[StringDecoder.decodeBytes(byteArrayOf(), 118)] = referrer
        ctx[StringDecrypt.decrypt2(byteArrayOf(), 229)] = appId
        ctx[StringDecoder.decodeBytes(byteArrayOf(), 1)] = channel
        ctx[StringDecrypt.decrypt2(byteArrayOf(), 120)] = aid
        if (extras.isNotEmpty()) ctx.putAll(extras)
        return true
    }

    /**
     * Builds a new instance from the same constructor values and carries over action, flagged,
     * timestamp, referrer, priority and extras. subAction and response are stored already
     * resolved, because the copy has no parent to fall back on.
     */
    fun copy(): EventParams {
        val copy = EventParams(channel, appId, code, eventName)
        copy.action = action
        copy.subAction = subActionOrRaw()
        copy.response = responseOrRaw()
        copy.flagged = flagged
        copy.timestamp = timestamp
        copy.referrer = referrer
        copy.priority = priority
        if (extras.isNotEmpty()) copy.extras.putAll(extras as Map<String, Any>)
        return copy
    }

    override fun putParam(key: String, value: Any) { extras[key] = value }

    /**
     * Renders the action and the code inside brackets, with a separator between them.
     */
    override fun toString() = "[" + action + StringDecoder.decodeBytes(byteArrayOf(), 170) + code + "]"

    companion object {
        @JvmStatic
        fun noOpOne() {
        }

        @JvmStatic
        fun noOpTwo() {
        }

        @JvmStatic
        fun noOpThree() {
        }

        @JvmStatic
        fun noOpFour() {
        }

        @JvmStatic
        fun noOpFive() {
        }

        @JvmStatic
        fun noOpSix() {
        }

        @JvmStatic
        fun noOpSeven() {
        }

        @Deprecated("type")
        @JvmStatic
        fun noOpEight() {
        }

        @JvmStatic
        fun noOpNine() {
        }

        @Deprecated("type")
        @JvmStatic
        fun noOpTen() {
        }
    }
}
