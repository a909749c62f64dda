/*
 * Returns Logger2's cached tag logger for a decoded tag on every invocation.
 */
package app.account.state

import app.log2.Logger2
import app.text.decrypt.StringDecrypt

private object DefaultProviderFactory : () -> Logger2.TagLogger {
    override fun invoke(): Logger2.TagLogger =
        Logger2.getCachedLogger(StringDecrypt.decrypt2(byteArrayOf(), 171))
}
