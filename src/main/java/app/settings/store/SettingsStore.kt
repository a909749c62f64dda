/*
 * Wraps the default MMKV instance in a lazily created singleton and exposes each stored value as a
 * property. Every getter and setter decodes its key on each access and passes it to an MMKV
 * method; reads pass false or 0L as the second argument. The settings screen reads and writes the
 * two switch properties, and the flag and timestamp properties follow the same pattern.
 */
package app.settings.store

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * MMKV 数据存储类
 */
class SettingsStore private constructor() {

    /**
     * Taken when the singleton is first built, so MMKV must already be initialised by then.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        // by lazy is synchronized by default, so concurrent first calls still build only one
        // instance.
        val instance: SettingsStore by lazy { SettingsStore() }
    }

    // ==================== 开关设置 ====================

    /** 主开关 */
    var primarySwitch: Boolean
        get() = mmkv.IILLlIl(StringDecrypt.decrypt(byteArrayOf(), 245), false)
        set(value) {
            // Nothing is cached in this class, so a later read goes back to the store.
            mmkv.ILiil1LIL(StringDecoder.decodeBytes(byteArrayOf(), 210), value)
        }

    /** 次开关 */
    var secondarySwitch: Boolean
        get() = mmkv.IILLlIl(StringDecrypt.decrypt(byteArrayOf(), 143), false)
        set(value) {
            mmkv.ILiil1LIL(StringDecrypt.decrypt(byteArrayOf(), 80), value)
        }

    // ==================== 标记位设置 ====================

    var isFlagA: Boolean
        get() = mmkv.IILLlIl(StringDecoder.decodeBytes(byteArrayOf(), 99), false)
        set(value) {
            mmkv.ILiil1LIL(StringDecrypt.decrypt(byteArrayOf(), 68), value)
        }

    var isFlagB: Boolean
        get() = mmkv.IILLlIl(StringDecrypt.decrypt(byteArrayOf(), 206), false)
        set(value) {
            mmkv.ILiil1LIL(StringDecrypt.decrypt(byteArrayOf(), 24), value)
        }

    // ==================== 时间戳设置 ====================

    var firstRunTime: Long
        get() = mmkv.Il11ll1Ii1(StringDecoder.decodeBytes(byteArrayOf(), 208), 0L)
        set(value) {
            mmkv.IiIILLl1IL(StringDecoder.decodeBytes(byteArrayOf(), 132), value)
        }

    /**
     * Same pattern as the switches but with Long values; reads pass 0L as the second argument.
     */
    var expiryTime: Long
        get() = mmkv.Il11ll1Ii1(StringDecoder.decodeBytes(byteArrayOf(), 247), 0L)
        set(value) {
            mmkv.IiIILLl1IL(StringDecoder.decodeBytes(byteArrayOf(), 240), value)
        }

    var lastOpenTime: Long
        get() = mmkv.Il11ll1Ii1(StringDecrypt.decrypt(byteArrayOf(), 13), 0L)
        set(value) {
            mmkv.IiIILLl1IL(StringDecrypt.decrypt(byteArrayOf(), 146), value)
        }

    var lastSyncTime: Long
        get() = mmkv.Il11ll1Ii1(StringDecoder.decodeBytes(byteArrayOf(), 209), 0L)
        set(value) {
            mmkv.IiIILLl1IL(StringDecoder.decodeBytes(byteArrayOf(), 63), value)
        }

    var updateTime: Long
        get() = mmkv.Il11ll1Ii1(StringDecoder.decodeBytes(byteArrayOf(), 108), 0L)
        set(value) {
            mmkv.IiIILLl1IL(StringDecrypt.decrypt(byteArrayOf(), 233), value)
        }

    var installTime: Long
        get() = mmkv.Il11ll1Ii1(StringDecoder.decodeBytes(byteArrayOf(), 217), 0L)
        set(value) {
            mmkv.IiIILLl1IL(StringDecoder.decodeBytes(byteArrayOf(), 164), value)
        }
}
