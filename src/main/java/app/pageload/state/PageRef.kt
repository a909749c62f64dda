/*
 * Holds a page's id, title and url; the data class compares all three for equality.
 */
package app.pageload.state

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

data class PageRef(
    val id: String,
    val title: String,
    val url: String,
) {
    /**
     * Joins the three values between decoded separators and ends with a parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 48) +
                "$id" +
                StringDecrypt.decrypt2(byteArrayOf(), 38) +
                "$title" +
                StringDecrypt.decrypt2(byteArrayOf(), 167) +
                "$url" +
                ")"
    }
}
