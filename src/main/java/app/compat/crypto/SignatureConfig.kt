/*
 * Holds a mutable tag string, initialised from a decoded value, that getTag reads and setTag
 * replaces.
 */
package app.compat.crypto

import app.logging.TaggedLogger
import com.strings.decoder.StringDecoder

object SignatureConfig : TaggedLogger() {

    private var storedValue: String = StringDecoder.decodeBytes(ByteArray(0), 113)

    override fun getTag(): String = storedValue

    override fun setTag(tag: String) {
        storedValue = tag
    }
}
