/*
 * Implements FragmentHost2 without keeping any state: each method first passes ConfigStore and two
 * strings from StringDecoder.decodeBytes or StringDecrypt.decrypt to TaggedLogger.indent, then
 * returns false or null, or hands its callback false or a Slot built only from a message. Callback
 * methods call accept before they return, so the caller gets its answer during the call itself.
 * Because nothing is stored between calls, the methods can be called in any order.
 */
package app.ui

import androidx.fragment.app.Fragment
import app.auth.model.FontInfo
import app.auth.model.StringPair
import app.download.model.ResultCallback
import app.download.model.Slot
import app.logging.TaggedLogger
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import fontscale.settings.store.ConfigStore

// Stub implementation: every call is logged and reports that nothing is available.
class NavigationFragments : FragmentHost2 {

    override fun isReady(): Boolean {
        TaggedLogger.indent(
            ConfigStore,
            StringDecoder.decodeBytes(byteArrayOf(), 212),
            StringDecoder.decodeBytes(byteArrayOf(), 19)
        )
        return false
    }

    /**
     * Ignores both index and tag and returns null, so no Fragment is created for any position.
     */
    override fun createFragment(index: Int, tag: String): Fragment? {
        TaggedLogger.indent(
            ConfigStore,
            StringDecrypt.decrypt(byteArrayOf(), 123),
            StringDecrypt.decrypt(byteArrayOf(), 7)
        )
        return null
    }

    override fun isEnabled(): Boolean {
        TaggedLogger.indent(
            ConfigStore,
            StringDecoder.decodeBytes(byteArrayOf(), 237),
            StringDecoder.decodeBytes(byteArrayOf(), 241)
        )
        return false
    }

    override fun loadAll(callback: ResultCallback<Slot<List<FontInfo>>>) {
        TaggedLogger.indent(
            ConfigStore,
            StringDecoder.decodeBytes(byteArrayOf(), 160),
            StringDecrypt.decrypt(byteArrayOf(), 226)
        )
        // The Slot is built from a message alone, with no FontInfo list, and that message comes
        // from the same decodeBytes call, with argument 160, as the first logged string.
        callback.accept(Slot.create(message = StringDecoder.decodeBytes(byteArrayOf(), 160)))
    }

    override fun isLoading(): Boolean {
        TaggedLogger.indent(
            ConfigStore,
            StringDecrypt.decrypt(byteArrayOf(), 149),
            StringDecrypt.decrypt(byteArrayOf(), 143)
        )
        return false
    }

    override fun checkAvailable(callback: ResultCallback<Boolean>) {
        TaggedLogger.indent(
            ConfigStore,
            StringDecrypt.decrypt(byteArrayOf(), 153),
            StringDecrypt.decrypt(byteArrayOf(), 98)
        )
        // Reports false straight away, matching the answers of isReady, isEnabled and isLoading.
        callback.accept(false)
    }

    override fun loadPage(index: Int, callback: ResultCallback<Slot<List<FontInfo>>>) {
        TaggedLogger.indent(
            ConfigStore,
            StringDecrypt.decrypt(byteArrayOf(), 24),
            StringDecoder.decodeBytes(byteArrayOf(), 49)
        )
        // The index is ignored, so every page gets the same message-only Slot, decoded with a
        // different argument from the logged one.
        callback.accept(Slot.create(message = StringDecoder.decodeBytes(byteArrayOf(), 37)))
    }

    override fun loadPairs(index: Int, callback: ResultCallback<Slot<List<StringPair>>>) {
        TaggedLogger.indent(
            ConfigStore,
            StringDecrypt.decrypt(byteArrayOf(), 22),
            StringDecoder.decodeBytes(byteArrayOf(), 217)
        )
        // The index is unused, so each call yields the same message-only Slot, typed for a
        // StringPair list.
        callback.accept(Slot.create(message = StringDecoder.decodeBytes(byteArrayOf(), 164)))
    }

    override fun loadSection(pair: StringPair, index: Int, callback: ResultCallback<Slot<List<FontInfo>>>) {
        TaggedLogger.indent(
            ConfigStore,
            StringDecrypt.decrypt(byteArrayOf(), 206),
            StringDecrypt.decrypt(byteArrayOf(), 205)
        )
        // Neither the pair nor the index affects the outcome, and the callback always gets a
        // message-only Slot.
        callback.accept(Slot.create(message = StringDecoder.decodeBytes(byteArrayOf(), 141)))
    }

    /**
     * className and tag are ignored, so returning null means no Fragment is made for any name.
     */
    override fun createFragmentByName(className: String, tag: String): Fragment? {
        TaggedLogger.indent(
            ConfigStore,
            StringDecrypt.decrypt(byteArrayOf(), 39),
            StringDecrypt.decrypt(byteArrayOf(), 74)
        )
        return null
    }

    companion object {
        @JvmField
        val dataIndex = StringDecoder.decodeBytes(byteArrayOf(), 100)
    }
}
