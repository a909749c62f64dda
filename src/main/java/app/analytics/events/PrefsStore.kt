/*
 * Reads and writes a single string through CacheStore. As a Converter2, it ignores its input and
 * returns the cached string, or a fallback when that string is null or empty.
 */
package app.analytics.events

import app.core.storage.CacheStore
import app.bundle.store.Converter2
import app.text.decrypt.StringDecrypt
import com.protect.strings.StringDecoder

class PrefsStore : Converter2<String, String> {
    
    companion object {
        @JvmField
        val storageName: String = StringDecoder.decodeBytes(byteArrayOf(), 128)

        fun retrieveValue(): String? {
            return CacheStore.getInstance().getString(StringDecoder.decodeBytes(byteArrayOf(), 16), "")
        }
        
        /**
         * Writes only when the value differs from retrieveValue's result. For example, if "a" is
         * read back, storeValue("a") returns false and writes nothing.
         */
        fun storeValue(value: String): Boolean {
            if (value != retrieveValue()) {
                CacheStore.getInstance().putString(StringDecoder.decodeBytes(byteArrayOf(), 33), value)
                return true
            }
            return false
        }
    }
    
    /**
     * The input argument is never read.
     */
    override fun apply(input: String?): String {
        val stored = retrieveValue()
        
        // An empty cached string counts as missing, the same as null.
        return if (!stored.isNullOrEmpty()) {
            stored
        } else {
            StringDecrypt.decrypt2(byteArrayOf(), 84)
        }
    }
}
