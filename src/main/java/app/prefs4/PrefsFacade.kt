/*
 * Gives Java and Kotlin callers one static entry point for reading and writing preference values.
 * Every method forwards straight to AppPreferences.store and adds no logic of its own. The
 * @JvmStatic marks let Java code call PrefsFacade.putInt(...) directly instead of going through
 * PrefsFacade.INSTANCE. Most getters take a caller-supplied default, while getBytes, getParcelable
 * and getSerializable take none.
 */
package app.prefs4

import android.os.Parcelable
import java.io.Serializable

object PrefsFacade {

    @JvmStatic
    fun clearAll() = AppPreferences.store.clear()

    @JvmStatic
    fun putString(key: String, value: String) = AppPreferences.store.putString(key, value)
    @JvmStatic
    fun getString(key: String, default: String) =
        AppPreferences.store.getString(key, default)
    /**
     * Routes through getString rather than the store, so any change made to getString also changes
     * what this returns.
     */
    @JvmStatic
    fun getString5(key: String, default: String) = getString(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = AppPreferences.store.putInt(key, value)
    @JvmStatic
    fun getInt(key: String, default: Int) =
        AppPreferences.store.getInt(key, default)

    @JvmStatic
    fun putBytes(key: String, value: ByteArray) = AppPreferences.store.putBytes(key, value)
    @JvmStatic
    fun getBytes(key: String) = AppPreferences.store.getBytes(key)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = AppPreferences.store.putBoolean(key, value)
    @JvmStatic
    fun getBoolean(key: String, default: Boolean) =
        AppPreferences.store.getBoolean(key, default)
    /**
     * Delegates to getBoolean, so both return the same result for the same arguments.
     */
    @JvmStatic
    fun getBoolean3(key: String, default: Boolean) = getBoolean(key, default)

    @JvmStatic
    fun putLong(key: String, value: Long) = AppPreferences.store.putLong(key, value)
    @JvmStatic
    fun getLong(key: String, default: Long) =
        AppPreferences.store.getLong(key, default)
    /**
     * Delegates to getLong, keeping the two in step.
     */
    @JvmStatic
    fun getLong3(key: String, default: Long) = getLong(key, default)

    @JvmStatic
    fun putParcelable(key: String, value: Parcelable) =
        AppPreferences.store.putParcelable(key, value)

    /**
     * The Class argument is passed on so the store can return a value typed as T, bounded to
     * Parcelable like putParcelable's input.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>) =
        AppPreferences.store.getParcelable(key, clazz)

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) =
        AppPreferences.store.putSerializable(key, value)

    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>) =
        AppPreferences.store.getSerializable(key, clazz)

    @JvmStatic
    fun putFloat(key: String, value: Float) = AppPreferences.store.putFloat(key, value)
    @JvmStatic
    fun getFloat(key: String, default: Float) =
        AppPreferences.store.getFloat(key, default)

    @JvmStatic
    fun putDouble(key: String, value: Double) = AppPreferences.store.putDouble(key, value)
    @JvmStatic
    fun getDouble(key: String, default: Double) =
        AppPreferences.store.getDouble(key, default)

    @JvmStatic
    fun remove(key: String) = AppPreferences.store.remove(key)
}
