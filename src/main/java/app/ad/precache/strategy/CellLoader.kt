/*
 * Checks one cell's condition by mapping the cell's behavior type to a key suffix, reading a
 * stored JSON counter state from the cache store under a tag-prefixed key, and comparing its count
 * with the cell's threshold. An unrecognised behavior type fails at once. Missing or unparsable
 * JSON leaves the counter state at its defaults.
 */
package app.ad.precache.strategy

import app.cache.sync.EventBatch
import app.cache2.Cell
import app.pay.handler.CounterState
import app.data.store.DatabaseProvider
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.JsonParser

/**
 * 单元格条件检查：读取已存储的计数状态，并与单元格阈值比较。
 */
class CellLoader(val cell: Cell) : AdapterCreator() {
    /** 根据单元格行为类型返回存储键的组成部分，未匹配时返回空串。 */
    val behaviorPrefix: String
        get() = when (cell.cellBehaviorType) {
            StringDecrypt.decrypt(byteArrayOf(), 64) -> StringDecrypt.decrypt(byteArrayOf(), 126)
            StringDecrypt.decrypt(byteArrayOf(), 152) -> StringDecrypt.decrypt(byteArrayOf(), 211)
            else -> ""
        }

    override fun tag(): String = StringDecoder.decode(byteArrayOf(), 169)

    override fun load(attrs: EventBatch): Result2 {
        val store = DatabaseProvider.cacheStore
        val prefix = behaviorPrefix
        // An unmatched behavior type yields an empty prefix, so the check fails without reading
        // the store.
        if (prefix.isEmpty()) return Result2.failure()
        // The key starts with the same value tag() returns, so changing tag() also changes where
        // counts are read.
        val key = StringDecoder.decode(byteArrayOf(), 169) + prefix
        val existingJson = store.get(key)
        val state = CounterState()

        try {
            if (!existingJson.isNullOrEmpty()) {
                val element = JsonParser.parseString(existingJson)
                if (element != null) {
                    state.fromJson(element)
                }
            }
        } catch (e: Throwable) {
            // 解析失败时保留默认计数
        }

        // The comparison is inclusive: with cellValue 3, a stored count of 3 succeeds, while 2
        // fails with a message carrying both numbers.
        return if (state.count >= cell.cellValue) {
            Result2.success()
        } else {
            Result2.failure(
                StringDecrypt.decrypt(byteArrayOf(), 190) + state.count +
                        StringDecrypt.decrypt(byteArrayOf(), 37) + cell.cellValue + "]"
            )
        }
    }
}
