package app.router.core.impl.launcher

import android.os.Bundle
import app.bootstrap.Bootstrap

/** Finds the page (fragment or view) that DRouter routes under a path, handing it the extras that are given. */
class Router2 private constructor() {

    fun build(path: String): Postcard = Postcard(path)

    class Postcard(private val path: String) {
        private var extras: Bundle? = null

        fun with(bundle: Bundle?): Postcard {
            extras = bundle
            return this
        }

        /** The routed page, or null when nothing is routed under the path. */
        fun navigation(): Any? {
            if (path.isEmpty()) return null
            var found: Any? = null
            Bootstrap.createRequest(path).putExtras(extras).load(Bootstrap.getContext()) { result ->
                found = result.fragment ?: result.view
            }
            return found
        }
    }

    companion object {
        private val router: Router2 by lazy { Router2() }

        @JvmStatic
        fun instance(): Router2 = router
    }
}
