/*
 * Makes a new Logger for the given tag on each call; nothing is cached.
 */
package app.sdk.core.logging

import app.infra.log.Logger

object LoggerFactory {
    @JvmStatic
    fun create(tag: String): Logger = Logger(tag)
}
