package app.core.platform.support.components.data

/**
 * The process's hand-over store: one page puts an object (the fragment that `com.cydania.fragment.FragmentHostActivity`
 * is to show) under a key, the next takes it by that key. Nothing in the tree puts one yet.
 */
class Storage private constructor() {
    private val values = java.util.concurrent.ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any) {
        values[key] = value
    }

    companion object {
        private val shared by lazy { Storage() }

        @JvmStatic
        fun getInstance(): Storage = shared
    }
}
