/*
 * Records one ledger entry with a BigDecimal amount, and exposes four keys that read straight from
 * its fields for sorting, grouping and categorising.
 */
package app.model.state

import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder
import java.math.BigDecimal

data class LedgerEntry(
    val orderId: String,
    val amount: BigDecimal,
    val timestamp: Long,
    val currency: String,
    val channel: String,
    val status: String,
    val note: String
) {
    /**
     * These getters are recomputed on each read and hold no state of their own, so equals,
     * hashCode and copy ignore them and only constructor fields count.
     */
    val sortKey: Long get() = timestamp
    val groupKey: String get() = currency
    val subgroupKey: String get() = note
    val category: String get() = orderId
    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 93) + orderId +
            StringDecrypt.decrypt(byteArrayOf(), 83) + amount +
            StringDecoder.decodeBytes(byteArrayOf(), 143) + timestamp +
            StringDecoder.decodeBytes(byteArrayOf(), 182) + currency +
            StringDecoder.decodeBytes(byteArrayOf(), 63) + channel +
            StringDecoder.decodeBytes(byteArrayOf(), 143) + status +
            StringDecoder.decodeBytes(byteArrayOf(), 250) + note + ")"
    }
}
