/*
 * Writes the ad core's lines to Logcat under a combined tag made of module.name, a slash, then the
 * tag: a module named NET with tag load logs as NET/load.
 */
package app.log.core

import android.util.Log
import app.ads.sdk.core.logging.LogModule

/** The ad core's log, by module. */
object AdStatLogger {
    @JvmStatic
    fun verbose(module: LogModule, tag: String, message: String) {
        Log.v(module.name + "/" + tag, message)
    }

    @JvmStatic
    fun debug(module: LogModule, tag: String, message: String) {
        Log.d(module.name + "/" + tag, message)
    }
}
