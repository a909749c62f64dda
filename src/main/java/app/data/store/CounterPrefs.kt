/*
 * Persists per-scope counters and timestamps behind ValueBase's properties. Each key is built from
 * fixed decoded text around scope and kind, so instances with the same pair share their values.
 * Every getter falls back to 0 when the store returns its default, and each setter calls the
 * store's matching put.
 */
package app.data.store

import app.text.decrypt.StringDecrypt
import com.guard.strings.StringDecoder
import app.core.storage.CacheStore
import app.core.storage.KeyValueStore

class CounterPrefs(val scope: String, val kind: String) : ValueBase() {
    // One key per counter, each built from scope and kind
    private val keys = arrayOf(
        StringDecrypt.decrypt(byteArrayOf(), 36) + scope + ":" + kind + StringDecrypt.decrypt(byteArrayOf(), 106),
        StringDecoder.decodeBytes(byteArrayOf(), 55) + scope + ":" + kind + StringDecoder.decodeBytes(byteArrayOf(), 181),
        StringDecoder.decodeBytes(byteArrayOf(), 215) + scope + ":" + kind + StringDecoder.decodeBytes(byteArrayOf(), 158),
        StringDecrypt.decrypt(byteArrayOf(), 198) + scope + ":" + kind + StringDecrypt.decrypt(byteArrayOf(), 206),
        StringDecoder.decodeBytes(byteArrayOf(), 158) + scope + ":" + kind + StringDecoder.decodeBytes(byteArrayOf(), 252)
    )
    /**
     * All five keys live in one child store of the shared CacheStore, named by another decoded
     * string.
     */
    private val store: KeyValueStore = CacheStore.sharedInstance.child(StringDecrypt.decrypt(byteArrayOf(), 135))

    /**
     * Key indices do not follow property order (index 4 is click time, 0 is impressions), so keep
     * them matched when editing keys.
     */
    override var lastClickTime: Long
        get() = store.getLong(keys[4], 0L)
        set(v) { store.putLong(keys[4], v) }

    override var lastShownTime: Long
        get() = store.getLong(keys[3], 0L)
        set(v) { store.putLong(keys[3], v) }

    override var impressions: Int
        get() = store.getInt(keys[0], 0)
        set(v) { store.putInt(keys[0], v) }

    override var clicks: Int
        get() = store.getInt(keys[1], 0)
        set(v) { store.putInt(keys[1], v) }

    override var requests: Int
        get() = store.getInt(keys[2], 0)
        set(v) { store.putInt(keys[2], v) }
}
