/*
 * Holds one theme entry as a data class, whose count receives an image resource id from
 * ThemeItemFactory, plus three texts.
 */
package app.items

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

// 主题条目：图标资源、标题、说明与标记
data class LabelRecord(
        val count: Int,
        val label: String,
        val title: String,
        val summary: String
) {
    override fun toString(): String {
        // Joins decoded separator pieces with each field in declaration order and ends with a
        // closing parenthesis.
        return StringDecrypt.decrypt2(byteArrayOf(), 145) + count + StringDecrypt.decrypt2(byteArrayOf(), 221) + label +
                StringDecrypt.decrypt2(byteArrayOf(), 103) + title + StringDecoder.decodeBytes(byteArrayOf(), 40) + summary +
                ")"
    }
}
