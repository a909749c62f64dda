/*
 * Turns each accepted ResourceKey into a title and a body and sends both to TaggedLogManager.info
 * under a category obtained from Logger2.SharedValue. The title is built from the owner's tag and
 * the description. The body chains the owner URL, notes, flags, source, enabled state, priority,
 * placement id, timeout and a kind text. The private helpers each read one field; only enabledText
 * and kindText choose between texts.
 */
package app.session

import app.bundle.store.Consumer2
import app.sdk.core.session.log.Logger2
import app.device.params.AdEventType
import app.device.params.ResourceKey
import app.text.decrypt.StringDecrypt
import app.util.AdStatLogger.TaggedLogManager
import com.b.x.StringDecoder

/** Logs a one-line summary of every [ResourceKey] it accepts. */
class SessionLogWriter : Consumer2<ResourceKey> {
    override fun accept(entry: ResourceKey) {
        // Fixed texts and values alternate in a set order, which becomes the order in the log
        // line. priority, placementId and timeout are non-string values turned into text by the
        // concatenation.
        val full: String =
            StringDecoder.decode(byteArrayOf(), 118) + urlOf(entry) +
                StringDecrypt.decrypt(byteArrayOf(), 9) + notesOf(entry) +
                StringDecoder.decode(byteArrayOf(), 153) + flagsOf(entry) +
                StringDecrypt.decrypt(byteArrayOf(), 152) + sourceOf(entry) +
                StringDecoder.decode(byteArrayOf(), 9) + enabledText(entry) +
                StringDecrypt.decrypt(byteArrayOf(), 42) + entry.priority +
                StringDecrypt.decrypt(byteArrayOf(), 243) + entry.placementId +
                StringDecoder.decode(byteArrayOf(), 250) + entry.timeout +
                StringDecrypt.decrypt(byteArrayOf(), 126) + kindText(entry)
        // The title ends with a literal closing bracket placed after the description.
        TaggedLogManager.info(
            Logger2.SharedValue.category(StringDecoder.decode(byteArrayOf(), 234)),
            StringDecoder.decode(byteArrayOf(), 3) + ownerTag(entry) +
                StringDecoder.decode(byteArrayOf(), 207) + descriptionOf(entry) + "]",
            full,
        )
    }

    private fun ownerTag(entry: ResourceKey): String = entry.owner.tag

    private fun descriptionOf(entry: ResourceKey): String = entry.description

    private fun urlOf(entry: ResourceKey): String = entry.owner.url

    private fun notesOf(entry: ResourceKey): String = entry.notes

    private fun flagsOf(entry: ResourceKey): String = entry.flags()

    private fun sourceOf(entry: ResourceKey): String = entry.source

    private fun enabledText(entry: ResourceKey): String =
        if (entry.isEnabled) StringDecrypt.decrypt(byteArrayOf(), 56) else StringDecrypt.decrypt(byteArrayOf(), 20)

    /**
     * Only pending and retryBackoff append entry.pathText to their fixed text. The other listed
     * kinds give fixed text alone, and any kind not listed falls back to kind.name.
     */
    private fun kindText(entry: ResourceKey): String =
        when (entry.kind) {
            AdEventType.pending -> StringDecoder.decode(byteArrayOf(), 106) + entry.pathText
            AdEventType.retryBackoff -> StringDecrypt.decrypt(byteArrayOf(), 13) + entry.pathText
            AdEventType.batchSize -> StringDecrypt.decrypt(byteArrayOf(), 103)
            AdEventType.platformName -> StringDecrypt.decrypt(byteArrayOf(), 7)
            AdEventType.dataIndex -> StringDecrypt.decrypt(byteArrayOf(), 136)
            AdEventType.position -> StringDecoder.decode(byteArrayOf(), 14)
            AdEventType.clickCount -> StringDecoder.decode(byteArrayOf(), 102)
            AdEventType.index -> StringDecoder.decode(byteArrayOf(), 83)
            AdEventType.skipped -> StringDecoder.decode(byteArrayOf(), 230)
            AdEventType.appVersionKey -> StringDecoder.decode(byteArrayOf(), 200)
            AdEventType.expired -> StringDecoder.decode(byteArrayOf(), 240)
            AdEventType.flushRetries -> StringDecoder.decode(byteArrayOf(), 25)
            else -> entry.kind.name
        }

    /**
     * Exposed to Java as a static field through JvmField; nothing in this class reads it.
     */
    companion object {
        @JvmField
        val HEADER: String = StringDecoder.decode(byteArrayOf(), 138)
    }
}
