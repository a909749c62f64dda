package ads.fragment

import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

object Logger2 {
    val instance: Logger2 get() = this
    val luckStarted: Logger2 get() = this

    init {
        StringDecrypt.decrypt(byteArrayOf(), 75)
    }

    internal fun logKeyValue(key: String, value: String) {
        if(AdSdkInitializer.initialized) app.log2.Logger2.logDebug(key, value)
    }

    internal fun logMessage(message: String) {
        if(AdSdkInitializer.initialized) app.log2.Logger2.logWarn(StringDecoder.decode(byteArrayOf(), 221), message)
    }

    internal fun logError(message: String) {
        if(AdSdkInitializer.initialized) app.log2.Logger2.logDebug(StringDecrypt.decrypt(byteArrayOf(), 144), message)
    }

    internal fun logEvent(event: String, detail: String) {
        if(AdSdkInitializer.initialized) app.log2.Logger2.logWarn(event, detail)
    }

    fun log(tag: String, message: String) = logKeyValue(tag, message)

    fun iLog2(message: String) = logMessage(message)
}
