package app.download.viewmodel2

import app.lib.log.core.api.factory.Logging
import app.text.decrypt.StringDecrypt

object ProviderFactory : () -> Logging.Logger {
    override fun invoke(): Logging.Logger =
        Logging.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 221))
}
