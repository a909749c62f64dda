package app.plugin.lifecycle

import android.app.Application
import android.content.Context
import app.init.task.PluginManager2
import app.process.util.ProcessUtils2

/**
 * Runs the start-up modules: the [LifecycleModule]s that the application registers, highest priority first,
 * and the InitTask services through [PluginManager2].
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
        val isMainProcess = ProcessUtils2.isMainProcess(app)
        modules.forEach { it.onAttachBaseContext(app, base, isMainProcess) }
        PluginManager2.instance.init(app, base)
    }

    fun dispatchCreate(app: Application) {
        val isMainProcess = ProcessUtils2.isMainProcess(app)
        modules.forEach { it.onMainProcess(app, isMainProcess) }
        PluginManager2.instance.shutdown(app)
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

    companion object {
        @JvmStatic
        val manager: ModuleManager by lazy { ModuleManager() }
    }
}
