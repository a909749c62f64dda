package app.plugin.lifecycle

import android.app.Application
import android.content.Context

/** A start-up module: [ModuleManager] passes the application's lifecycle on to it, highest priority first. */
interface LifecycleModule {
    fun getPriority(): Int

    /** From Application.attachBaseContext. */
    fun onAttachBaseContext(app: Application, base: Context, isMainProcess: Boolean)

    /** From Application.onCreate. */
    fun onMainProcess(app: Application, isMainProcess: Boolean)

    /** From Application.onLowMemory. */
    fun onLowMemory(app: Application) {}

    /** From Application.onTerminate. */
    fun onTerminate(app: Application) {}

    fun onTrimMemory(app: Application, level: Int)

    companion object {
        @JvmStatic
        fun defaultPriority(): Int = 0
    }
}
