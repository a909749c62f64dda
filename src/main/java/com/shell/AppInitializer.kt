package com.shell

import android.app.Application
import android.content.Context
import android.content.Intent
import app.base.BaseAppInitializer
import app.plugin.lifecycle.ModuleManager
import app.route.hub.ContextHandler
import app.route.hub.FeatureFlags
import app.route.hub.RouteHub

/**
 * The app's start-up: registers the start-up modules and gives the handler that opens the main screen.
 * Its base `app.base2.BaseApplication` (SDK start, settings, [AppInfo]) waits on app.telvezo.AppSdk (part platform),
 * app.network2.RetrofitClient (part data) and app.gate.state.TimerScheduler (part shell).
 */
class AppInitializer(application: Application) : BaseAppInitializer(application), RouteHub {
    override val appKey: String = ""

    init {
        ModuleManager.manager.register(*StartupModules.all())
    }

    override fun onInitSdk() {}

    override fun gateTokens(): FeatureFlags = FeatureFlags.getEnabled()

    // waits on app.binding.layout5.NotificationPermissionHandler (part ui), which opens com.fenmelin.cog.TabbedActivity;
    // till then nothing is opened (the base's DefaultContextHandler logs through Logger2, whose tag is a hidden string)
    override fun contextHandler(): ContextHandler = object : ContextHandler {
        override fun onIntentStarted(context: Context, intent: Intent?): Int = -1
        override fun onIntentFinished(context: Context, intent: Intent?): Int = -1
    }
}
