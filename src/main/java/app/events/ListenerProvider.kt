package app.events

import android.content.Context
import app.log2.Logger2
import app.telvezo.EventTracker

/**
 * Hands the push callbacks' events (scenario callbacks, wake, open and click pages) on to the app's event tracker.
 */
object ListenerProvider {
    @JvmStatic
    fun getInstance(): ListenerProvider = this

    @JvmStatic
    fun getListener(): ListenerProvider = this

    fun report(context: Context, event: String) {
        EventTracker.sendRaw(event)
    }

    fun trackEvent(scenario: Any?, event: String) {
        Logger2.logTrace(scenario.toString())
        EventTracker.sendRaw(event)
    }
}
