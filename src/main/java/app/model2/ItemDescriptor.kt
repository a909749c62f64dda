/*
 * Carries one item's kind, title and editable text fields, plus rank, label and tag set in the
 * body. Because this is a data class, only constructor parameters take part in equals, hashCode,
 * toString and copy.
 */
package app.model2

import app.text.decrypt.StringDecrypt
import com.codec.text.StringDecoder

data class ItemDescriptor(
    val kind: Int,
    val title: String,
    val subtitle: CharSequence,
    var text: CharSequence,
    var hint: CharSequence,
    var detail: CharSequence,
    var note: CharSequence,
    var extra: CharSequence,
    var footer: CharSequence,
    var flag: Boolean = true
) {
    /**
     * This is a body property, so copy() starts it at -1 instead of keeping the source value.
     */
    var rank: Int = -1
    // Default values are stored encoded and decoded on construction.
    var label: CharSequence = StringDecoder.decode(byteArrayOf(), 205)
    var tag: String = StringDecrypt.decrypt(byteArrayOf(), 178)

    companion object {
        const val VALUE_ONE = 1
        const val VALUE_TWO = 2
        const val VALUE_THREE = 3
        const val VALUE_FOUR = 4
        const val VALUE_FIVE = 5
        const val VALUE_SIX = 6
        const val VALUE_SEVEN = 7
        const val VALUE_EIGHT = 8
        const val VALUE_NINE = 9
    }
}
