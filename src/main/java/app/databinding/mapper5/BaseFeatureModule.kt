/*
 * Registers the named fragment bindings that a subclass supplies with ListenerRegistry when the
 * app is created. The other lifecycle callbacks do nothing, and each subclass must still supply
 * its bindings and a priority.
 */
package app.databinding.mapper5

import android.app.Application
import android.content.Context
import app.databinding.fragment.FragmentBinding
import app.guard.ListenerRegistry
import app.plugin.lifecycle.LifecycleModule

abstract class BaseFeatureModule : LifecycleModule {

    abstract fun getModules(): Map<String, FragmentBinding>

    override fun onAppCreate(application: Application, isMainProcess: Boolean) {
        // Registration happens only in the main process; other processes return before touching
        // ListenerRegistry.
        if (!isMainProcess) return
        ListenerRegistry.putAllListeners(getModules())
    }

    override fun onAttach(application: Application, context: Context, isDebug: Boolean) {}
    override fun onAppStart(application: Application) {}
    override fun onExit(application: Application) {}
    override fun onTrimMemory(application: Application, level: Int) {}

    abstract override fun getPriority(): Int
}
