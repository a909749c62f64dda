package app.settings2

import app.logging.TaggedLogger
import com.strings.codec.StringDecoder

object SettingsHolder : TaggedLogger() {
    override var tag: String = StringDecoder.decodeBytes(byteArrayOf(), 64)
}
