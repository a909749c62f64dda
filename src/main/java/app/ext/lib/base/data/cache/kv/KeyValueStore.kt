package app.ext.lib.base.data.cache.kv

import app.storage.kv.KeyValueStoreFacade

/** The app's key-value store read by key: its values are those of [KeyValueStoreFacade]. */
class KeyValueStore private constructor() {
    fun getValue(key: String): Any = KeyValueStoreFacade.shared.getString(key, "")

    companion object {
        private val shared by lazy { KeyValueStore() }

        @JvmStatic
        fun getInstance(): KeyValueStore = shared
    }
}
