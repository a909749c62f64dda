/*
 * Records a labelled timestamp with enabled and pinned flags and an optional list of NetworkRoute
 * items. The flags and list can be replaced through setters, and equality and hashing cover all
 * five fields.
 */
package app.download.model2

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

data class StateRecord(
    private val label: String,
    private val timeMillis: Long,
    private var enabled: Boolean,
    private var pinned: Boolean,
    private var items: List<NetworkRoute>? = null
) {

    fun getLabelValue(): String = label

    fun getTimeMillisValue(): Long = timeMillis

    fun isEnabledFlag(): Boolean = enabled

    fun setEnabledFlag(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isPinnedFlag(): Boolean = pinned

    fun setPinnedFlag(pinned: Boolean) {
        this.pinned = pinned
    }

    fun getItemsList(): List<NetworkRoute>? = items

    /**
     * Stores the given list reference directly, and null is allowed; because items takes part in
     * equals and hashCode, replacing it changes both.
     */
    fun setItemsList(items: List<NetworkRoute>?) {
        this.items = items
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is StateRecord -> false
        label != other.label -> false
        timeMillis != other.timeMillis -> false
        enabled != other.enabled -> false
        pinned != other.pinned -> false
        // Uses the list's own equals, so records whose lists hold equal elements in the same order
        // match, and two null lists also match.
        items != other.items -> false
        else -> true
    }

    override fun hashCode(): Int {
        var hash = label.hashCode()
        hash = 31 * hash + timeMillis.hashCode()
        // booleans contribute 1 or 0
        hash = 31 * hash + (if (enabled) 1 else 0)
        hash = 31 * hash + (if (pinned) 1 else 0)
        // A null list adds 0, so when items is null this step is just 31 times the running hash.
        hash = 31 * hash + (items?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String = StringDecoder.decodeBytes(byteArrayOf(), 132) + label +
            StringDecrypt.decrypt2(byteArrayOf(), 93) + timeMillis +
            StringDecoder.decodeBytes(byteArrayOf(), 118) + enabled +
            StringDecrypt.decrypt2(byteArrayOf(), 152) + pinned +
            StringDecrypt.decrypt2(byteArrayOf(), 149) + items + ")"
}
