/*
 * Sends the session client's lines to Logger2. dump writes a value as JSON, falls back to toString
 * when JsonHelper returns null, and writes a null value as the text null.
 */
package app.core.client.main.log

import app.file.crypto.JsonHelper
import app.log2.Logger2

/** The session client's log. */
object AppLogger {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Logger2.logDebug(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Logger2.logInfo(tag, msg)
    }

    @JvmStatic
    fun dump(tag: String, value: Any?) {
        Logger2.logDebug(tag, if (value == null) "null" else JsonHelper.toJson(value) ?: value.toString())
    }
}
