package app.engine.core.session

import app.session.AdHost

/** The app's ad session manager, by the name that the ad providers reach it under. */
object SessionManager {
    @JvmStatic
    val instance: AdHost
        get() = AdHost.getInstance()
}
