/*
 * Pairs a code with a Double value, and toString renders both between strings produced by helper
 * calls.
 */
package app.model.state

import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder

data class Price(
    val code: String,
    val value: Double
) {
    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 95) + code +
            StringDecrypt.decrypt(byteArrayOf(), 60) + value + ")"
    }
}
