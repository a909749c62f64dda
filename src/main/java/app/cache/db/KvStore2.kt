/*
 * Singleton wrapper over one private SharedPreferences file, opened from the application context
 * on first access. Getters fall back to an empty string or to the caller's default. Setters apply
 * their change asynchronously and return the value written. Booleans are stored as ints, and
 * putValue turns values that are not text into Gson JSON strings.
 */
package app.cache.db

import android.content.Context
import android.content.SharedPreferences
import app.base.AppHolder
import app.text.decrypt.StringDecrypt
import com.google.gson.Gson

object KvStore2 {
    @JvmField
    val instance: KvStore2 = this

    /**
     * AppHolder must hold the application by the first read or write, because the file opens then.
     */
    private val prefsLazy = lazy {
        AppHolder.instance.application
            .getSharedPreferences(StringDecrypt.decrypt2(byteArrayOf(), 55), Context.MODE_PRIVATE)
    }
    private val prefs: SharedPreferences get() = prefsLazy.value

    /**
     * A null from the preferences is turned into an empty string.
     */
    fun getString3(key: String): String = prefs.getString(key, "") ?: ""

    fun getInt3(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun getLong2(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    // Booleans are stored as ints (1 / 0)
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getInt(key, if (default) 1 else 0) != 0

    fun putString(key: String, value: String) = value.also { prefs.edit2 { putString(key, it) } }

    fun putInt(key: String, value: Int) = value.also { prefs.edit2 { putInt(key, it) } }

    fun putLong(key: String, value: Long) = value.also { prefs.edit2 { putLong(key, it) } }

    fun putBoolean(key: String, value: Boolean) = value.also { prefs.edit2 { putInt(key, if (it) 1 else 0) } }

    fun saveBoolean2(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * A CharSequence is stored unquoted through toString. Anything else goes through Gson, so an
     * Int 5 is stored as the string "5".
     */
    fun putValue(key: String, value: Any): String = value
        .let { if (it is CharSequence) it.toString() else gson().toJson(it) }
        .also { textValue -> prefs.edit2 { putString(key, textValue) } }

    /**
     * Returns true whether or not the key existed.
     */
    fun remove(key: String) = true.also { prefs.edit2 { remove(key) } }

    private fun gson(): Gson = AppHolder.instance.provider.gson()

    private fun SharedPreferences.edit2(block: SharedPreferences.Editor.() -> Unit) {
        // apply() writes in the background, so returning does not mean the change has reached
        // disk.
        edit().apply(block).apply()
    }
}
