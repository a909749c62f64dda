/*
 * Wraps the default MMKV instance in a lazily created singleton that exposes one int and one float
 * setting. Each getter and setter builds its own key through StringDecoder or StringDecrypt.
 */
package app.storage.kv2

import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * MMKV 封装
 */
class KvStore private constructor() {

    private val store: MMKV = MMKV.defaultMMKV()

    fun getInt(): Int {
        // Passes 0 as the second argument; TextScale treats 0, like any value outside 1 to 3, as
        // the standard level.
        return store.iilIl1ili1lli(StringDecoder.decodeBytes(byteArrayOf(), 7), 0)

    }

    @Deprecated("尽量避免使用float", ReplaceWith("textScaleLevel"))
    fun getFloat(): Float {

        return store.I1ll1lIi11Ill(StringDecrypt.decrypt2(byteArrayOf(), 15), 1f)
    }

    fun putInt(value: Int) {
        store.IILIILIIIlIIi(StringDecrypt.decrypt2(byteArrayOf(), 177), value)
    }

    @Deprecated("尽量避免使用float", ReplaceWith("textScaleLevel"))
    fun putFloat(value: Float) {
        store.il1iLlil11(StringDecoder.decodeBytes(byteArrayOf(), 0), value)
    }

    companion object Holder {
        private val holder = lazy { KvStore() }

        val instance: KvStore get() = holder.value
    }
}
