/*
 * Gives the process one shared key-value store, created on first access to shared, and passes
 * every read and write on to a lazily built MmkvStore. initialize should run with a Context before
 * the store is first used, because MMKV must be set up before an instance can be opened.
 */
package app.storage.kv

import android.content.Context
import com.b.x.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * Process-wide key-value store that forwards every call to a lazily created [MmkvStore].
 */
class KeyValueStoreFacade : KeyValueStore {
    /**
     * It is built on first use and reused afterwards; Kotlin's lazy is synchronized by default.
     */
    val store: KeyValueStore by lazy { MmkvStore() }

    fun currentStore(): KeyValueStore {
        return store
    }

    override fun getString(key: String, defaultValue: String) = currentStore().getString(key, defaultValue)

    override fun putString(key: String, value: String) {
        currentStore().putString(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        currentStore().putBoolean(key, value)
    }

    companion object {
        private val instanceHolder = lazy { KeyValueStoreFacade() }

        init {
            StringDecoder.decode(byteArrayOf(), 232)
        }

        val shared: KeyValueStoreFacade
            get() = instanceHolder.value

        @JvmStatic
        fun initialize(context: Context) {
            // Initialize MMKV only while it still reports an empty value
            if (MMKV.Ili1IlIlLL().isNullOrEmpty()) {
                MMKV.initialize(context)
            }
        }

        /**
         * JvmName gives Java callers sharedInstance(), because the name getShared would clash with
         * the getter for the shared property.
         */
        @JvmStatic
        @JvmName("sharedInstance")
        fun getShared(): KeyValueStoreFacade {
            return shared
        }
    }
}
