/*
 * Holds a mutable title and a read-only subtitle, both empty unless given.
 */
package app.download.model

import com.b.x.StringDecoder

data class Header(
    var title: String = "",
    val subtitle: String = ""
) {
    override fun toString(): String {
        return "${StringDecoder.decodeBytes(byteArrayOf(), 161)}$title${StringDecoder.decodeBytes(byteArrayOf(), 134)}$subtitle)"
    }
}
