package app.launch

import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.text.decode.StringDecoder

/**
 * Debug logging utility with loggers tagged by a fixed namespace.
 *
 * Provides convenient access to Logger2 loggers tagged with the namespace
 * or with tags derived from it.
 */
internal object DebugLog {

    val namespace = StringDecoder.decodeBytes(byteArrayOf(), 139) as String

    /**
     * Get the root logger for this application.
     *
     * @return Root application logger
     */
    val rootUri: Logger2.TagLogger
        get() = Logger2.getLoggerFor(namespace)

    /**
     * Get the logger tagged with the namespace plus a fixed suffix.
     *
     * @return Suffixed namespace logger
     */
    val tempUri: Logger2.TagLogger
        get() = Logger2.getLoggerFor(namespace + StringDecrypt.decrypt2(byteArrayOf(), 126) as String)

    /**
     * Get the main application namespace logger.
     *
     * @return Main namespace logger
     */
    val namespaceUri: Logger2.TagLogger
        get() = Logger2.getLoggerFor(namespace)

    /**
     * Get a child logger for a specific subcomponent.
     *
     * @param childUri Child component name
     * @return Child logger instance
     */
    fun getChildUri(childUri: String): Logger2.TagLogger =
        Logger2.getLoggerFor("$namespace:$childUri")
}
