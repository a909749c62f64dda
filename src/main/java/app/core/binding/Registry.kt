package app.core.binding

import app.bootstrap.Bootstrap

/** Finds the page (fragment or view) that DRouter routes under a path, or null when nothing is routed there. */
class Registry private constructor() {
    fun navigate(path: String): Any? {
        if (path.isEmpty()) return null
        var found: Any? = null
        Bootstrap.createRequest(path).load(Bootstrap.getContext()) { result -> found = result.fragment ?: result.view }
        return found
    }

    companion object {
        @JvmStatic
        val instance: Registry by lazy { Registry() }

        @JvmStatic
        fun lookup(path: String): Any? = instance.navigate(path)
    }
}
