package app.feature.core

import app.ads.sdk.fragment.SdkLogger
import com.strings.codec.StringDecoder

object AppLogger {

    // Runs once when the logger class is loaded.
    init {
        StringDecoder.decode(byteArrayOf(), 145)
    }

    @JvmStatic
    fun log(message: String) {
        SdkLogger.instance.logMessage(StringDecoder.decode(byteArrayOf(), 169) + message)
    }
}
