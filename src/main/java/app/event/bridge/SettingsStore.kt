/*
 * Persists two Long values, startTime and endTime, in the default MMKV instance, behind one lazily
 * created SettingsStore.
 */
package app.event.bridge

import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * The getter reads through Il11ll1Ii1 with 0L as the default, and the setter writes through
     * IiIILLl1IL; each builds its key at call time.
     */
    var startTime: Long
        get() = (mmkv.Il11ll1Ii1(StringDecoder.decodeBytes(byteArrayOf(), 230), 0L))
        set(value) {
            mmkv.IiIILLl1IL(StringDecrypt.decrypt2(byteArrayOf(), 208), value)
        }

    var endTime: Long
        get() = (mmkv.Il11ll1Ii1(StringDecoder.decodeBytes(byteArrayOf(), 32), 0L))
        set(value) {
            mmkv.IiIILLl1IL(StringDecrypt.decrypt2(byteArrayOf(), 1), value)
        }

    companion object {
        private val instanceLazy = lazy { SettingsStore() }

        val instance: SettingsStore
            get() = instanceLazy.value
    }
}
