/*
 * Lazily created singleton that persists one long timestamp in the default MMKV instance.
 */
package app.base2

import com.codec.strings.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    var timeMillis: Long
        get() = mmkv.decodeLong(StringDecoder.decodeBytes(byteArrayOf(), 81), 0L)
        set(value) {
            mmkv.encode(StringDecoder.decodeBytes(byteArrayOf(), 35), value)
        }

    companion object {
        /**
         * First access must follow MMKV initialization, as reportError ensures.
         */
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
