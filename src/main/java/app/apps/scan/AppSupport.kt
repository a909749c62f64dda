/*
 * Thin facade that passes analytics events and an identifier to EventTracker and exposes a tagged
 * Logger2 logger.
 */
package app.apps.scan

import app.telvezo.EventTracker
import app.log2.Logger2
import app.text.decrypt.StringDecrypt

object AppSupport {
    /**
     * Created on the first read of core and reused afterwards. Kotlin's default lazy is
     * synchronized.
     */
    private val lazyCore = lazy { Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 0xE5)) }
    val core: Logger2.TagLogger
        get() = lazyCore.value
    fun trackEvent(name: String, params: Map<String, String>): Unit {
        EventTracker.trackEvent(name, params)
    }
    fun setIdentifier(identifier: String): Unit {
        EventTracker.sendRaw(identifier)
    }
}
