/*
 * A process-wide singleton logger whose tag starts as a decoded string and can be replaced at run
 * time.
 */
package app.settings2

import app.logging.TaggedLogger
import com.strings.codec.StringDecoder

object SettingsHolder : TaggedLogger() {
    private var storedTag: String = StringDecoder.decodeBytes(byteArrayOf(), 64)

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: SettingsHolder get() = this

    override fun getTag(): String = storedTag

    override fun setTag(newTag: String) {
        storedTag = newTag
    }
}
