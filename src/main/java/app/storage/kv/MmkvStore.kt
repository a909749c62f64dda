/*
 * Keeps strings and booleans in a named MMKV instance that is opened in multi-process mode on
 * first use, so several processes of the app share the same data.
 */
package app.storage.kv

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStore : KeyValueStore {
    val mmkv: MMKV by lazy { MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 146), MMKV.MULTI_PROCESS_MODE) }

    override fun getString(key: String, defaultValue: String): String {
        // This returns defaultValue when decodeString returns null.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    companion object {
        init {
            StringDecrypt.decrypt(byteArrayOf(), 141)
        }
    }
}
