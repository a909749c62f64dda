package app.prefs5

import app.logging.AppLogger
import app.logging.TaggedLogger

/**
 * The tracking layer's shared logger.
 */
object PrefStore {
    @JvmStatic
    val shared: TaggedLogger by lazy { AppLogger.getInstance().withTag(PrefStore::class.java.simpleName) }
}
