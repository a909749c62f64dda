/*
 * Describes a tile by index, name, unit and Float weight, all read-only, so equality depends on
 * these four values.
 */
package app.model.state

import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder

data class Tile(
    val index: Int,
    val name: String,
    val unit: String,
    val weight: Float
) {
    /**
     * Fields appear in declaration order, each after one helper string, with a closing parenthesis
     * at the end.
     */
    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 209) + index +
            StringDecrypt.decrypt(byteArrayOf(), 15) + name +
            StringDecoder.decodeBytes(byteArrayOf(), 111) + unit +
            StringDecrypt.decrypt(byteArrayOf(), 3) + weight + ")"
    }
}
