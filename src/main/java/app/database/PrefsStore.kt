/*
 * Exposes three values kept in the app's private SharedPreferences as typed properties, each read
 * with a default of 0. The file is opened lazily from the app context on first property access, so
 * AppManager must be set up before any of these properties is read or written.
 */
package app.database

import android.content.Context
import android.content.SharedPreferences
import app.ads.log.AppManager
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object PrefsStore {
    val intKey: String = StringDecrypt.decrypt(byteArrayOf(), 48)
    val timestampKey: String = StringDecoder.decodeBytes(byteArrayOf(), 10)
    val counterKey: String = StringDecoder.decodeBytes(byteArrayOf(), 222)

    private val prefsHolder = lazy {
        AppManager.getInstance()
            .getAppContext()
            .getSharedPreferences(
                StringDecoder.decodeBytes(byteArrayOf(), 54),
                Context.MODE_PRIVATE
            )
    }

    private val prefs: SharedPreferences by prefsHolder

    var counter: Long
        get() = prefs.getLong(counterKey, 0)
        set(value) {
            // apply writes to disk in the background, so a read right after a set sees the new
            // value in memory even if it is not yet persisted.
            prefs.edit().putLong(counterKey, value).apply()
        }

    var timestamp: Long
        get() = prefs.getLong(timestampKey, 0)
        set(value) {
            prefs.edit().putLong(timestampKey, value).apply()
        }

    var intValue: Int
        get() = prefs.getInt(intKey, 0)
        set(value) {
            prefs.edit().putInt(intKey, value).apply()
        }
}
