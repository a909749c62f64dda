package app.ads.log

import app.core.bootstrap.TaggedLogManager
import app.text.decrypt.StringDecrypt

object DebugLogSink : TaggedLogManager() {
    private var lastMessage: String = StringDecrypt.decrypt2(byteArrayOf(), 162)

    override var tag: String
        get() = lastMessage
        set(value) {
            lastMessage = value
        }
}
