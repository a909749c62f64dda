/*
 * Holds one lazily created manager. On init it fetches every InitTask implementation from
 * Bootstrap, sorts them, and calls each module in turn with the application and whether this is
 * the main process. The sorted list is kept in a field so that shutdown visits the same modules in
 * the same order and then clears the list. Shutdown before init finds a null list and does
 * nothing, while a second init reloads the modules.
 */
package app.init.task

import android.app.Application
import android.content.Context
import app.bootstrap.Bootstrap
import app.process.util.ProcessUtils2
import app.analytics.store.IdentityHolder
import app.text.decrypt.StringDecrypt
import app.util.AdStatLogger.TaggedLogManager
import com.b.x.StringDecoder

/**
 * Loads the registered [InitTask] modules, highest priority first, and passes
 * application start and shutdown on to each of them.
 */
class PluginManager2 private constructor() {
    companion object {
        @JvmStatic
        val instance: PluginManager2
            get() = instanceLazy.value

        @JvmField
        val TAG: String = StringDecrypt.decrypt(byteArrayOf(), 29)

        /**
         * Kotlin lazy is synchronized by default, so concurrent first reads of instance still
         * build only one manager.
         */
        private val instanceLazy: Lazy<PluginManager2> = lazy { PluginManager2() }
    }

    /**
     * Null until init runs, and an empty list after shutdown; both forEach calls use a safe call
     * for the null case.
     */
    private var modules: List<InitTask>? = null

    private fun loadModules(context: Context): List<InitTask> {
        val loader = Bootstrap.forClass(InitTask::class.java)
        val all: MutableList<InitTask> = loader.all().toMutableList()
        return all.sortedWith(
            Comparator { a, b ->
                compareValues(b.priority, a.priority) // descending priority
            },
        )
    }

    fun init(app: Application, context: Context) {
        modules = loadModules(context)
        val isMainProc: Boolean = ProcessUtils2.isMainProcess(app)
        modules?.forEach { m ->
            TaggedLogManager.log(
                IdentityHolder,
                StringDecoder.decode(byteArrayOf(), 22),
                StringDecrypt.decrypt(byteArrayOf(), 7) + isMainProc + StringDecoder.decode(byteArrayOf(), 128) + m,
            )
            m.onAppInit(app, context, isMainProc)
        }
    }

    fun shutdown(app: Application) {
        val isMainProc: Boolean = ProcessUtils2.isMainProcess(app)
        modules?.forEach { m ->
            TaggedLogManager.log(
                IdentityHolder,
                StringDecrypt.decrypt(byteArrayOf(), 145),
                StringDecoder.decode(byteArrayOf(), 26) + isMainProc + StringDecrypt.decrypt(byteArrayOf(), 87) + m,
            )
            m.onBaseInit(app, isMainProc)
        }
        modules = emptyList()
    }
}
