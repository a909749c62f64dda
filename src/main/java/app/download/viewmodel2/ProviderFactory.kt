/*
 * Each call asks Logger2 for a TagLogger, tagged with what StringDecrypt.decrypt2 returns.
 */
package app.download.viewmodel2

import app.log2.Logger2 as Logging
import app.text.decrypt.StringDecrypt

object ProviderFactory : () -> Logging.TagLogger {
    override fun invoke(): Logging.TagLogger =
        Logging.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 221))
}
