/*
 * Groups an optional Header, a timestamp defaulting to 0 and an optional NavItem list; toString
 * nests the header's text.
 */
package app.download.model

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

data class Snapshot(
    var header: Header? = null,
    var timestamp: Long = 0,
    var items: List<NavItem>? = null
) {
    override fun toString(): String {
        return "${StringDecoder.decodeBytes(byteArrayOf(), 155)}${header}${StringDecrypt.decrypt2(byteArrayOf(), 77)}${timestamp}${StringDecoder.decodeBytes(byteArrayOf(), 154)}${items})"
    }
}
