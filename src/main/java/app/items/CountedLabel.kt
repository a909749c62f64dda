/*
 * Formats a count and a label into one string by joining decoded text pieces.
 */
package app.items

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

data class CountedLabel(val count: Int, val label: String) {
    override fun toString(): String {
        return StringDecrypt.decrypt2(byteArrayOf(), 209) + count + StringDecoder.decodeBytes(byteArrayOf(), 118) + label + ")"
    }
}
