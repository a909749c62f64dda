/*
 * Stores values of any non-null type under string keys in an ArrayMap. Each typed getter hands off
 * to one generic lookup that takes a default from the caller. clone builds a second store holding
 * the same entries.
 */
package app.bundle.store

import android.os.Parcelable
import android.util.ArrayMap
import java.io.Serializable

class Bundle2 : Cloneable  {

    /**
     * Values can never be null because putObject takes Any, so a null from a lookup only ever
     * means the key is absent.
     */
    private var map = ArrayMap<String, Any>()

    constructor()

    /**
     * Presizes the map for the expected entry count so it does not regrow while being filled.
     */
    constructor(capacity: Int) {
        this.map = ArrayMap(capacity)
    }

    fun size(): Int = map.size

    fun getString(key: String, defaultValue: String? = null): String? {
        return getOrDefault(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean? = null): Boolean? {
        return getOrDefault(key, defaultValue)
    }

    fun getCharacter(key: String, defaultValue: Char? = null): Char? {
        return getOrDefault(key, defaultValue)
    }

    fun getShort(key: String, defaultValue: Short? = null): Short? {
        return getOrDefault(key, defaultValue)
    }

    fun getInteger(key: String, defaultValue: Int? = null): Int? {
        return getOrDefault(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long? = null): Long? {
        return getOrDefault(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float? = null): Float? {
        return getOrDefault(key, defaultValue)
    }

    fun getDouble(key: String, defaultValue: Double? = null): Double? {
        return getOrDefault(key, defaultValue)
    }

    fun getSerializable(key: String, defaultValue: Serializable? = null): Serializable? {
        return getOrDefault(key, defaultValue)
    }

    fun getByte(key: String, defaultValue: Byte? = null): Byte? {
        return getOrDefault(key, defaultValue)
    }

    fun getCharSequence(key: String, defaultValue: CharSequence? = null): CharSequence? {
        return getOrDefault(key, defaultValue)
    }

    fun getParcelable(key: String, defaultValue: Parcelable? = null): Parcelable? {
        return getOrDefault(key, defaultValue)
    }

    fun putObject(key: String, value: Any) {
        map.put(key, value)
    }

    // Returns the stored value cast to T, or the default when the key is absent.
    @Suppress("UNCHECKED_CAST")
    fun <T> getOrDefault(key: String, defaultValue: T): T {
        // T is erased, so this cast checks nothing at runtime. For example, getString on a key
        // holding an Int passes through here and then throws ClassCastException inside getString,
        // where the result is returned as String.
        return map[key]?.let {
            if (map.containsKey(key)) {
                it as? T
            } else {
                defaultValue
            }
        } ?: defaultValue
    }

    override fun clone(): Bundle2 {
        // The copy is shallow: each value reference is shared, so changing a stored mutable object
        // shows through both bundles.
        val bundle = Bundle2(size())
        for (entry in map) {
            bundle.putObject(entry.key, entry.value)
        }
        return bundle
    }

}
