/*
 * Declares a typed store of values under string keys. Each put has a matching get, the primitive
 * getters take a default value, and remove and clear delete entries.
 */
package app.prefs4

import android.os.Parcelable
import java.io.Serializable

/** A typed key-value store; [PreferenceStore] keeps it in SharedPreferences, [AppPreferences] hands on to one. */
interface PreferenceStore2 {
    fun putString(key: String, value: String)
    /**
     * The default argument lets callers omit the default, yet the declared return stays nullable.
     */
    fun getString(key: String, defaultValue: String = ""): String?
    fun putInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int
    fun putLong(key: String, value: Long)
    fun getLong(key: String, defaultValue: Long): Long
    fun putFloat(key: String, value: Float)
    fun getFloat(key: String, defaultValue: Float): Float
    fun putDouble(key: String, value: Double)
    fun getDouble(key: String, defaultValue: Double): Double
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putParcelable(key: String, value: Parcelable)
    /**
     * The class is passed because T is erased at run time.
     */
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?
    fun putSerializable(key: String, value: Serializable)
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T?
    fun putBytes(key: String, value: ByteArray)
    fun getBytes(key: String): ByteArray?
    fun remove(key: String)
    fun clear()
}
