package com.shell

import android.app.Application
import android.util.Log
import app.feature.mapper.ApplicationInitializer
import com.didi.drouter.api.DRouter
import app.binding.layout5.NotificationPermissionHandler
import app.base.BaseAppInitializer
import app.plugin.lifecycle.ModuleManager
import app.route.hub.ContextHandler
import app.route.hub.FeatureFlags
import app.route.hub.RouteHub

/**
 * The app's start-up: registers the start-up modules and gives the handler that opens the main screen.
 * Its base `app.base2.BaseApplication` (SDK start, settings, [AppInfo]) waits on app.binding.mapper2.SessionManager
 * (part ui) and app.gate.state.TimerScheduler (part shell).
 */
class AppInitializer(application: Application) : BaseAppInitializer(application), RouteHub {
    override val appKey: String = ""

    init {
        ModuleManager.manager.register(*StartupModules.all())
    }

    // the application's start-up steps, DRouter's ApplicationInitializer services (app.feature.core.AppInitializer:
    // the ad SDKs' start and the launch count); one that fails is logged and the start goes on
    override fun onInitSdk() {
        for (step in DRouter.build(ApplicationInitializer::class.java).getAllService()) {
            runCatching { step.initialize(appContext) }.onFailure { Log.w("AppInitializer", "start-up step failed", it) }
        }
    }

    override fun gateTokens(): FeatureFlags = FeatureFlags.getEnabled()

    // opens com.fenmelin.cog.TabbedActivity
    override fun contextHandler(): ContextHandler = NotificationPermissionHandler()
}
