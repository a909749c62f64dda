/*
 * An immutable-looking parcelable record of one scanned entry by ssid, bssid, signal level and
 * capability text, plus two mutable flags, connected and saved. Every derived property is
 * recomputed on each access from these fields. signalLevel buckets level into a rank constant, and
 * signalLabel maps that rank to text. securityType and capabilityLabel test capabilities for
 * decoded substrings, and isSecured depends on securityType's codes.
 */
package app.player.state

import android.os.Parcelable
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdContext(
    val ssid: String,
    val bssid: String,
    val level: Int,
    var connected: Boolean = false,
    var saved: Boolean = false,
    val capabilities: String
) : Parcelable {

    /**
     * Lower rank means a stronger signal: EXCELLENT is 1, GOOD 2, FAIR 3, WEAK 4 and POOR 5, so
     * the declaration order here is not the rank order.
     */
    companion object {
        const val LEVEL_EXCELLENT = 1
        const val LEVEL_FAIR = 3
        const val LEVEL_GOOD = 2
        const val LEVEL_POOR = 5
        const val LEVEL_WEAK = 4
    }

    val securityType: Int
        get() = when {
            // The first matching test wins, so a capabilities string that matches both of the
            // first two tests yields 2.
            StringDecoder.decode(byteArrayOf(), 164) in capabilities -> 2
            StringDecrypt.decode(byteArrayOf(), 255) in capabilities -> 4
            // Yields 1 only when this substring is absent; isSecured treats 1 as unsecured.
            StringDecoder.decode(byteArrayOf(), 69) !in capabilities -> 1
            else -> 3
        }

    val signalLevel: Int
        get() = when {
            // The comparisons are strict, so -70 becomes GOOD and -100 becomes POOR; for example,
            // -85 fails the first two tests and gives FAIR.
            level > -70 -> LEVEL_EXCELLENT
            level > -80 -> LEVEL_GOOD
            level > -90 -> LEVEL_FAIR
            level > -100 -> LEVEL_WEAK
            else -> LEVEL_POOR
        }

    val signalLabel: String
        get() = when (signalLevel) {
            LEVEL_EXCELLENT -> StringDecoder.decode(byteArrayOf(), 158)
            LEVEL_GOOD -> StringDecrypt.decode(byteArrayOf(), 132)
            LEVEL_FAIR -> StringDecrypt.decode(byteArrayOf(), 60)
            LEVEL_WEAK -> StringDecoder.decode(byteArrayOf(), 14)
            else -> StringDecrypt.decode(byteArrayOf(), 225)
        }

    val capabilityLabel: String
        get() = buildString {
            if (StringDecoder.decode(byteArrayOf(), 141) in capabilities) {
                append(StringDecrypt.decode(byteArrayOf(), 52))
            }
            if (StringDecoder.decode(byteArrayOf(), 38) in capabilities) {
                // The separator is added only after an earlier part, so the label never starts
                // with one and stays empty when no test matches.
                if (isNotEmpty()) append(StringDecrypt.decode(byteArrayOf(), 74))
                append(StringDecoder.decode(byteArrayOf(), 18))
            }
            if (StringDecoder.decode(byteArrayOf(), 244) in capabilities) {
                if (isNotEmpty()) append(StringDecrypt.decode(byteArrayOf(), 210))
                append(StringDecoder.decode(byteArrayOf(), 4))
            }
        }

    val isSecured: Boolean
        get() = securityType != 1

    override fun toString(): String {
        return StringDecrypt.decode(byteArrayOf(), 31) + ssid +
            StringDecrypt.decode(byteArrayOf(), 166) + bssid +
            StringDecrypt.decode(byteArrayOf(), 73) + level +
            StringDecoder.decode(byteArrayOf(), 131) + connected +
            StringDecrypt.decode(byteArrayOf(), 149) + saved +
            StringDecrypt.decode(byteArrayOf(), 99) + capabilities +
            ")"
    }
}
