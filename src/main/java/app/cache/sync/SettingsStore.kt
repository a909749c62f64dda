/*
 * A singleton TaggedLogManager with a decoded tag, on which AdapterFactory starts its markers.
 */
package app.cache.sync

import app.core.bootstrap.TaggedLogManager
import app.text.decrypt.StringDecrypt

object SettingsStore : TaggedLogManager(StringDecrypt.str(byteArrayOf(), 115))
