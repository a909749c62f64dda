/*
 * Hands out one StoredValue and one CounterPrefs per namespace/name pair, so callers reuse the
 * same object. Both lookups build a "namespace:name" key, cached by an integer hash. They then do
 * an unlocked read, and on a miss a locked getOrPut that creates and stores the object.
 */
package app.data.store

import androidx.collection.ArrayMap
import androidx.collection.SparseArrayCompat

/** 存储代理对象的注册 */
object StoredValueRegistry {

    // 代理池：以 "ns:name" 为键避免重复创建
    private val entriesByKey = ArrayMap<String, ValueBase>()

    // 处理器池：以同样的键存放 CounterPrefs
    private val handlersByKey = ArrayMap<String, ValueBase>()

    // 按整数哈希缓存已拼接的 "ns:name" 键
    private val hashKeys = SparseArrayCompat<String>(64)

    /**
     * For namespace "a" (hashCode 97) and name "b" (hashCode 98), ident = 97 + 98 * 31 = 3135, and
     * "a:b" is cached under it.
     */
    private fun buildKey(namespace: String, name: String): String {
        val ident = namespace.hashCode() + name.hashCode() * 31
        // An empty cached string counts as a miss, so the key is rebuilt and stored again.
        return hashKeys.get(ident)?.takeIf { it.isNotEmpty() } ?: run {
            val stored = "$namespace:$name"
            hashKeys.put(ident, stored)
            stored
        }
    }

    fun getOrCreate(namespace: String, name: String): ValueBase {
        val key = buildKey(namespace, name)
        // 未命中时在锁内再查一次，再创建并存入
        entriesByKey[key]?.let { return it }
        return synchronized(entriesByKey) {
            entriesByKey.getOrPut(key) { StoredValue(namespace, name) }
        }
    }

    /**
     * Returns a CounterPrefs, a separate object from the StoredValue for the same pair, kept in
     * its own map.
     */
    fun getOrCreateHandler(namespace: String, name: String): ValueBase {
        val key = buildKey(namespace, name)
        // 与 getOrCreate 相同：未命中时在锁内再查一次后创建
        handlersByKey[key]?.let { return it }
        return synchronized(handlersByKey) {
            handlersByKey.getOrPut(key) { CounterPrefs(namespace, name) }
        }
    }
}
