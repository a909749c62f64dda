package app.cache.sync

import app.analytics.core.AnalyticsTracker
import app.ads.cell.rule.model.CellInfoConverter
import strategy.callback.module.StrategyConfig
import app.infra.log.report
import app.core.storage.CacheStore
import app.core.storage.KvRepository
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

object EventCollector : FlowCollector<StrategyConfig> {

    override suspend fun emit(value: StrategyConfig) {
        collectEvents(value)
    }

    suspend fun collectEvents(saveDate: StrategyConfig) {
        val modules = CellInfoConverter.convert(saveDate)
        AdTemplateContainer.callbackStore.saveCallbackModules(modules)
        AnalyticsTracker.getInstance().track(
            StringDecoder.decodeBytes(byteArrayOf(), 77),
            StringDecrypt.decrypt(byteArrayOf(), 23),
            StringDecoder.decodeBytes(byteArrayOf(), 24),
            mapOf(
                StringDecrypt.decrypt(byteArrayOf(), 141) to saveDate.strategyId,
                StringDecrypt.decrypt(byteArrayOf(), 91) to modules.joinToString(
                    transform = ItemNameSelector
                ),
                StringDecrypt.decrypt(byteArrayOf(), 30) to StringDecrypt.decrypt(
                    byteArrayOf(),
                    241
                ),
                StringDecrypt.decrypt(byteArrayOf(), 152) to StringDecrypt.decrypt(
                    byteArrayOf(),
                    129
                )
            )
        )

        AdUnit.report(
            StringDecoder.decodeBytes(byteArrayOf(), 196),
            StringDecoder.decodeBytes(byteArrayOf(), 205)
        )
        KvRepository.getInstance().putObjectAsync(
            StringDecrypt.decrypt(byteArrayOf(), 245),
            saveDate
        )
        KvRepository.getInstance().createEntryAsync(
            StringDecrypt.decrypt(
                byteArrayOf(),
                11
            ),
            System.currentTimeMillis()
        )
        CacheStore.getSharedInstance()
            .putInt(StringDecrypt.decrypt(byteArrayOf(), 22), saveDate.version)
    }

}
