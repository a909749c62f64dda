/*
 * Wraps one private SharedPreferences file behind the PreferenceStore2 get and put calls, creating
 * both the file handle and a single shared editor lazily on first use. Primitive types go straight
 * to SharedPreferences, while doubles, byte arrays and JSON-converted Parcelable or Serializable
 * objects are all stored as strings through putString. Every write calls apply() at once, so each
 * put, remove or clear is queued for asynchronous commit and no separate save step is needed.
 */
package app.prefs4

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import app.file.crypto.AppContext
import app.file.crypto.JsonHelper
import app.file.crypto.SessionStore
import app.text.decrypt.StringDecrypt
import com.support.text.StringDecoder
import java.io.Serializable
import kotlin.text.Charsets

class PreferenceStore : PreferenceStore2 {

    /**
     * One editor is created on first write and reused by every put, remove and clear, so all
     * changes go through the same instance.
     */
    private val editorLazy: SharedPreferences.Editor by lazy { preferences.edit() }
    private val editor: SharedPreferences.Editor get() = editorLazy
    /**
     * The file is opened in private mode on first access using the application context from
     * AppContext.
     */
    private val prefsLazy: SharedPreferences by lazy { AppContext.getContext().getSharedPreferences(StringDecrypt.decrypt(byteArrayOf(), 60), Context.MODE_PRIVATE) }
    private val preferences: SharedPreferences get() = prefsLazy

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        var parcelable = JsonHelper.fromJson(getString(key), clazz)
        return parcelable
    }

    override fun putSerializable(key: String, value: Serializable) {
        var json: String? = JsonHelper.toJson(value)
        // A null result from JsonHelper.toJson is logged and nothing is written, so any earlier
        // value under the key stays in place.
        if (json !is String) {
            SessionStore.logger.log(StringDecoder.decode(byteArrayOf(), 17), StringDecoder.decode(byteArrayOf(), 160) + value + StringDecoder.decode(byteArrayOf(), 134))
        } else {
            putString(key, json)
        }
    }

    override fun putBytes(key: String, value: ByteArray) {
        // Stored as UTF-8 text so that getBytes can read it back
        putString(key, String(value, Charsets.UTF_8))
    }

    /**
     * Reads back the JSON written by putSerializable and converts it through JsonHelper into the
     * requested class.
     */
    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        var serializable = JsonHelper.fromJson(getString(key), clazz)
        return serializable
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // If the stored string is null, the caller's default is returned, so the result is never
        // null.
        var string: String? = preferences.getString(key, defaultValue)
        return string ?: defaultValue
    }

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun putParcelable(key: String, parcelable: Parcelable) {
        var json: String? = JsonHelper.toJson(parcelable)
        if (json !is String) {
            SessionStore.logger.log(StringDecoder.decode(byteArrayOf(), 19), StringDecrypt.decrypt(byteArrayOf(), 39) + parcelable + StringDecrypt.decrypt(byteArrayOf(), 56))
        } else {
            putString(key, json)
        }
    }

    override fun putDouble(key: String, value: Double) {
        putString(key, value.toString())
    }

    override fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    /**
     * Doubles are kept as text by putDouble, for example 3.5 becomes "3.5" and parses back to 3.5;
     * a missing, empty or unparsable value returns defaultValue.
     */
    override fun getDouble(key: String, defaultValue: Double): Double {
        var string: String = getString(key, "")
        if (string.length > 0) {
            var doubleOrNull: Double? = string.toDoubleOrNull()
            if (doubleOrNull is Double) {
                return doubleOrNull
            }
            return defaultValue
        }
        return defaultValue
    }

    /**
     * Removes every key in this preferences file, not only keys written through this class.
     */
    override fun clear() {
        editor.clear().apply()
    }

    /**
     * Returns null when the key is missing or holds an empty string, so an empty array written
     * with putBytes reads back as null.
     */
    override fun getBytes(key: String): ByteArray? {
        var bytes: ByteArray? = null
        var string: String = getString(key, "")
        if (string.length > 0) {
            bytes = string.toByteArray(Charsets.UTF_8)
        }
        return bytes
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

    companion object {

        @JvmField
        val EXPORTED_NAME: String = StringDecrypt.decrypt(byteArrayOf(), 243)
        private val INTERNAL_NAME: String = StringDecrypt.decrypt(byteArrayOf(), 237)
    }
}
