/*
 * Keeps a counter per event name in the cache store: each batch loads the stored state, increments
 * the count, sets the first and last times, then saves and logs it, and save failures are logged
 * as warnings instead of being thrown.
 */
package app.pay.handler

import com.b.x.StringDecoder
import com.google.gson.JsonParser
import app.cache.sync.EventBatch
import app.cache.sync.SettingsStore
import app.core.storage.KeyValueStore
import app.data.store.DatabaseProvider
import app.text.decrypt.StringDecrypt

/**
 * 事件处理器：按事件名累计次数与首末时间，写回 KV 存储并记录日志
 */
class AdLoader : PayCallbackBase() {

    private val store: KeyValueStore get() = DatabaseProvider.cacheStore

    override fun handle(batch: EventBatch) {
        val eventName = batch.name
        val cacheKey = StringDecoder.decodeBytes(byteArrayOf(), 229) + eventName
        val cached = store.getString(cacheKey)
        val state = CounterState()
        // Missing or unparsable state is ignored, so counting starts over from a fresh state at 1.
        runCatching {
            if (!cached.isNullOrEmpty()) {
                JsonParser.parseString(cached)?.let { state.fromJson(it) }
            }
        }

        state.count++
        val ts = batch.createdAt
        // 起始时间尚未设置（小于 1000）时取本次时间
        if (state.startTime < 1000L) state.startTime = ts
        // Example: stored [2, 1000, 1500] with batch time 2000 becomes [3, 1000, 2000].
        state.endTime = ts

        runCatching {
            val json = state.toJsonString()
            store.putString(cacheKey, json)
            SettingsStore.instance.logEntry(cacheKey, json)
        }.onFailure { e ->
            SettingsStore.instance.warn(
                StringDecrypt.decrypt(byteArrayOf(), 174), StringDecoder.decodeBytes(byteArrayOf(), 91) + cacheKey + "]", e
            )
        }
    }
}
