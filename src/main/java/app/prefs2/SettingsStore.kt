/*
 * Keeps typed values in one private SharedPreferences file, reached through a single lazily
 * created instance. Call init with a Context before any accessor, because every accessor goes
 * through prefs, which throws until a file is open. Each accessor builds its key on every call by
 * decoding an empty byte array with a numeric seed. It then reads with a fixed default or writes
 * through apply. Reads never return null: a missing string comes back empty, and a missing number
 * comes back as 0 or -1, depending on the accessor.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import kotlin.jvm.JvmStatic

// Accessor names end in the seed of their encoded key: read/write take their keys
// from StringDecrypt, load/save take theirs from StringDecoder.
public class SettingsStore private constructor(
) {

    /**
     * Stays null until init runs. It is set at most once, because init returns early once a file
     * is held.
     */
    private var prefsHolder: SharedPreferences? = null

    /**
     * Throws NullPointerException if read before init, so every accessor below carries that
     * precondition.
     */
    private val prefs: SharedPreferences
        get() = prefsHolder!!

    /**
     * A missing entry yields -1 here, so an unset value can be told apart from a stored 0.
     */
    fun readInt93(): Int = prefs.getInt(StringDecrypt.decrypt(byteArrayOf(), 93), -1)

    fun saveLong127(value: Long) {
        // apply changes the in-memory map at once and writes to disk in the background. A read
        // that follows sees the new value before it is persisted.
        prefs.edit().putLong(StringDecoder.decode(byteArrayOf(), 127), value).apply()
    }

    fun writeString111(value: String) {
        prefs.edit().putString(StringDecrypt.decrypt(byteArrayOf(), 111), value).apply()
    }

    /**
     * With the empty-string default, getString returns "" rather than null for a missing key, so
     * the !! does not throw in that case.
     */
    fun readString132(): String = prefs.getString(StringDecrypt.decrypt(byteArrayOf(), 132), "")!!

    fun writeString10(value: String) {
        prefs.edit().putString(StringDecrypt.decrypt(byteArrayOf(), 10), value).apply()
    }

    fun saveString182(value: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 182), value).apply()
    }

    /**
     * Long readers default to 0L, so a value that was never saved reads as zero.
     */
    fun readLong51(): Long = prefs.getLong(StringDecrypt.decrypt(byteArrayOf(), 51), 0L)

    fun readString44(): String = prefs.getString(StringDecrypt.decrypt(byteArrayOf(), 44), "")!!

    fun saveString252(value: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 252), value).apply()
    }

    fun writeString16(value: String) {
        prefs.edit().putString(StringDecrypt.decrypt(byteArrayOf(), 16), value).apply()
    }

    fun saveLong37(value: Long) {
        prefs.edit().putLong(StringDecoder.decode(byteArrayOf(), 37), value).apply()
    }

    fun loadString177(): String = prefs.getString(StringDecoder.decode(byteArrayOf(), 177), "")!!

    fun loadString83(): String = prefs.getString(StringDecoder.decode(byteArrayOf(), 83), "")!!

    fun writeString34(value: String) {
        prefs.edit().putString(StringDecrypt.decrypt(byteArrayOf(), 34), value).apply()
    }

    fun readString18(): String = prefs.getString(StringDecrypt.decrypt(byteArrayOf(), 18), "")!!

    fun loadLong24(): Long = prefs.getLong(StringDecoder.decode(byteArrayOf(), 24), 0L)

    fun readString36(): String = prefs.getString(StringDecrypt.decrypt(byteArrayOf(), 36), "")!!

    fun saveInt32(value: Int) {
        prefs.edit().putInt(StringDecoder.decode(byteArrayOf(), 32), value).apply()
    }

    fun saveInt144(value: Int) {
        prefs.edit().putInt(StringDecoder.decode(byteArrayOf(), 144), value).apply()
    }

    fun saveInt214(value: Int) {
        prefs.edit().putInt(StringDecoder.decode(byteArrayOf(), 214), value).apply()
    }

    fun loadString81(): String = prefs.getString(StringDecoder.decode(byteArrayOf(), 81), "")!!

    fun saveString140(value: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 140), value).apply()
    }

    fun saveString106(value: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 106), value).apply()
    }

    fun writeString166(value: String) {
        prefs.edit().putString(StringDecrypt.decrypt(byteArrayOf(), 166), value).apply()
    }

    fun readString93(): String = prefs.getString(StringDecrypt.decrypt(byteArrayOf(), 93), "")!!

    fun saveString190(value: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 190), value).apply()
    }

    /**
     * This is the only Int reader here that falls back to 0 rather than -1.
     */
    fun readInt89(): Int = prefs.getInt(StringDecrypt.decrypt(byteArrayOf(), 89), 0)

    fun writeString113(value: String) {
        prefs.edit().putString(StringDecrypt.decrypt(byteArrayOf(), 113), value).apply()
    }

    /**
     * Makes the same StringDecoder.decode call as saveString190 to build its key.
     */
    fun loadString190(): String = prefs.getString(StringDecoder.decode(byteArrayOf(), 190), "")!!

    fun init(context: Context) {
        // Repeated calls keep the first file, so any later Context is ignored.
        if (prefsHolder != null) return

        // The file name is the package name followed by a decrypted suffix. MODE_PRIVATE keeps the
        // file readable only by this app.
        prefsHolder = context.getSharedPreferences(
            context.packageName + StringDecrypt.decrypt(byteArrayOf(), 85),
            Context.MODE_PRIVATE
        )
    }

    fun writeString64(value: String) {
        prefs.edit().putString(StringDecrypt.decrypt(byteArrayOf(), 64), value).apply()
    }

    fun saveLong87(value: Long) {
        prefs.edit().putLong(StringDecoder.decode(byteArrayOf(), 87), value).apply()
    }

    fun readInt183(): Int = prefs.getInt(StringDecrypt.decrypt(byteArrayOf(), 183), -1)

    fun loadString67(): String = prefs.getString(StringDecoder.decode(byteArrayOf(), 67), "")!!

    fun writeString101(value: String) {
        prefs.edit().putString(StringDecrypt.decrypt(byteArrayOf(), 101), value).apply()
    }

    fun readString65(): String = prefs.getString(StringDecrypt.decrypt(byteArrayOf(), 65), "")!!

    fun loadString96(): String = prefs.getString(StringDecoder.decode(byteArrayOf(), 96), "")!!

    fun saveString208(value: String) {
        prefs.edit().putString(StringDecoder.decode(byteArrayOf(), 208), value).apply()
    }

    fun writeInt139(value: Int) {
        prefs.edit().putInt(StringDecrypt.decrypt(byteArrayOf(), 139), value).apply()
    }

    fun loadLong35(): Long = prefs.getLong(StringDecoder.decode(byteArrayOf(), 35), 0L)

    fun writeString252(value: String) {
        prefs.edit().putString(StringDecrypt.decrypt(byteArrayOf(), 252), value).apply()
    }

    fun readString239(): String = prefs.getString(StringDecrypt.decrypt(byteArrayOf(), 239), "")!!

    fun readString63(): String = prefs.getString(StringDecrypt.decrypt(byteArrayOf(), 63), "")!!

    /**
     * As with readInt93 and readInt183, an unset entry reads as -1.
     */
    fun loadInt14(): Int = prefs.getInt(StringDecoder.decode(byteArrayOf(), 14), -1)

    fun readString143(): String = prefs.getString(StringDecrypt.decrypt(byteArrayOf(), 143), "")!!

    public companion object {
        /**
         * lazy runs in synchronized mode by default, so only one instance is built even when
         * several threads call getInstance first.
         */
        private val lazyHolder = lazy {
            SettingsStore()
        }

        @JvmStatic
        public fun getInstance(): SettingsStore {
            return lazyHolder.value
        }
    }
}
