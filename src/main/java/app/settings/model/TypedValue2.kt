/*
 * Pairs a value of any type with a load event and an optional name that defaults to empty.
 */
package app.settings.model

import app.pageload.state.LoadEvent
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

data class TypedValue2<T>(
    val value: T,
    val kind: LoadEvent,
    val name: String = ""
) {
    /**
     * Concatenates decoded labels with value, kind and name, then a closing parenthesis.
     */
    override fun toString(): String {
        return StringDecrypt.decrypt2(byteArrayOf(), 155) + value +
                StringDecoder.decodeBytes(byteArrayOf(), 162) + kind +
                StringDecoder.decodeBytes(byteArrayOf(), 233) + name + ")"
    }
}
