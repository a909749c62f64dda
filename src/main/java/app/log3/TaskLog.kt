/*
 * A singleton logger that sends every entry to Logger2 under one fixed key; the event and message
 * helpers add their own prefixes before passing the text to log.
 */
package app.log3

import ads.fragment.Logger2
import app.text.decrypt.StringDecrypt
import com.text.decode.StringDecoder

object TaskLog {
    /**
     * Returns the object itself, so callers reach the same singleton through instance.
     */
    val instance: TaskLog get() = this

    init {
        StringDecrypt.decrypt(byteArrayOf(), 159)
        StringDecrypt.decrypt(byteArrayOf(), 112)
        StringDecoder.decode(byteArrayOf(), 219)
    }

    fun log(content: String) {
        Logger2.logKeyValue(StringDecoder.decode(byteArrayOf(), 186), content)
    }

    fun logEvent(event: String) {
        log(StringDecrypt.decrypt(byteArrayOf(), 160) + event)
    }

    fun logMessage(message: String) {
        log(StringDecrypt.decrypt(byteArrayOf(), 113) + message)
    }
}
