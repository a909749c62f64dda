package app.analytics.core

/**
 * Entry for tracked events: hands them to the [EventDispatcher].
 */
object AnalyticsFacade {
    // Events that are flushed as soon as they are tracked; the app names none.
    private val reservedKeys = HashSet<String>()

    @JvmStatic
    fun track(name: String, label: String, type: String, params: Map<String, Any>) {
        EventDispatcher.getInstance().track(name, label, type, params)
    }

    @JvmStatic
    fun isReservedKey(key: String): Boolean = key in reservedKeys

    @JvmStatic
    fun enrich(data: Map<String, Any>, out: MutableMap<String, String>?): Map<String, String> {
        val target = out ?: HashMap()
        for ((key, value) in data) target[key] = value.toString()
        return target
    }
}
