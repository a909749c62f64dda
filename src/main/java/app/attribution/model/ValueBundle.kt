/*
 * Holds four immutable strings as a data class, so equality, hashCode and copy cover all four
 * fields, and replaces the generated toString with one built from decoded literal labels.
 */
package app.attribution.model

import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

data class ValueBundle(
    val firstValue: String,
    val secondValue: String,
    val thirdValue: String,
    val fourthValue: String
) {
    /**
     * Places each field after its own decoded label, in order from firstValue to fourthValue, and
     * ends with a closing parenthesis. Two labels come from StringDecrypt.decrypt2 and two from
     * StringDecoder.decodeBytes, and all four are decoded again on every call.
     */
    override fun toString(): String {
        return "${
            StringDecrypt.decrypt2(
                byteArrayOf(-11, 92, -51, 104, 43),
                189
            )
        }$firstValue${
            StringDecrypt.decrypt2(
                byteArrayOf(
                    -21,
                    18,
                    -14,
                    76,
                    14,
                    104,
                    -102,
                    -37,
                    -91,
                    81
                ), 172
            )
        }$secondValue${
            StringDecoder.decodeBytes(
                byteArrayOf(
                    -106,
                    90,
                    -70,
                    57,
                    -85,
                    -120,
                    -59,
                    -66,
                    124,
                    -107,
                    -40,
                    -31,
                    113,
                    -19
                ), 46
            )
        }$thirdValue${
            StringDecoder.decodeBytes(
                byteArrayOf(
                    -4,
                    -77,
                    121,
                    108,
                    -117,
                    -16,
                    -128,
                    -59,
                    55,
                    67,
                    42,
                    21,
                    -75,
                    -14
                ), 122
            )
        }$fourthValue)"
    }
}
