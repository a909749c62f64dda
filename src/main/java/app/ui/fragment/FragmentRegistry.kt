/*
 * Keeps an in-memory map from each ItemSource id to its source, filled once when the object is
 * first accessed from the ItemSource entries Bootstrap supplies, and turns a key into a Fragment
 * on request. getFragment reads the entry's key as a class name, has Bootstrap create a request
 * for it and takes the fragment from the loaded target. Each registration, each load and each
 * failure is logged through Logger2.
 */
package app.ui.fragment

import ads.fragment.AdFragmentFactory
import ads.fragment.Logger2
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.bootstrap.Bootstrap
import app.text.decrypt.StringDecrypt
import app.ui.model.ItemSource
import com.b.x.StringDecoder

object FragmentRegistry {

    /**
     * Keyed by ItemSource.id; a later source with a duplicate id replaces the earlier one.
     */
    private val entries = ArrayMap<Any, ItemSource>()

    init {
        loadEntries()
        // The decoded value is not used
        StringDecrypt.decrypt(byteArrayOf(), 8)
    }

    private fun loadEntries() {
        val allSources = Bootstrap.forClass(ItemSource::class.java).all()
        for (source in allSources) {
            val key = source.id
            entries[key] = source
            Logger2.logEvent(
                StringDecoder.decode(byteArrayOf(), 164),
                StringDecrypt.decrypt(byteArrayOf(), 51) + key
            )
        }
    }

    fun getEntry(key: Any): ItemSource? {
        return entries[key]
    }

    /**
     * Returns null when the key has no entry, its class name is null or empty, or loading throws.
     * fragment is only set if load runs its callback before returning; a callback run later cannot
     * change the value already returned.
     */
    fun getFragment(key: Any): Fragment? {
        val className = entries[key]?.key
        var fragment: Fragment? = null
        try {
            if (className.isNullOrEmpty()) {
                Logger2.logKeyValue(
                    StringDecoder.decode(byteArrayOf(), 2),
                    StringDecoder.decode(byteArrayOf(), 239) + key
                )
            } else {
                val request = Bootstrap.createRequest(className)
                request.load(AdFragmentFactory.application) { target ->
                    Logger2.logEvent(
                        StringDecoder.decode(byteArrayOf(), 137),
                        StringDecoder.decode(byteArrayOf(), 175) + key +
                            StringDecrypt.decrypt(byteArrayOf(), 150) + className +
                            StringDecoder.decode(byteArrayOf(), 24) + target.toString()
                    )
                    fragment = target.getFragment()
                }
            }
        } catch (e: Exception) {
            Logger2.logKeyValue(
                StringDecrypt.decrypt(byteArrayOf(), 68),
                StringDecoder.decode(byteArrayOf(), 69) + e.message
            )
            // Any exception from creating or loading the request is logged and turned into a null
            // result.
            fragment = null
        }
        return fragment
    }

}
