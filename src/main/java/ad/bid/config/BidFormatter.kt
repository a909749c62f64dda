/*
 * Turns bid info into type strings. rawTypeOf returns the raw type, and displayTypeOf maps four
 * raw type values to display values (two of them also depend on render type) and passes any other
 * raw type through. defaultIfBlank puts a fixed value in place of null or empty input. Every
 * compared and returned constant comes from a StringDecrypt or StringDecoder call, not from a
 * literal.
 */
package ad.bid.config

import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder

object BidFormatter {

    @Deprecated(message = "legacy")
    fun passThrough(amount: String): String = amount

    /**
     * Only null or zero length counts as blank here, so a string of spaces is returned as it is.
     */
    fun defaultIfBlank(s: String?): String = if (s.isNullOrEmpty()) StringDecrypt.decrypt2(byteArrayOf(), 247) else s

    fun rawTypeOf(info: BidInfo?): String = info?.rawType ?: ""

    fun displayTypeOf(info: BidInfo?): String {
        // A null info returns an empty string before any branch constant is computed.
        val rawType = info?.rawType ?: return ""
        // Branches are compared with equals in order, and the first match wins; the two middle
        // cases then pick between two results by comparing renderType.
        return when (rawType) {
            StringDecrypt.decrypt2(byteArrayOf(), 60) -> StringDecoder.decodeBytes(byteArrayOf(), 45)
            StringDecoder.decodeBytes(byteArrayOf(), 145) -> StringDecrypt.decrypt2(byteArrayOf(), 107)
            StringDecoder.decodeBytes(byteArrayOf(), 186) -> {
                if (info.renderType == StringDecoder.decodeBytes(byteArrayOf(), 183)) StringDecoder.decodeBytes(
                    byteArrayOf(),
                    226
                )
                else StringDecoder.decodeBytes(byteArrayOf(), 56)
            }

            StringDecrypt.decrypt2(byteArrayOf(), 0) -> {
                if (info.renderType == StringDecoder.decodeBytes(byteArrayOf(), 153)) StringDecrypt.decrypt2(
                    byteArrayOf(),
                    41
                )
                else StringDecrypt.decrypt2(byteArrayOf(), 86)
            }

            else -> info.rawType
        }
    }
}
