/*
 * Wraps a private SharedPreferences file named after the package plus a decoded suffix, opened on
 * first use, and stores booleans as ints.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import com.b.x.StringDecoder

class PrefsStore(private val context: Context) {

    private val prefsLazy = lazy {
        val packageName = context.packageName
        context.getSharedPreferences(packageName + StringDecoder.decr(byteArrayOf(), 155), Context.MODE_PRIVATE)
    }

    private val prefs: SharedPreferences get() = prefsLazy.value

    fun contains2(key: String): Boolean = prefs.contains(key)

    // Booleans are kept as ints: 1 for true, 0 for false.
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        // Any nonzero stored int reads as true; a key holding a non-int value makes getInt throw
        // ClassCastException.
        return prefs.getInt(key, if (defValue) 1 else 0) != 0
    }

    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk later, so a following getBoolean sees
        // the new value.
        prefs.edit().putInt(key, if (value) 1 else 0).apply()
    }
}
