/*
 * Models one ad unit: a fixed context, kind and path, plus mutable state that includes the owning
 * session, a selected controller and text metadata. Derived getters read through the selected
 * controller, and resolvePosition falls back to session state. Only the constructor properties
 * take part in the generated equals, hashCode and copy.
 */
package app.device.params

import app.session.ConnectionSession
import app.ads.sdk.core.config.listener.AdController
import app.text.decrypt.StringDecrypt
import com.base.text.StringDecoder

data class AdUnit(
    val context: AdContext,
    val kind: AdEventType,
    val path: String = ""
) {

    var parent: ConnectionSession? = null

    var position: Int = 0

    var callback: AdLoader? = null

    var enabled: Boolean = false

    var selected: AdController? = null

    /**
     * Yields -1 when no controller is selected.
     */
    val selectedIndex: Int get() = selected?.priority ?: -1

    val selectedTitle: String get() = selected?.placementId ?: ""

    var title: String = ""

    var label: String = ""

    var description: String = ""

    var author: String = ""

    var notes: String = ""

    var source: String = ""

    /**
     * Joins context tag and URL, the text fields and position with decoded separators. Kind and
     * path are not included.
     */
    fun summarize(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 115) + context.tag + StringDecoder.decodeBytes(byteArrayOf(), 19) + description +
                StringDecrypt.decrypt(byteArrayOf(), 190) + context.url + StringDecoder.decodeBytes(byteArrayOf(), 76) + title +
                StringDecoder.decodeBytes(byteArrayOf(), 72) + label + StringDecoder.decodeBytes(byteArrayOf(), 163) + author +
                StringDecrypt.decrypt(byteArrayOf(), 113) + notes + StringDecrypt.decrypt(byteArrayOf(), 100) + source +
                StringDecrypt.decrypt(byteArrayOf(), 31) + position + StringDecrypt.decrypt(byteArrayOf(), 102)
    }

    // Slot-capable units fall back to the session's state when no controller is selected.
    fun resolvePosition(): Int {
        return if (kind.supports(AdEventType.SLOT)) {
            // For SLOT kinds with no selection, session state 3 yields 3, and a missing session
            // yields -1.
            selected?.retryCount ?: parent?.state ?: -1
        } else {
            selected?.retryCount ?: -1
        }
    }

    /**
     * Replaces the generated data-class toString and covers only the constructor properties.
     */
    override fun toString(): String {
        return StringDecrypt.decrypt(byteArrayOf(), 118) + context + StringDecoder.decodeBytes(byteArrayOf(), 110) +
                kind + StringDecoder.decodeBytes(byteArrayOf(), 210) + path + ")"
    }

}
