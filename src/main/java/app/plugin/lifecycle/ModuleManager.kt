package app.plugin.lifecycle

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import app.init.task.PluginManager2
import app.process.util.ProcessUtils2

/**
 * Runs the start-up modules: the [LifecycleModule]s that the application registers, highest priority first,
 * and the InitTask services through [PluginManager2]. The InitTask services check the process by names that are
 * hidden strings ([ProcessUtils2]); where that check fails they are not run, and the failure is logged.
 */
class ModuleManager private constructor() {
    private val modules = mutableListOf<LifecycleModule>()

    /** The key that the application was initialised with. */
    var appKey: String = ""
        private set

    fun register(vararg added: LifecycleModule) {
        modules += added
        modules.sortByDescending { it.getPriority() }
    }

    fun getModules(): List<LifecycleModule> = modules.toList()

    fun initialize(app: Application, base: Context, appKey: String) {
        this.appKey = appKey
        val isMainProcess = isMainProcess(app)
        modules.forEach { it.onAttachBaseContext(app, base, isMainProcess) }
        runCatching { PluginManager2.instance.init(app, base) }.onFailure { Log.w(TAG, "InitTask services", it) }
    }

    fun dispatchCreate(app: Application) {
        val isMainProcess = isMainProcess(app)
        modules.forEach { it.onMainProcess(app, isMainProcess) }
        runCatching { PluginManager2.instance.shutdown(app) }.onFailure { Log.w(TAG, "InitTask services", it) }
    }

    fun dispatchTerminate(app: Application) {
        modules.forEach { it.onLowMemory(app) }
    }

    fun dispatchAppInit(app: Application) {
        modules.forEach { it.onTerminate(app) }
    }

    fun dispatchTrimMemory(app: Application, level: Int) {
        modules.forEach { it.onTrimMemory(app, level) }
    }

    private fun isMainProcess(app: Application): Boolean =
        if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() == app.packageName else ProcessUtils2.isMainProcess(app)

    companion object {
        private const val TAG = "ModuleManager"

        @JvmStatic
        val manager: ModuleManager by lazy { ModuleManager() }
    }
}
