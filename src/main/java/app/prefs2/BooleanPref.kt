/*
 * Wraps one boolean entry of PrefsStore under key, reading false when it is unset.
 */
package app.prefs2

class BooleanPref(val key: String, private val store: PrefsStore) {
    var value: Boolean
        get() = store.getBoolean(key,false)
        set(value) = store.putBoolean(key,value)

    val isDisabled
        get() = !value

    fun enable() { value = true }

    fun disable() { value = false }
}
