/*
 * Holds three strings and prints them in order, each after its own decoded label, ending with a
 * closing parenthesis; no value is checked or escaped.
 */
package app.ads.log

import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

/** Triple of string values */
data class TripleValue(val first: String, val second: String, val third: String) {
    override fun toString(): String =
        StringDecrypt.decrypt(byteArrayOf(), 136) + first +
            StringDecrypt.decrypt(byteArrayOf(), 56) + second +
            StringDecoder.decode(byteArrayOf(), 140) + third + ")"
}
