package app.telvezo

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The app's debug marker: whether verbose caches and logs are on. It is on when the settings force it,
 * or when the app is a debuggable build.
 */
class TelveZo private constructor() {
    private var contextProvider: (() -> Context)? = null

    @Volatile
    private var forceCache = false

    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    fun setForceCache(force: Boolean) {
        forceCache = force
    }

    fun isCacheAvailable(): Boolean {
        if (forceCache) return true
        val context = contextProvider?.invoke() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    companion object {
        @JvmField
        val instance = TelveZo()

        fun isCacheAvailable(): Boolean = instance.isCacheAvailable()
    }
}
