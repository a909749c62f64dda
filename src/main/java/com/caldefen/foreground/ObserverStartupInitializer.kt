package com.caldefen.foreground

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import app.databinding.adtype.ListHelper
import app.core.databinding.adtype.widget.pin.refresh.PinRefresher
import app.binding.mapper2.SessionManager
import app.plugin.lifecycle.LifecycleModule
import app.core.session.plugin.lifecycle.ModulePriority
import app.ui.FragmentHost

class ObserverStartupInitializer : LifecycleModule {

    override fun getPriority(): Int {
        return ModulePriority.companion.defaultPriority()
    }

    override fun onAttachBaseContext(app: Application, base: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return

        FragmentHost.companion.loginState().setValueUnsynced(ListHelper())
        SessionManager.companion.userInfo.loggedInState.observeForever(loginStateObserver())
    }

    override fun onTrimMemory(app: Application, level: Int) {}

    override fun onMainProcess(app: Application, isMainProcess: Boolean) {}

    override fun onPreCreate(app: Application) {}

    override fun onPostCreate(app: Application) {}

    private fun loginStateObserver(): Observer<Boolean> = Observer { value: Boolean ->
        if (value) {
            PinRefresher.instance.refresh()
        }
    }

}
