package app.ads.mediation.model.log

import android.util.Log

/** The Kuaishou splash adapter's log. */
object AdLog {
    @JvmStatic
    fun logEvent(tag: String, message: String) {
        Log.i(tag, message)
    }
}
