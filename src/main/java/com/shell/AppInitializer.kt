package com.shell

import android.app.Application
import app.base2.BaseApplication
import app.binding.layout5.NotificationPermissionHandler
import app.core.api.AppService
import app.plugin.lifecycle.ModuleManager
import app.prefs.loader.AdapterFactory
import app.prefs.loader.ContextPrefLoader
import app.prefs.loader.ProviderConfig
import app.route.hub.ContextHandler
import java.util.concurrent.Callable

/**
 * The app's start-up: registers the start-up modules, gives the settings and the app information that the
 * SDKs read, and opens the main screen through [NotificationPermissionHandler].
 */
class AppInitializer(application: Application) : BaseApplication(application) {
    private val appInfo: AppService by lazy { AppInfo(appContext) }

    private val settings = object : ProviderConfig {
        override fun isReady(): Boolean = false
        override fun isOptional(): Boolean = false
        override fun factory(): AdapterFactory? = null
        override fun keyCallable(): Callable<String> = ContextPrefLoader(appContext)
        override fun classCallable(): Callable<Class<*>?> = Callable { null }
    }

    init {
        ModuleManager.manager.register(*StartupModules.all())
    }

    override fun getSettings(): ProviderConfig = settings

    override fun getDataStore(): AppService = appInfo

    override fun contextHandler(): ContextHandler = NotificationPermissionHandler()
}
