package app.route.state

import app.route.hub.RouteHub

/** The signed-in user's session, bound to the application when it starts. */
open class UserSession {
    class User(val name: String?)

    var user: User? = null
    var hub: RouteHub? = null
        private set

    open fun bind(hub: RouteHub) {
        this.hub = hub
    }

    companion object {
        private val single by lazy { UserSession() }

        @JvmStatic
        fun instance(): UserSession = single
    }
}
