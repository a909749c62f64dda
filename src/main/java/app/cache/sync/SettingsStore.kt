package app.cache.sync

import app.core.bootstrap.TaggedLogManager
import app.text.decrypt.StringDecrypt

object SettingsStore : TaggedLogManager() {

    override var tag: String = StringDecrypt.str(byteArrayOf(), 115)
}
