/*
 * Routes page and item requests to one of two AdProvider singletons. The provider is chosen again
 * on every call by comparing the session's app key, or a built-in default name when there is no
 * session config, with a fixed name. fetchWithFallback reports each result's status under code 1
 * and, for vertical 1 only, caches the returned item through the provider. fetchOrDefault reads
 * that cache using the given StringPair, or a built-in pair when it is null.
 */
package app.config.source

import app.core.ads.feed.cpu.provider.AdProvider
import ads.cpu.request.CpuAdRepository
import ads.cpu.request.PageCacheStore
import app.cart.model.ItemGroup
import app.core.ads.feed.stats.BindingViewHolder
import app.ui.AppConfig
import app.auth.model.StringPair
import fontscale.settings.store.ConfigStore
import app.core.common.base.logging.log
import app.download.model.Slot
import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder

class ServiceLocator private constructor() {

    fun getSourceName(): String {
        val cfg = AppConfig.sessionHolder.getSessionConfig()
        return cfg?.getAppKey() ?: StringDecoder.decodeBytes(byteArrayOf(), 195)
    }

    // The provider depends on the configured source name
    fun selectProvider(): AdProvider {
        // Because the choice is made per call, a session change between calls can switch the
        // provider that later calls use.
        return if (getSourceName() == StringDecoder.decodeBytes(byteArrayOf(), 253)) CpuAdRepository.getInstance()
        else PageCacheStore.getInstance()
    }

    suspend fun fetchPages(vertical: Int): Slot<List<StringPair>> {
        val src = selectProvider()
        return src.getSlots(vertical)
    }

    suspend fun fetchWithFallback(offerId: String, fallback: StringPair?, vertical: Int): Slot<ItemGroup> {
        val provider = selectProvider()
        // A non-null fallback pair routes the request to fetchAd, and a null one to loadAd with
        // only the offer id and vertical.
        val slot = if (fallback != null) {
            provider.fetchAd(offerId, fallback, vertical)
        } else {
            provider.loadAd(offerId, vertical)
        }
        BindingViewHolder.report(1, slot.getSlotStatus())
        if (vertical != 1) {
            return slot
        }
        // Only results for vertical 1 are cached
        val item = slot.getData()
        if (item != null) {
            // The provider is selected again here, so the cache write goes to whichever provider
            // the current source name picks.
            val ok = selectProvider().cacheAd(item)
            ConfigStore.log(StringDecrypt.decrypt2(byteArrayOf(), 252), StringDecrypt.decrypt2(byteArrayOf(), 203) + ok)
        }
        return slot
    }

    suspend fun fetchOrDefault(seed: StringPair?): ItemGroup? {
        val fallback =
            seed ?: StringPair(
                StringDecoder.decodeBytes(byteArrayOf(), 118),
                StringDecrypt.decrypt2(byteArrayOf(), 114)
            )
        return selectProvider().getCachedAd(fallback)
    }

    companion object {
        private val instanceDelegate = lazy { ServiceLocator() }
        @JvmStatic
        val instance: ServiceLocator by instanceDelegate
        @JvmField
        val sourceKey: String = StringDecoder.decodeBytes(byteArrayOf(), 139)
    }
}
