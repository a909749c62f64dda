package app.ads.init

import com.didi.drouter.api.DRouter
import java.util.concurrent.ConcurrentHashMap

/**
 * Names of the app's services and the classes that implement them. The registry fills itself, on first use,
 * by running every [RouteTask] that is registered as a DRouter service.
 */
class ServiceRegistry private constructor() {

    /** Puts one or more name to class pairs into the registry. */
    interface RouteTask {
        fun run()
    }

    private val entries = ConcurrentHashMap<String, String>()

    fun put(name: String, implementation: String) {
        entries[name] = implementation
    }

    fun register(name: String, implementation: String) = put(name, implementation)

    operator fun get(name: String): String? = entries[name]

    fun entries(): Map<String, String> = HashMap(entries)

    companion object {
        @Volatile
        private var registry: ServiceRegistry? = null

        @JvmStatic
        fun getInstance(): ServiceRegistry {
            registry?.let { return it }
            synchronized(this) {
                registry?.let { return it }
                val created = ServiceRegistry()
                registry = created
                DRouter.build(RouteTask::class.java).getAllService().forEach { it.run() }
                return created
            }
        }

        @JvmStatic
        fun getRegistry(): ServiceRegistry = getInstance()
    }
}
