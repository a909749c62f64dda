/*
 * Holds a string key and four more constructor values (owner, source controller, delay, flags),
 * plus mutable fields set afterwards. Only the constructor values decide equality and hashing, and
 * toString prints a subset of fields.
 */
package app.pageload.state

import androidx.lifecycle.LifecycleOwner
import app.ads.nativeview2.ViewController
import app.settings.model.PopupItem
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

data class AdHost(
    val key: String,
    var owner: LifecycleOwner? = null,
    var source: ViewController? = null,
    var delayMillis: Long = 0L,
    var flags: Int = 0,
) {
    /**
     * Label, priority, timeout, extras and attempts are ignored by equals and hashCode, so hosts
     * differing only here compare equal.
     */
    var label: String = ""
    var priority: Int = 0
    var timeout: Int = 0
    var extras: HashMap<String, String>? = null
    var attempts: Int = 0

    var state: PopupItem? = null
    var next: ViewController? = null
    var backup: ViewController? = null
    var fallback: ViewController? = null

    /**
     * Creates the map on first use, then stores name and value as values under two
     * StringDecoder-produced keys, not name mapped to value.
     */
    fun putExtra(name: String, value: String) {
        if (extras == null) {
            extras = HashMap()
        }
        extras?.put(StringDecoder.decodeBytes(byteArrayOf(), 255), name)
        extras?.put(StringDecoder.decodeBytes(byteArrayOf(), 127), value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdHost) return false

        if (key != other.key) return false
        if (owner != other.owner) return false
        if (source != other.source) return false
        if (delayMillis != other.delayMillis) return false
        if (flags != other.flags) return false

        return true
    }

    /**
     * Combines the five equals fields with multiplier 31, using 0 for a null owner or source;
     * changing them while hashed breaks lookups.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + delayMillis.hashCode()
        result = 31 * result + flags
        return result
    }

    /**
     * Shows owner and source only as true or false, omitting priority, attempts, extras, state and
     * the three spare controllers.
     */
    override fun toString(): String {
        return StringDecrypt.decrypt2(byteArrayOf(), 201) +
                "$key" +
                StringDecrypt.decrypt2(byteArrayOf(), 135) +
                "${owner != null}" +
                StringDecrypt.decrypt2(byteArrayOf(), 62) +
                "${source != null}" +
                StringDecoder.decodeBytes(byteArrayOf(), 3) +
                "$delayMillis" +
                StringDecrypt.decrypt2(byteArrayOf(), 162) +
                "$flags" +
                StringDecoder.decodeBytes(byteArrayOf(), 176) +
                "$label" +
                StringDecoder.decodeBytes(byteArrayOf(), 97) +
                "$timeout" +
                ")"
    }
}
