/*
 * Singleton log manager whose tag is one mutable string: getTag returns whatever setTag last
 * stored, starting from a decoded value.
 */
package app.ads.log

import app.stats.AdStatLogger.TaggedLogManager
import app.text.decrypt.StringDecrypt

object DebugLogSink : TaggedLogManager() {
    val instance: DebugLogSink get() = this
    private var lastMessage: String = StringDecrypt.decrypt2(byteArrayOf(), 162)

    override fun getTag(): String = lastMessage

    override fun setTag(newTag: String) {
            lastMessage = newTag
        }
}
