/*
 * Pairs a count, 100 by default, with an optional Snapshot shown through its toString.
 */
package app.download.model

import com.b.x.StringDecoder

data class Record(
    var count: Int = 100,
    var snapshot: Snapshot? = null
) {
    override fun toString(): String {
        return "${StringDecoder.decodeBytes(byteArrayOf(), 132)}$count${StringDecoder.decodeBytes(byteArrayOf(), 209)}$snapshot)"
    }
}
