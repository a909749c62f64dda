/*
 * Implements ValueBase by reading and writing two timestamps and three counts in a child of the
 * shared cache store, each under its own key built from namespace and name. No value is held in
 * the object itself: getters read the store and return 0 when a key is absent, and setters write
 * through at once.
 */
package app.data.store

import app.core.storage.CacheStore
import app.core.storage.KeyValueStore
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * 基于缓存存储的计数与时间值，
 * 各属性的键由 [namespace] 与 [name] 拼接而成。
 */
class StoredValue(
    val namespace: String,
    val name: String,
) : ValueBase() {

    // 由命名空间与名称拼接出各属性的存储键
    private val keys = arrayOf(
        StringDecoder.decodeBytes(byteArrayOf(), 206) + namespace + ":" + name + StringDecoder.decodeBytes(byteArrayOf(), 146),
        StringDecoder.decodeBytes(byteArrayOf(), 115) + namespace + ":" + name + StringDecoder.decodeBytes(byteArrayOf(), 74),
        StringDecoder.decodeBytes(byteArrayOf(), 15) + namespace + ":" + name + StringDecrypt.decrypt2(byteArrayOf(), 154),
        StringDecrypt.decrypt2(byteArrayOf(), 155) + namespace + ":" + name + StringDecrypt.decrypt2(byteArrayOf(), 68),
        StringDecrypt.decrypt2(byteArrayOf(), 227) + namespace + ":" + name + StringDecoder.decodeBytes(byteArrayOf(), 4),
    )

    /**
     * All five keys of this instance are kept in this one child store.
     */
    private val store: KeyValueStore = CacheStore.sharedInstance.child(StringDecoder.decodeBytes(byteArrayOf(), 8))

    /**
     * Index mapping is keys[3] lastShownTime, keys[4] lastClickTime, keys[0] impressions, keys[1]
     * clicks and keys[2] requests, so reordering the array would make properties read each other's
     * stored values.
     */
    override var lastShownTime: Long
        get() = store.getLong(keys[3], 0L)
        set(value) {
            store.putLong(keys[3], value)
        }

    override var lastClickTime: Long
        get() = store.getLong(keys[4], 0L)
        set(value) {
            store.putLong(keys[4], value)
        }

    /**
     * Returns 0 for a pair that has never been written, so an increment starts from zero.
     */
    override var impressions: Int
        get() = store.getInt(keys[0], 0)
        set(value) {
            store.putInt(keys[0], value)
        }

    override var clicks: Int
        get() = store.getInt(keys[1], 0)
        set(value) {
            store.putInt(keys[1], value)
        }

    override var requests: Int
        get() = store.getInt(keys[2], 0)
        set(value) {
            store.putInt(keys[2], value)
        }
}
