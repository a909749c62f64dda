/*
 * Maps link substrings to destinations and resolves a link by the first registered substring it
 * contains. registerRoute adds or replaces a mapping under the instance lock. resolve hands the
 * callback the destination, or an empty string when nothing matches or the destination is empty.
 * On a non-empty match it first splits dataJson into key/value pairs sent to the event logger. One
 * lazily built instance is shared through getInstance.
 */
package app.link.routing

import app.log2.base.api.events.report.sink.EventLogger
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class DeepLinkRouter {
    /**
     * This is a HashMap, so when a link contains several origins, iteration order picks the
     * winner, not registration order.
     */
    private val routes = hashMapOf<String, String>()

    @Synchronized
    fun registerRoute(origin: String, destination: String): DeepLinkRouter {
        routes[origin] = destination
        logger.logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 116) + routes)
        return getInstance()
    }

    fun resolve(link: String, dataJson: String?, callback: (String) -> Unit) {
        for (origin in routes.keys) {
            if (link.contains(origin)) {
                val destination = routes[origin] ?: ""
                if (destination.isNotEmpty()) {
                    parseRoutes(dataJson)
                    logger.logVerbose(link + StringDecrypt.decrypt2(byteArrayOf(), 103) + destination)
                    callback.invoke(destination)
                } else {
                    logger.logNotice(link + StringDecoder.decodeBytes(byteArrayOf(), 71))
                    callback.invoke("")
                }
                // Stopping at the first match means the callback runs exactly once per call on
                // every path.
                return
            }
        }
        logger.logNotice(link + StringDecoder.decodeBytes(byteArrayOf(), 71))
        callback.invoke("")
    }

    private fun parseRoutes(dataJson: String?) {
        // Null or empty data skips parsing, but the route still resolves.
        if (dataJson.isNullOrEmpty()) return
        val routes = dataJson.split(StringDecoder.decodeBytes(byteArrayOf(), 53))
        for (route in routes) {
            val keyValue = route.split(*arrayOf<String>())
            // Only entries that split into exactly two parts are sent as a key/value event. Other
            // entries are only traced.
            if (keyValue.size == 2) {
                val key = keyValue[0]
                val value = keyValue[1]
                EventLogger.getLogger().logWarning(key, value)
                logger.logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 105) + keyValue)
            } else {
                logger.logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 91) + keyValue + "]")
            }
        }
    }

    companion object {
        private val logger
            get() = Logger2.getLoggerFor(StringDecoder.decodeBytes(byteArrayOf(), 77))
        /**
         * SYNCHRONIZED mode builds a single instance even if several threads call getInstance at
         * the same time.
         */
        private val lazyInstance: Lazy<DeepLinkRouter> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeepLinkRouter() }

        fun getInstance(): DeepLinkRouter = lazyInstance.value
    }
}
