package fontscale.settings.store

import app.logging.TaggedLogger
import app.text.decrypt.StringDecrypt

/**
 * Singleton holding a tag that can be replaced at runtime.
 */
object ConfigStore : TaggedLogger() {

    init {
        setTag(StringDecrypt.decrypt(byteArrayOf(), 50))
    }
}
