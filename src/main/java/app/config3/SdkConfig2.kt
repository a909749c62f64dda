/*
 * Holds one process-wide SDK configuration object, created lazily on first access to instance. It
 * keeps flags, per-key timeouts, three key lists, store listeners, entry filters and two LiveData
 * holders. Setters and add methods return the same object, so calls can be chained. getEntry and
 * getBooleanValue read whatever ItemTable the store LiveData currently holds, so they give null or
 * false until a Slot with a table is set there.
 */
package app.config3

import androidx.lifecycle.MutableLiveData
import app.download.model.Predicate
import app.download.model.ResultCallback
import app.download.model.Slot
import app.pageload.state.ItemTable
import app.pageload.state.PageLoad
import app.pageload.state.PageRef
import app.settings.model.SettingsEntry
import app.settings.model.TypedValue2
import com.text.codec.StringDecoder

class SdkConfig2 private constructor() {

    companion object {
        /**
         * The lazy delegate builds the object on first read; Kotlin's default lazy mode is
         * synchronized, so concurrent first reads still get one instance.
         */
        private val instanceHolder: app.config3.SdkConfig2 by lazy { app.config3.SdkConfig2() }

        @JvmStatic
        @get:JvmName("getInstance")
        val instance: app.config3.SdkConfig2
            get() = app.config3.SdkConfig2.Companion.instanceHolder

        @JvmField
        val ENCODED_CONSTANT: String = StringDecoder.decodeBytes(
            byteArrayOf(),
            0xA0
        )
        /**
         * Returned by getDefaultTimeout for every entry, unlike FALLBACK_TIMEOUT_MS, which
         * getTimeoutFor uses only for keys never set.
         */
        const val DEFAULT_TIMEOUT_MS: Long = 60_000L
        const val FALLBACK_TIMEOUT_MS: Long = 5_000L
    }

    private val storeListeners = mutableListOf<ResultCallback<TypedValue2<PageLoad>>>()
    private val entryFilters = mutableListOf<Predicate<PageRef, Boolean>>()
    /**
     * Setting the same key again overwrites the earlier timeout.
     */
    private val timeoutByKey: MutableMap<String, Long> = mutableMapOf()
    private val storeLiveData = MutableLiveData<Slot<ItemTable>?>()
    private val entryLiveData = MutableLiveData<Slot<SettingsEntry>>()
    /**
     * The three key lists keep duplicates, so adding a key twice stores it twice.
     */
    private val includedKeys = mutableListOf<String>()
    private val excludedKeys = mutableListOf<String>()
    private val ignoredKeys = mutableListOf<String>()

    /** @deprecated use [OpeManager.getInstance().debug] */
    @Deprecated("use [OpeManager.getInstance().debug]")
    private var debugFlag: Boolean = false

    private var enabled: Boolean = false
    private var loggingEnabled: Boolean = false

    fun setEnabled(value: Boolean): app.config3.SdkConfig2 {
        enabled = value
        return this
    }

    fun setLoggingEnabled(value: Boolean): app.config3.SdkConfig2 {
        loggingEnabled = value
        return this
    }

    fun setTimeoutFor(key: String, timeoutMs: Long): app.config3.SdkConfig2 {
        timeoutByKey[key] = timeoutMs
        return this
    }

    /**
     * Example: after setTimeoutFor("a", 2000), getTimeoutFor("a") gives 2000 and
     * getTimeoutFor("b") gives 5000.
     */
    fun getTimeoutFor(key: String): Long {
        return timeoutByKey[key] ?: FALLBACK_TIMEOUT_MS
    }

    fun includeKey(key: String): app.config3.SdkConfig2 {
        includedKeys.add(key)
        return this
    }

    fun excludeKey(key: String): app.config3.SdkConfig2 {
        excludedKeys.add(key)
        return this
    }

    fun ignoreKey(key: String): app.config3.SdkConfig2 {
        ignoredKeys.add(key)
        return this
    }

    fun addStoreListener(listener: ResultCallback<TypedValue2<PageLoad>>): app.config3.SdkConfig2 {
        storeListeners.add(listener)
        return this
    }

    /**
     * MutableList.remove drops only the first equal element, so a listener added twice stays
     * registered once after one call.
     */
    fun removeStoreListener(listener: ResultCallback<TypedValue2<PageLoad>>) {
        storeListeners.remove(listener)
    }

    fun addEntryFilter(predicate: Predicate<PageRef, Boolean>): app.config3.SdkConfig2 {
        entryFilters.add(predicate)
        return this
    }

    fun removeEntryFilter(predicate: Predicate<PageRef, Boolean>) {
        entryFilters.remove(predicate)
    }

    /**
     * Null when the store LiveData has no Slot or the Slot holds no table; otherwise findItem is
     * called with the key and 0.
     */
    fun getEntry(key: String): PageRef? {
        val store = getCurrentStore()
        return store?.findItem(key, 0)
    }

    fun getBooleanValue(key: String): Boolean {
        val store = getCurrentStore()
        // A missing store gives false rather than null.
        return store?.isPrimaryAt(key, 0) ?: false
    }

    /**
     * Reads the LiveData value directly, so a postValue not yet dispatched to the main thread is
     * not seen.
     */
    fun getCurrentEntry(): SettingsEntry? = entryLiveData.value?.value

    fun getCurrentStore(): ItemTable? = storeLiveData.value?.value

    /**
     * Returns the backing mutable list itself, so callers see later adds and removes.
     */
    fun getStoreListeners(): List<ResultCallback<TypedValue2<PageLoad>>> = storeListeners

    fun getEntryFilters(): List<Predicate<PageRef, Boolean>> = entryFilters

    fun getStoreLiveData(): MutableLiveData<Slot<ItemTable>?> = storeLiveData

    fun getEntryLiveData(): MutableLiveData<Slot<SettingsEntry>> = entryLiveData

    fun getIncludedKeys(): List<String> = includedKeys

    fun getExcludedKeys(): List<String> = excludedKeys

    fun getIgnoredKeys(): List<String> = ignoredKeys

    /**
     * The entry argument is not used, and the per-key timeouts are not consulted.
     */
    fun getDefaultTimeout(entry: PageRef): Long = DEFAULT_TIMEOUT_MS

    fun getEnabled(): Boolean = enabled

    fun getLoggingEnabled(): Boolean = loggingEnabled

    /** @deprecated use [OpeManager.getInstance().debug] */
    @Deprecated("use [OpeManager.getInstance().debug]")
    fun setDebugFlag(value: Boolean): app.config3.SdkConfig2 {
        debugFlag = value
        return this
    }

    /** @deprecated use [OpeManager.getInstance().debug] */
    @Deprecated("use [OpeManager.getInstance().debug]")
    fun getDebugFlag(): Boolean = debugFlag
}
