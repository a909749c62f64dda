/*
 * Counts sightings of ad ids in two LRU caches of 32 entries each, chosen by type.
 */
package app.pay.handler

import androidx.collection.LruCache
import com.b.x.StringDecoder

/**
 * 两个按类型选择的计数 LRU 缓存（容量 32），按 id 累加次数
 */
class CounterCache {
    private val caches = arrayOf(
        LruCache<String, Int>(32),
        LruCache<String, Int>(32)
    )

    fun increment(type: String, adId: String): Int {
        // One type string selects cache 0; every other type shares cache 1.
        val index = if (type == StringDecoder.decodeBytes(byteArrayOf(), 233)) 0 else 1
        val cache = caches[index]
        // An evicted id starts counting again from 1.
        val cur = cache.get(adId) ?: 0
        cache.put(adId, cur + 1)
        return cur + 1
    }
}
