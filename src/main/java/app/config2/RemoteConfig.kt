/*
 * Reads string values from the map that AppConfigHolder supplies and converts them to Int, Long,
 * Float, Double, Boolean or lists, falling back to a default when a value is missing or does not
 * parse. Every typed getter goes through getString, so a null map or absent key becomes an empty
 * string, which fails parsing and yields the default. The numbered getters each fix one key, taken
 * from StringDecoder or StringDecrypt, and a default.
 */
package app.config2

import app.file.crypto.JsonHelper
import app.prefs.PrefKeys
import app.text.decrypt.StringDecrypt
import com.base.text.StringDecoder
import com.google.gson.reflect.TypeToken

// Type-safe config accessors
object RemoteConfig {
    // Get config value with type conversion

    fun getInt1(default: Int = 0) = getInt(StringDecoder.decodeBytes(byteArrayOf(), 215), default)

    fun getLong5(default: Long = 0L) = getLong(StringDecoder.decodeBytes(byteArrayOf(), 232), default)

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        // A boolean is stored as an integer where any nonzero value is true, so "2" gives true and
        // "0" false; a non-integer such as "yes" returns the default, turned into 1 or 0 and back.
        return getInt(key, if (default) 1 else 0) != 0
    }

    fun getBoolean3() = getBoolean(PrefKeys.flagKey(), true)

    fun getInt2() = getInt(StringDecrypt.decrypt2(byteArrayOf(), 32), 60)

    fun getDouble(key: String, default: Double = 0.0): Double {
        // Parsing an empty or malformed string gives null, so "1.5" yields 1.5 while a missing key
        // yields the default.
        return getString(key).toDoubleOrNull() ?: default
    }

    fun getBoolean2() = getBoolean(StringDecrypt.decrypt2(byteArrayOf(), 50), true)

    fun getLong3(default: Long = 0L) = getLong(StringDecrypt.decrypt2(byteArrayOf(), 117), default)

    fun getFloat1(default: Float = 0.0f) = getFloat(StringDecrypt.decrypt2(byteArrayOf(), 185), default)

    fun getLong(key: String, default: Long = 0L): Long {
        return getString(key).toLongOrNull() ?: default
    }

    fun getFloat2(default: Float = 1.0f) = getFloat(StringDecoder.decodeBytes(byteArrayOf(), 146), default)

    fun getInt(key: String, default: Int = 0): Int {
        return getString(key).toIntOrNull() ?: default
    }

    fun getLong4(default: Long = 0L) = getLong(StringDecrypt.decrypt2(byteArrayOf(), 246), default)

    fun getFloat(key: String, default: Float = 0f): Float {
        return getString(key).toFloatOrNull() ?: default
    }

    fun getBoolean1() = getBoolean(StringDecrypt.decrypt2(byteArrayOf(), 209), false)

    fun getLong1(default: Long = 0L) = getLong(StringDecoder.decodeBytes(byteArrayOf(), 182), default)

    /**
     * Returns 5000 milliseconds unless the stored value parses as a Long.
     */
    fun getTimeoutMillis() = getLong(StringDecoder.decodeBytes(byteArrayOf(), 25), 5000L)


    fun getLong2(default: Long = 0L) = getLong(StringDecrypt.decrypt2(byteArrayOf(), 28), default)

    fun getString(key: String): String {
        return AppConfigHolder.getConfigMap()?.get(key) ?: ""
    }

    // Lists stored as JSON arrays; null when the value is missing or empty
    fun parseStringList(key: String): List<String>? {
        val raw = getString(key)
        // A missing value and a present empty value both return null here, before any JSON
        // parsing.
        if (raw.isEmpty()) return null

        val token = object : TypeToken<List<String>>() {}
        return JsonHelper.fromJson6<List<String>>(raw, token.type)
    }

    fun getStringOrDefault(key: String, default: String = ""): String {
        // An empty stored value is returned as is; the default applies only to a null map or
        // absent key.
        return AppConfigHolder.getConfigMap()?.get(key) ?: default
    }

    fun getStringList1() = parseStringList(StringDecoder.decodeBytes(byteArrayOf(), 43))

    fun getIntList(key: String): List<Int>? {
        // Items that are not integers become 0 rather than being dropped, so ["3","x"] gives [3,
        // 0].
        return parseStringList(key)?.map { it.toIntOrNull() ?: 0 }
    }

    fun getStringList2() = parseStringList(StringDecrypt.decrypt2(byteArrayOf(), 98))

}
