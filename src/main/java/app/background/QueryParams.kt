/*
 * Collects string pairs and joins them into one query-style string.
 */
package app.background

import androidx.collection.ArrayMap
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

internal class QueryParams {
    val params = ArrayMap<String, String>()
    
    fun size() = params.size
    
    fun clear() {
        params.clear()
    }
    
    fun add(key: String, value: String) {
        // Empty values are dropped, and a repeated key overwrites its earlier value.
        if (value.isEmpty()) return
        params[key] = value
    }
    
    fun build(): String {
        if (params.isEmpty()) return ""
        val buf = StringBuilder(32)
        val size = params.size
        // Walks the map by index, in an order that need not follow insertion; one separator goes
        // between pairs, another between key and value.
        for (i in 0 until size) {
            if (i > 0) buf.append(StringDecoder.decodeBytes(byteArrayOf(), 40))
            buf.append(params.keyAt(i))
            buf.append(StringDecrypt.decrypt2(byteArrayOf(), 48))
            buf.append(params.valueAt(i))
        }
        return buf.toString()
    }
}
