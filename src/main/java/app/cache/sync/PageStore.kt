package app.cache.sync

import app.ad.precache.strategy.PrecacheBinding
import app.cache2.SpaceConfig
import app.analytics.core.EventDispatcher
import app.config.gson.ApiClient
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import app.cache.sync.SessionManager

object PageStore {

    object ApiCacheFactory : () -> PageApi {
        override fun invoke(): PageApi {
            val client = ApiClient.instance
            return client.createService(
                SessionManager.lazyInstance().statusMessage(),
                PageApi::class.java,
                client.createConverterConfigurer(200)
            )
        }
    }

    suspend fun syncBatch(embeddings: List<PrecacheBinding>) {
        mutex.lock()
        try {
            var skipped = 0
            for (batch in embeddings) {
                val card = batch.record
                val rule = batch.fallbackRule
                // Only a rule of the expected kind carries a list of item names
                val list = if (rule != null && rule.name == StringDecoder.decodeBytes(
                        obj = byteArrayOf(),
                        i = 175
                    )
                ) {
                    rule.data as? List<*>
                } else {
                    null
                }
                if (list == null || list.isEmpty()) {
                    val instance = syncOne(card, null, force = false)
                    if (!instance) skipped++
                } else {
                    for (name in list) {
                        val instance2 = syncOne(
                            aimCard = card, itemName = name as String,
                            force = false
                        )
                        if (!instance2) skipped++
                    }
                }
            }
            if (skipped > 0) {
                cacheManager().flush()
            }
        } finally {
            mutex.unlock()
        }
    }

    object ItemNameSelector : (SpaceConfig) -> CharSequence {
        override fun invoke(spaceConfig: SpaceConfig): CharSequence {
            return spaceConfig.aimType
        }
    }

    object SyncErrorHandler {
        suspend fun handle(throwable: Throwable) {
            SettingsStore.instance.warn(
                tag = StringDecrypt.decrypt2(byteArrayOf(), 38),
                msg = StringDecrypt.decrypt2(byteArrayOf(), 132),
                tr = throwable
            )
            EventDispatcher.instance().track(
                scope = StringDecrypt.decrypt2(byteArrayOf(), 67),
                value = StringDecrypt.decrypt2(byteArrayOf(), 179),
                subKey = StringDecrypt.decrypt2(byteArrayOf(), 192),
                extras = mapOf(
                    StringDecrypt.decrypt2(byteArrayOf(), 48) to
                            StringDecoder.decodeBytes(byteArrayOf(), 18),
                    StringDecoder.decodeBytes(byteArrayOf(), 88) to
                            throwable.message.toString(),
                    StringDecoder.decodeBytes(byteArrayOf(), 78)
                            to StringDecoder.decodeBytes(byteArrayOf(), 6),
                )
            )
        }
    }
}
