package app.framework.android.common.base.storage.prefs

import app.storage.kv.KeyValueStoreFacade

/** The app's key-value store by key, over [KeyValueStoreFacade]: flags as booleans, the rest as text. */
class KeyValueStore private constructor() {
    fun put(key: String, value: Any) {
        if (value is Boolean) KeyValueStoreFacade.shared.putBoolean(key, value)
        else KeyValueStoreFacade.shared.putString(key, value.toString())
    }

    companion object {
        private val shared by lazy { KeyValueStore() }

        @JvmStatic
        fun getInstance(): KeyValueStore = shared
    }
}
