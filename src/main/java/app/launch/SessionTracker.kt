package app.launch

import app.config2.RemoteConfigHolder
import app.config3.PageLoader
import app.config3.SdkConfig2
import app.config3.TaskManager
import app.pageload.state.Slot
import app.prefs4.PrefsFacade
import app.auth.session.SessionManager
import app.text.decrypt.StringDecrypt
import com.text.decode.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * Tracks and manages application session state and configuration.
 *
 * Provides utilities for monitoring task queues, managing timeouts,
 * analyzing task items by size, and tracking the last run time.
 */
internal object SessionTracker {

    private val manager: TaskManager
        get() = TaskManager.instance

    private const val DEFAULT_TIMEOUT = 600L
    private const val SHORT_TIMEOUT = 5L

    private val TAG = StringDecrypt.decrypt2(byteArrayOf(), 37) as String

    /**
     * Get the timeout value for configuration in milliseconds.
     * Retrieved from remote config settings, falling back to a default.
     *
     * @return Timeout duration in milliseconds
     */
    val timeoutMillis: Long
        get() = TimeUnit.SECONDS.toMillis(
            SessionManager.AppSettings.instance.remoteConfig?.config?.highAdConfig?.value?.toLongOrNull()
                ?: DEFAULT_TIMEOUT
        )

    /**
     * Get the short timeout value in milliseconds.
     *
     * @return Short timeout duration in milliseconds
     */
    val shortTimeoutMillis: Long
        get() = TimeUnit.SECONDS.toMillis(
            RemoteConfigHolder.remoteConfig?.config?.highAdConfig?.id?.toLongOrNull()
                ?: SHORT_TIMEOUT
        )

    /**
     * Get all tasks from the task manager.
     *
     * @return List of all task items
     */
    val entries: List<app.pageload.state.Slot> get() = manager.getTasks()

    /**
     * Get the largest task item that matches the current provider configuration.
     *
     * Searches for the largest item (by count) that is either a primary or alternate provider.
     *
     * @return The item with the highest count or null if none match
     */
    val largestEntry: Slot?
        get() = manager.getTasks()
            .filter { item ->
                val providerId = item.itemRef.title
                val config = SdkConfig2.instance.currentStore

                config?.isPrimary(providerId) == true ||
                        config?.isAlternate(providerId) == true
            }
            .maxByOrNull { item -> item.count }

    /**
     * Check if any task entries exist.
     *
     * @return True if any primary, secondary, or tertiary tasks exist
     */
    fun hasAnyEntries(): Boolean {
        val primaryEntries = manager.getTasksByName(StringDecrypt.decrypt2(byteArrayOf(), 125) as String)
        val secondaryEntries = manager.getTasksByName(StringDecoder.decodeBytes(byteArrayOf(), 170) as String)
        val tertiaryEntries = manager.getTasksByName(StringDecrypt.decrypt2(byteArrayOf(), 118) as String)

        val hasAny = secondaryEntries.isNotEmpty() ||
                primaryEntries.isNotEmpty() ||
                tertiaryEntries.isNotEmpty()

        DebugLog.namespaceUri.logVerbose(StringDecoder.decodeBytes(byteArrayOf(), 133) as String + (primaryEntries.size + secondaryEntries.size) + StringDecrypt.decrypt2(byteArrayOf(), 200) as String + tertiaryEntries.size)

        return hasAny
    }

    /**
     * Check if tasks exist under one fixed state name.
     *
     * @return True if matching tasks exist
     */
    fun hasEntries(): Boolean {
        val entries = manager.getTasksByName(StringDecrypt.decrypt2(byteArrayOf(), 225) as String)
        DebugLog.namespaceUri.logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 23) as String + entries.size)
        return entries.isNotEmpty()
    }

    /**
     * Check if tasks exist under another fixed state name.
     *
     * @return True if matching tasks exist
     */
    fun hasQueuedItems(): Boolean {
        val entries = manager.getTasksByName(StringDecrypt.decrypt2(byteArrayOf(), 205) as String)
        DebugLog.namespaceUri.logVerbose(StringDecoder.decodeBytes(byteArrayOf(), 180) as String + entries.size)
        return entries.isNotEmpty()
    }

    /**
     * Check if tasks exist under either of two fixed state names.
     *
     * @return True if any matching tasks exist
     */
    fun hasPendingEntries(): Boolean {
        val pending = manager.getTasksByName(StringDecrypt.decrypt2(byteArrayOf(), 252) as String)
        val active = manager.getTasksByName(StringDecoder.decodeBytes(byteArrayOf(), 131) as String)

        DebugLog.namespaceUri.logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 11) as String + (pending.size + active.size))
        return active.isNotEmpty() || pending.isNotEmpty()
    }

    /**
     * Find all tasks matching the given state name.
     *
     * @param taskName State name to filter by
     * @return List of matching tasks
     */
    fun findEntries(taskName: String): List<Slot> {
        return manager.getTasksByName(taskName)
    }

    /**
     * Resolve the key for the largest matching task item based on the current store.
     *
     * @return The resolved key, or an empty string if there is no item or the key is not valid
     */
    fun resolveEntryKey(): String {
        val mostPopular = largestEntry

        if (mostPopular == null) {
            DebugLog.namespaceUri.logNotice(StringDecoder.decodeBytes(byteArrayOf(), 184) as String)
            return ""
        }

        val config = SdkConfig2.instance
        val provider = when {
            config.currentStore?.isPrimaryItem(mostPopular.itemRef) == true -> StringDecoder.decodeBytes(byteArrayOf(), 3) as String
            config.currentStore?.isSecondary(mostPopular.itemRef) == true -> StringDecoder.decodeBytes(byteArrayOf(), 226) as String
            else -> {
                DebugLog.namespaceUri.logNotice(StringDecrypt.decrypt2(byteArrayOf(), 90) as String)
                ""
            }
        }

        val availableIds = PageLoader.Companion2.instance

        if (!availableIds.isValidKey(provider)) {
            DebugLog.namespaceUri.logNotice(StringDecrypt.decrypt2(byteArrayOf(), 129) as String)
            return ""
        }

        return provider
    }

    /**
     * Check whether the stored last-run time lies within the short timeout of now.
     *
     * @return True if the elapsed time is below the short timeout
     */
    fun isWithinRunInterval(): Boolean {
        val timeout = shortTimeoutMillis
        val lastRun = PrefsFacade.getLong3(StringDecrypt.decrypt2(byteArrayOf(), 98) as String, 0L)
        val elapsed = System.currentTimeMillis() - lastRun

        return Math.abs(elapsed) < timeout
    }

    /**
     * Record current timestamp as last run time.
     */
    fun recordLastRun() {
        val currentTime = System.currentTimeMillis()
        PrefsFacade.putLong(StringDecrypt.decrypt2(byteArrayOf(), 32) as String, currentTime)
    }

    /**
     * Delete a specific task entry.
     *
     * Retrieves provider configuration for the entry key and discards the matching item.
     *
     * @param taskKey Task key to delete
     */
    fun deleteEntry(taskKey: String) {
        val loadable = SdkConfig2.instance.getEntry(taskKey)

        val item = loadable?.let { SessionTracker.manager.findByName(it.title) }
        if (item != null) {
            PageLoader.Companion2.instance.discard(item.item)
        }
    }

    /**
     * Log whether a specific task is loaded.
     *
     * Retrieves provider configuration for the entry key and checks its loading status.
     *
     * @param taskKey Task key to check
     */
    fun checkEntry(taskKey: String) {
        val loadable = SdkConfig2.instance.getEntry(taskKey)

        val item = if (loadable == null) {
            DebugLog.namespaceUri.logNotice(StringDecoder.decodeBytes(byteArrayOf(), 29) as String)
            null
        } else {
            SessionTracker.manager.findByName(loadable.title)
        }

        if (item != null) {
            val isLoaded = PageLoader.Companion2.instance.isLoaded(item.item)
            DebugLog.namespaceUri.logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 22) as String + isLoaded + StringDecoder.decodeBytes(byteArrayOf(), 11) as String + item)
        } else {
            DebugLog.namespaceUri.logNotice(StringDecoder.decodeBytes(byteArrayOf(), 180) as String)
        }
    }
}
