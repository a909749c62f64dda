package com.miteno.startup

import android.app.Application
import android.content.Context
import app.filter.Marker
import app.plugin.lifecycle.LifecycleModule
import app.sensor.bridge.AppBootstrap

class ApplicationStartup : LifecycleModule, Marker {
    override fun getPriority(): Int {
        return 0
    }

    override fun onAttachBaseContext(base: Application, context: Context, isMainProcess: Boolean) {}

    override fun onPreCreate(base: Application) {}

    override fun onPostCreate(base: Application) {}

    override fun onMainProcess(base: Application, isMainProcess: Boolean) {
        if (isMainProcess) {
            AppBootstrap.initialize(base)
        }
    }

    override fun onTrimMemory(base: Application ,level: Int) {}
}
