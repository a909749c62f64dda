/*
 * Module initializer that acts only in debug mode, where it ties the SDK's init LiveData to
 * starting the session state manager and fills the shared font scale settings from the SDK config
 * value. Priority is fixed at 0, and every other lifecycle hook is empty.
 */
package com.app.wallpaper

import android.app.Application
import android.content.Context
import analytics.events.tracker.SessionStateManager
import app.cache.lazy.ModuleInitializer
import app.ui.FontScaleSettings
import app.telvezo.AppSdk
import app.text.decrypt.StringDecrypt

class AppInitializer : ModuleInitializer {

    override val priority: Int
        get() = 0

    override fun onPreCreate(application: Application) {
    }

    override fun init(application: Application, isDebugMode: Boolean) {
        // On non-debug launches no observer is registered and the font settings keep whatever
        // values they had.
        if (!isDebugMode) {
            return
        }
        val sdk = AppSdk.instance
        // observeForever is never removed here, so the session manager's start runs on every true
        // emission for the life of the process.
        sdk.initLiveData.observeForever(::onValueChanged)
        val fontScaleSettings = FontScaleSettings.Holder
        fontScaleSettings.instance.selectedFont = sdk.configValue
        fontScaleSettings.instance.mode = 1
        fontScaleSettings.instance.maxLevel = 3
    }

    private fun onValueChanged(isInit: Boolean) {
        if (!isInit) {
            return
        }
        val sessionStateManager = SessionStateManager.getInstance()
        sessionStateManager.start()
    }

    override fun attachContext(base: Application, newBase: Context, isDebugMode: Boolean) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLevelChanged(application: Application, level: Int) {
    }

    companion object {
        @JvmField
        val string: String = StringDecrypt.s(byteArrayOf(), 167)
    }
}
