/*
 * Holds one process-wide tag string in a singleton; setTag replaces it and getTag returns it.
 */
package app.analytics.store

import com.text.decoding.StringDecoder
import app.stats.AdStatLogger.TaggedLogManager

object IdentityHolder : TaggedLogManager() {
        private var storedValue: String = StringDecoder.decodeBytes(byteArrayOf(),213)
        override fun setTag(tag: String) { storedValue = tag }
        override fun getTag(): String = storedValue
}
