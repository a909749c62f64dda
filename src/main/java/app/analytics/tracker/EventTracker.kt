package app.analytics.tracker

import app.ads.log.AppManager

/** Sends the app's events into the analytics pipeline. */
object EventTracker {
    @JvmStatic
    fun get(): EventTracker = this

    fun logEvent(category: String, name: String) {
        AppManager.getInstance().logEvent(category, name, null)
    }
}
