package app.storage.kv

/** The string and flag store that [MmkvStore] and [KeyValueStoreFacade] share. */
interface KeyValueStore {
    fun getString(key: String, defaultValue: String): String

    fun putString(key: String, value: String)

    fun putBoolean(key: String, value: Boolean)
}
