/*
 * Thin singleton wrapper over the default MMKV instance for reading and writing string, boolean
 * and long values by key.
 */
package app.cache.storage

import com.tencent.mmkv.MMKV

/**
 * 单例
 */
object AdStyleGroup {

    /**
     * Opened lazily on first access, so MMKV must be initialized before then.
     */
    private val mmkv by lazy {
        MMKV.defaultMMKV()
    }

    fun getString(key: String): String? =
        mmkv.decodeString(key)

    fun getBoolean(key: String): Boolean =
        mmkv.decodeBool(key, false)

    /**
     * A missing key reads as -1.
     */
    fun getLong(key: String): Long =
        mmkv.decodeLong(key, -1L)

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }


    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }
}
