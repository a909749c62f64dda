/*
 * Routes each PreferenceStore2 read and write to the shared CacheStore.instance and keeps no state
 * of its own, so every PrefsStore object sees the same data. Primitives, strings, byte arrays and
 * Parcelables pass straight through. Serializable values are turned into JSON text by JsonHelper
 * and kept as plain strings under the same key, so for any one key putSerializable and
 * getSerializable must be used as a pair.
 */
package app.startup.prefs

import android.os.Parcelable
import app.core.storage.CacheStore
import app.file.crypto.JsonHelper
import app.prefs4.PreferenceStore2
import java.io.Serializable

/**
 * Adaptador de CacheStore → PreferenceStore2.
 * Los Serializable se guardan como texto mediante JsonHelper.
 */
class PrefsStore : PreferenceStore2 {

    override fun putInt(key: String, value: Int) {
        CacheStore.instance.putInt(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return CacheStore.instance.getParcelable(key, clazz)
    }

    /**
     * Writes only when JsonHelper yields non-empty text. A null or empty result leaves any earlier
     * value under the key untouched rather than storing an empty string.
     */
    override fun putSerializable(key: String, value: Serializable) {
        val data = JsonHelper.toJson(value)
        if (!data.isNullOrEmpty()) {
            putString(key, data)
        }
    }

    override fun putBytes(key: String, value: ByteArray) {
        CacheStore.instance.putBytes(key, value)
    }

    /**
     * Reads back the JSON text that putSerializable stored through putString and gives it to
     * JsonHelper with clazz to rebuild an object of that type.
     */
    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        val data = getString(key)
        return JsonHelper.fromJson(data, clazz)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return CacheStore.instance.getBoolean(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return CacheStore.instance.getFloat(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return CacheStore.instance.getInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return CacheStore.instance.getLong(key, defValue)
    }

    /**
     * The default is passed on to CacheStore, but the return type stays nullable, so callers still
     * need a null check.
     */
    override fun getString(key: String, defValue: String): String? {
        return CacheStore.instance.getString(key, defValue)
    }

    override fun putLong(key: String, value: Long) {
        CacheStore.instance.putLong(key, value)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        CacheStore.instance.putParcelable(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        CacheStore.instance.putDouble(key, value)
    }

    override fun putString(key: String, value: String) {
        CacheStore.instance.putString(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        CacheStore.instance.putFloat(key, value)
    }

    override fun getDouble(key: String, defValue: Double): Double {
        return CacheStore.instance.getDouble(key, defValue)
    }

    override fun clear() {
        CacheStore.instance.commit()
    }

    override fun getBytes(key: String): ByteArray? {
        return CacheStore.instance.getBytes(key)
    }

    override fun putBoolean(key: String, value: Boolean) {
        CacheStore.instance.putBoolean(key, value)
    }

    override fun remove(key: String) {
        CacheStore.instance.remove(key)
    }
}
