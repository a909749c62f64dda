/*
 * Pairs a name with a value and prints both between decoded labels, ending with a closing
 * parenthesis.
 */
package app.ads.log

import com.text.codec.StringDecoder

/** Generic named-value pair */
data class NamedValue(val name: String, val value: String) {
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 233) + name + StringDecoder.decode(byteArrayOf(), 8) + value + ")"
}
