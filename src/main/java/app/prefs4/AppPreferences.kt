/*
 * Provides one process-wide PreferenceStore2 that forwards every read, write, remove and clear to
 * a backing store reached through getOrInit() of its LazyValue base. The shared instance comes
 * from a Kotlin lazy delegate, and getInstance(), instance and store all return that same object.
 * create() supplies a PreferenceStore as the backing store, and prefsStore reads or replaces the
 * held store through the base's peek() and put().
 */
package app.prefs4

import android.os.Parcelable
import app.cache.lazy.LazyValue
import app.text.decrypt.StringDecrypt
import java.io.Serializable

class AppPreferences : LazyValue<PreferenceStore2>(), PreferenceStore2 {
    companion object {
        @JvmField
        val storeName = StringDecrypt.decrypt(byteArrayOf(), 100)

        /**
         * Kotlin's lazy defaults to synchronized mode, so concurrent first calls still see one
         * AppPreferences.
         */
        private val sharedInstance: AppPreferences by lazy { AppPreferences() }

        @JvmStatic
        fun getInstance(): AppPreferences = sharedInstance

        /**
         * Renaming the Java getter to instance avoids a JVM signature clash with the getInstance()
         * function above.
         */
        @get:JvmName("instance")
        val instance: AppPreferences get() = sharedInstance

        /**
         * Typed as the interface, so callers through this property see only PreferenceStore2
         * operations.
         */
        val store: PreferenceStore2 get() = sharedInstance
    }

    var prefsStore: PreferenceStore2?
        get() = peek()
        set(value) = put(value)

    /**
     * Returns a new PreferenceStore on each call and caches nothing here.
     */
    override fun create(): PreferenceStore2 {
        return PreferenceStore()
    }

    /**
     * Each member below forwards to getOrInit(), so any call may be the one that reaches the
     * backing store first.
     */
    override fun putString(key: String, value: String) { getOrInit().putString(key, value) }
    override fun getString(key: String, defaultValue: String): String? = getOrInit().getString(key, defaultValue)
    override fun putInt(key: String, value: Int) { getOrInit().putInt(key, value) }
    override fun getInt(key: String, defaultValue: Int): Int = getOrInit().getInt(key, defaultValue)
    override fun putLong(key: String, value: Long) { getOrInit().putLong(key, value) }
    override fun getLong(key: String, defaultValue: Long): Long = getOrInit().getLong(key, defaultValue)
    override fun putFloat(key: String, value: Float) { getOrInit().putFloat(key, value) }
    override fun getFloat(key: String, defaultValue: Float): Float = getOrInit().getFloat(key, defaultValue)
    override fun putDouble(key: String, value: Double) { getOrInit().putDouble(key, value) }
    override fun getDouble(key: String, defaultValue: Double): Double = getOrInit().getDouble(key, defaultValue)
    override fun putBoolean(key: String, value: Boolean) { getOrInit().putBoolean(key, value) }
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = getOrInit().getBoolean(key, defaultValue)
    override fun putParcelable(key: String, value: Parcelable) { getOrInit().putParcelable(key, value) }
    /**
     * The class token is passed through unchanged so the backing store can return a typed T or
     * null.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = getOrInit().getParcelable(key, clazz)
    override fun putSerializable(key: String, value: Serializable) { getOrInit().putSerializable(key, value) }
    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? = getOrInit().getSerializable(key, clazz)
    override fun remove(key: String) { getOrInit().remove(key) }
    override fun clear() { getOrInit().clear() }
    override fun putBytes(key: String, value: ByteArray) { getOrInit().putBytes(key, value) }
    override fun getBytes(key: String): ByteArray? = getOrInit().getBytes(key)
}
