/*
 * A no-argument function that returns a tagged logger from Logger2.getLoggerFor.
 */
package app.permission.fragment

import app.log2.Logger2
import com.b.x.StringDecoder

object ServiceManagerFactory : Function0<Logger2.TagLogger> {

    override fun invoke(): Logger2.TagLogger {
        return Logger2.getLoggerFor(StringDecoder.decode(byteArrayOf(), 181))
    }
}
