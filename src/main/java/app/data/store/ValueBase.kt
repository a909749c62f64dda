/*
 * Declares the five mutable persisted fields that StoredValue and CounterPrefs implement, plus two
 * shared string constants.
 */
package app.data.store

import com.b.x.StringDecoder

/**
 * 按键持久化的时间戳与计数的抽象。
 */
abstract class ValueBase {

    abstract var lastShownTime: Long

    abstract var lastClickTime: Long

    abstract var impressions: Int

    abstract var requests: Int

    abstract var clicks: Int

    companion object {
        @JvmField
        val TABLE: String = StringDecoder.decodeBytes(byteArrayOf(), 152)

        @JvmField
        val COLUMN: String = StringDecoder.decodeBytes(byteArrayOf(), 154)
    }
}
