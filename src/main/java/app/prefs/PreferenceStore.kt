/*
 * Wraps a single SharedPreferences file, opened once when the object is first accessed, with typed
 * get and save methods for strings, longs, ints and booleans. Each save opens its own editor,
 * writes one key and calls apply. The new value is visible to later reads in the process at once,
 * while the disk write happens in the background.
 */
package app.prefs

import android.content.SharedPreferences
import app.support2.AppUtils
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

object PreferenceStore {
    /**
     * Mode 0 is MODE_PRIVATE. The file name is decoded during initialization, so
     * AppUtils.application must be usable the first time this object is touched.
     */
    private val prefs: SharedPreferences = AppUtils.application.getSharedPreferences(
        StringDecrypt.decrypt2(byteArrayOf(37, -9, 37, -9, 58, -21, 10, -79, -39, -32, -14, 101, 58, -27, -18, -39, 10, -17, -6, -26, 10, -75, -37, -18, -14, 51, 58, -35, -101, -26, -34, -29, 6, -17, 2, -69, 49, 11, 117, 97, 53, 81, -104, -34, -122, -125), 67),
        0
    )

    @JvmField
    val defaultTag: String = StringDecoder.decodeBytes(
        byteArrayOf(
            87,
            -8,
            -86,
            -65,
            -49,
            -1,
            13,
            89,
            100,
            -33,
            68,
            -5,
            11,
            79,
            7,
            9,
            105,
            14,
            -111,
            -60,
            -35,
            -22,
            65,
            119,
            -116,
            -6,
            26,
            -6
        ), 148
    )


    fun saveString(key: String, `val`: String) {
        val edit = prefs.edit()
        edit.putString(key, `val`)
        edit.apply()
    }

    /**
     * The platform getString may return null, so the elvis operator falls back to defaultValue to
     * keep the return type non-null.
     */
    fun getString(key: String, defaultValue: String): String {
        val string = prefs.getString(key, defaultValue)
        return string ?: defaultValue
    }


    /**
     * Reading a key with a different type from the one it was stored with throws
     * ClassCastException; for example, getInt on a key written by saveLong.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return prefs.getLong(key, defaultValue)
    }

    fun saveLong(key: String, value: Long) {
        val edit = prefs.edit()
        edit.putLong(key, value)
        edit.apply()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun saveInt(key: String, value: Int) {
        val edit = prefs.edit()
        edit.putInt(key, value)
        edit.apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(key, value)
        edit.apply()
    }
}
