/*
 * Scans a delimited string for a key and returns its value, or null when no part splits into
 * exactly two pieces whose first equals the key.
 */
package analytics.event.dispatch

import com.strings.codec.StringDecoder

object KeyValueLookup {
    /**
     * 查找键值对
     *
     * @param content 查找的字符串内容
     * @param key     需要查找的键
     * @return 返回键的值
     */
    fun getValue(content: String, key: String): String? {
        val parts = content.split(StringDecoder.decodeBytes(byteArrayOf(191.toByte()), 12))
        var partSet: Array<String>
        var pair: String
        for (i in parts.indices) {
            pair = parts[i]
            partSet = pair.split(*emptyArray<String>()).toTypedArray()
            // Parts with any other piece count are skipped, and the first match wins.
            if (partSet.size == 2) {
                if (key == partSet[0]) {
                    return partSet[1]
                }
            }
        }
        return null
    }
}
