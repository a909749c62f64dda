/*
 * Collects string key/value pairs in an ArrayMap and joins them into one line, which
 * HeaderInterceptor encodes as header values.
 */
package app.net.headers

import androidx.collection.ArrayMap
import app.text.decrypt.StringDecrypt

class ParamMap {
    val entries: ArrayMap<String, String> = ArrayMap<String, String>()

    fun count(): Int {
        return entries.size
    }

    fun clear() {
        entries.clear()
    }

    // Empty values are not stored.
    fun put(key: String, value: String) {
        // A repeated key replaces the earlier value, but an empty value leaves any earlier value
        // in place.
        if (value.length != 0) {
            entries.put(key, value)
        }
    }

    // Joins all entries into one key/value string using the decoded separators.
    fun build(): String {
        if (entries.isEmpty()) {
            return ""
        }
        val builder = StringBuilder(0x20)
        val size = entries.size
        var i = 0
        while (i < size) {
            // The entry separator goes only between entries, never before the first or after the
            // last.
            if (i > 0) {
                builder.append(StringDecrypt.decrypt2(byteArrayOf(), 162))
            }
            // ArrayMap orders entries by key hash, not insertion order.
            builder.append(entries.keyAt(i))
            builder.append(StringDecrypt.decrypt2(byteArrayOf(), 46))
            builder.append(entries.valueAt(i))
            i++
        }
        return builder.toString()
    }
}
