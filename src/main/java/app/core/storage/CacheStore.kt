/*
 * Implements KeyValueStore by forwarding every call to one MmkvStore that is built on first use.
 * The companion holds a single lazily created CacheStore, exposed as instance, getSharedInstance,
 * sharedStore and preferences, so all callers share one delegate. initMmkv is separate from the
 * delegate and calls into MMKV only when its check finds nothing set up.
 */
package app.core.storage

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import app.core.common.context.AppHolder

/**
 * Facade for process-wide store access.
 */
class CacheStore : KeyValueStore {
    /**
     * Default lazy is synchronized, so concurrent first calls still build only one MmkvStore.
     */
    private val storeDelegate = lazy { MmkvStore() }

    /**
     * The first call constructs the MmkvStore, and later calls return that same object.
     */
    fun resolveStore(): KeyValueStore = storeDelegate.value

    fun getStore(): KeyValueStore = resolveStore()

    companion object {
        // This is also a synchronized lazy, so every accessor below hands out this one object.
        val instance by lazy { CacheStore() }

        /**
         * Initializes MMKV with the application context unless that has already been done.
         */
        @JvmStatic
        fun initMmkv() {
            // MMKV.IIILL11iIIL runs only when MMKV.Ili1IlIlLL() returns null or an empty string;
            // otherwise nothing happens.
            if (MMKV.Ili1IlIlLL().isNullOrEmpty()) {
                MMKV.IIILL11iIIL(AppHolder.application)
            }
        }

        @JvmStatic
        fun getSharedInstance(): CacheStore {
            return instance
        }

        val sharedInstance: CacheStore
            // Renamed for the JVM because the default getter name would clash with
            // getSharedInstance().
            @JvmName("sharedStore") get() = instance

        @JvmStatic
        fun preferences(): KeyValueStore = instance
    }

    /**
     * The delegate's result is passed through unchanged, so a non-null defValue does not rule out
     * a null return.
     */
    override fun getString(key: String, defValue: String): String? {
        return getStore().getString(key, defValue)
    }

    override fun putString(key: String, value: String) {
        getStore().putString(key, value)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return getStore().getInt(key, defValue)
    }

    override fun putInt(key: String, value: Int) {
        getStore().putInt(key, value)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return getStore().getLong(key, defValue)
    }

    override fun putLong(key: String, value: Long) {
        getStore().putLong(key, value)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return getStore().getBoolean(key, defValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        getStore().putBoolean(key, value)
    }

    override fun getDouble(key: String, defValue: Double): Double {
        return getStore().getDouble(key, defValue)
    }

    override fun putDouble(key: String, value: Double) {
        getStore().putDouble(key, value)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return getStore().getFloat(key, defValue)
    }

    override fun putFloat(key: String, value: Float) {
        getStore().putFloat(key, value)
    }

    override fun getBytes(key: String): ByteArray? {
        return getStore().getBytes(key)
    }

    override fun putBytes(key: String, value: ByteArray) {
        getStore().putBytes(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return getStore().getParcelable(key, clazz)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        getStore().putParcelable(key, value)
    }

    override fun remove(key: String) {
        getStore().remove(key)
    }

    override fun commit() {
        getStore().commit()
    }

    /**
     * Returns the delegate's child store itself, not one wrapped in CacheStore.
     */
    override fun child(subKey: String): KeyValueStore {
        return getStore().child(subKey)
    }
}
