package ads.cpu

import app.auth.model.StringPair
import app.cart.model.ItemGroup
import app.core.ads.feed.cpu.provider.AdProvider
import app.download.model.Slot

/**
 * The feed pages of the app's own server (`ads.cpu.request.PageCacheStore`) under its names; as a feed page source
 * ([AdProvider], as `ServiceLocator` uses it) each call goes to the member of the same work.
 */
interface PageRepository : AdProvider {
    /** The page of [ctx] kept on disk, or null. */
    suspend fun loadPages(ctx: StringPair): ItemGroup?

    suspend fun fetchPages(str: String, ctx: StringPair, i: Int): Slot<ItemGroup>

    suspend fun fetchFallbackPages(str: String, i: Int): Slot<ItemGroup>

    suspend fun listPages(i: Int): Slot<List<StringPair>>

    /** Writes [item] to disk as its channel's page. */
    suspend fun saveSnapshot(item: ItemGroup): Boolean

    override suspend fun getSlots(group: Int) = listPages(group)

    override suspend fun fetchAd(sourceKey: String, adSlot: StringPair, count: Int) = fetchPages(sourceKey, adSlot, count)

    override suspend fun loadAd(sourceKey: String, count: Int) = fetchFallbackPages(sourceKey, count)

    override suspend fun cacheAd(ad: ItemGroup) = saveSnapshot(ad)

    override suspend fun getCachedAd(adSlot: StringPair) = loadPages(adSlot)
}
