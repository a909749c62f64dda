/*
 * Lifecycle module whose init sets up CacheStore and then installs a PrefsStore as the store
 * behind AppPreferences.
 */
package app.startup.prefs

import android.app.Application
import android.content.Context
import app.core.storage.CacheStore
import app.cache.lazy.LazyValue
import app.plugin.lifecycle.LifecycleModule
import app.prefs4.AppPreferences

/**
 * Módulo de arranque: inicializa CacheStore y registra PrefsStore
 * como almacén de AppPreferences.
 */
class StartupInitializer : LifecycleModule {

    override val priority: Int
        get() = LazyValue.PRIORITY_FIRST.value

    override fun onCreate(app: Application) {
    }

    override fun init(app: Application, ctx: Context, isDebugBuild: Boolean) {
        // Both steps run only when isDebugBuild is true; otherwise this module changes nothing.
        if (!isDebugBuild) return

        // This comes first because every PrefsStore method goes through CacheStore.instance.
        CacheStore.initMmkv()
        AppPreferences.instance.prefsStore = PrefsStore()
    }

    override fun onForeground(app: Application, isForeground: Boolean) {}
    override fun onTrimMemory(app: Application, level: Int) {}
    override fun onTerminate(app: Application) {}
}
