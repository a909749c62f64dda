/*
 * Keeps one shared cache of fetched AdContext items and a current ItemGroup session, and refreshes
 * them in the background. refreshAsync checks the config flag and the refreshing flag, then
 * launches doRefresh. doRefresh skips the fetch when the source name equals the session title and
 * the last fetch is newer than the timeout. Otherwise it fetches items, loads a session from the
 * first one, and saves the session and the fetch time.
 */
package app.config.source

import app.core.common.base.data.model.AdContext
import app.ui.AppConfig
import fontscale.settings.store.ConfigStore
import app.logging.TaggedLogger
import app.prefs4.PrefsFacade
import app.coroutine.CoroutineLauncher
import app.download.model.ResultCallback
import app.cart.model.ItemGroup
import app.text.decrypt.StringDecrypt
import com.base.codec.StringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the cached content list and the current session, refreshing them on demand.
 */
class ContentRepository private constructor() {
    /**
     * Gives an empty string when there is no session, so it can be compared with a source name
     * without a null check.
     */
    fun getSessionToken(): String = session?.title ?: ""
    fun getSessionItemId(): String? = session?.parent?.retryBackoff()
    fun getSession(): ItemGroup? = session
    fun hasSession(): Boolean = session != null
    fun getCachedItems(): List<AdContext>? = cachedItems

    /**
     * When the callback is given, it gets doRefresh's result inside the launched coroutine. It is
     * not called when the feature is disabled or a refresh is already running.
     */
    fun refreshAsync(callback: ResultCallback<Boolean>? = null) {
        if (!AppConfig.getInstance().isEnabled) {
            TaggedLogger.log(ConfigStore.instance, StringDecoder.decodeBytes(byteArrayOf(), 46), StringDecrypt.decrypt2(byteArrayOf(), 241))
            return
        }
        if (refreshing.get()) {
            TaggedLogger.log(ConfigStore.instance, StringDecrypt.decrypt2(byteArrayOf(), 16), StringDecrypt.decrypt2(byteArrayOf(), 45))
            return
        }
        CoroutineLauncher.launch {
            val result = doRefresh()
            if (callback != null) callback.accept(result)
        }
    }

    /**
     * A fresh result replaces the cache only if it is non-empty. Null or empty results still go
     * back to the caller.
     */
    private suspend fun fetchItems(i: Int, sourceName: String): List<AdContext>? {
        // Reuse the cached list while the source has not changed
        if (sourceName == getSessionToken()) {
            val items = cachedItems
            if (items != null) return items
        }
        val slot = ServiceLocator.getInstance().fetchPages(i)
        val loaded = slot.value
        if (loaded != null) {
            if (loaded.isNotEmpty()) {
                cachedItems = loaded
            }
        }
        return loaded
    }

    private suspend fun doRefresh(): Boolean {
        TaggedLogger.log(ConfigStore.instance, StringDecoder.decodeBytes(byteArrayOf(), 242), StringDecrypt.decrypt2(byteArrayOf(), 55))
        refreshing.set(true)
        var success = false
        val sourceName = ServiceLocator.getInstance().sourceName
        // For example, with a 60000 ms timeout, a fetch 30000 ms ago and the same source, the
        // refresh is skipped and returns false.
        val elapsed = Date().time - readLastFetchTime()
        val timeout = AppConfig.getInstance().timeoutMillis
        if (sourceName == getSessionToken() && elapsed < timeout) {
            TaggedLogger.log(
                ConfigStore.instance,
                StringDecrypt.decrypt2(byteArrayOf(), 100),
                StringDecrypt.decrypt2(byteArrayOf(), 90) + elapsed + StringDecrypt.decrypt2(byteArrayOf(), 47) + timeout + StringDecoder.decodeBytes(byteArrayOf(), 42)
            )
        } else {
            val items = fetchItems(0, sourceName)
            if (items == null || items.isEmpty()) {
                TaggedLogger.logError(ConfigStore.instance, StringDecoder.decodeBytes(byteArrayOf(), 187), StringDecoder.decodeBytes(byteArrayOf(), 85))
            } else {
                // Only the first item is used to look up the session.
                val currentSession = loadSession(items[0])
                if (currentSession == null) {
                    TaggedLogger.logError(ConfigStore.instance, StringDecrypt.decrypt2(byteArrayOf(), 83), StringDecrypt.decrypt2(byteArrayOf(), 206))
                } else {
                    session = currentSession
                    // The time is written only after a session is set, so a failed refresh does
                    // not extend the skip window.
                    writeLastFetchTime(Date().time)
                    success = true
                }
            }
        }
        // Reached on both the skip path and the fetch path.
        refreshing.set(false)
        TaggedLogger.log(ConfigStore.instance, StringDecoder.decodeBytes(byteArrayOf(), 215), StringDecrypt.decrypt2(byteArrayOf(), 188) + success)
        return success
    }

    fun clearSession() {
        TaggedLogger.log(ConfigStore.instance, StringDecoder.decodeBytes(byteArrayOf(), 241), StringDecoder.decodeBytes(byteArrayOf(), 201))
        session = null
    }

    private suspend fun loadSession(context: AdContext): ItemGroup? {
        val slot = ServiceLocator.getInstance().fetchWithFallback("", context, 1)
        return slot.value
    }

    private fun readLastFetchTime(): Long = PrefsFacade.getLong3(StringDecoder.decodeBytes(byteArrayOf(), 250), 0L)

    private fun writeLastFetchTime(time: Long) {
        PrefsFacade.putLong(StringDecrypt.decrypt2(byteArrayOf(), 148), time)
    }

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decodeBytes(byteArrayOf(), 25)
        private val PREF_KEY = StringDecrypt.decrypt2(byteArrayOf(), 29)
        /**
         * Kotlin's default synchronized lazy builds one instance on the first getInstance call.
         */
        private val instanceLazy = lazy { ContentRepository() }

        @JvmStatic
        fun getInstance(): ContentRepository = instanceLazy.value
    }

    private var cachedItems: List<AdContext>? = null
    private var session: ItemGroup? = null
    /**
     * refreshAsync reads this to turn away a refresh while one is running. doRefresh sets it and
     * clears it.
     */
    private val refreshing = AtomicBoolean(false)
}
