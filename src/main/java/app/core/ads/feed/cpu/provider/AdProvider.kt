package app.core.ads.feed.cpu.provider

import app.auth.model.StringPair
import app.cart.model.ItemGroup
import app.download.model.Slot

/**
 * A source of the news and video feed pages that `app.config.source.ServiceLocator` picks: the content union's pages
 * (`ads.cpu.request.AdHost`) or the app's server (`ads.cpu.request.PageCacheStore`, through `ads.cpu.PageRepository`).
 * A slot is a channel (name, id); a page is an [ItemGroup] of that channel.
 */
interface AdProvider {
    /** The channels of a feed ([group] 0: news, 2: video). */
    suspend fun getSlots(group: Int): Slot<List<StringPair>>

    /** A page of the channel [adSlot]. */
    suspend fun fetchAd(sourceKey: String, adSlot: StringPair, count: Int): Slot<ItemGroup>

    /** A page of the source's own channel. */
    suspend fun loadAd(sourceKey: String, count: Int): Slot<ItemGroup>

    /** Keeps [ad] as its channel's last page; false when it isn't kept. */
    suspend fun cacheAd(ad: ItemGroup): Boolean

    /** The kept page of [adSlot], or null. */
    suspend fun getCachedAd(adSlot: StringPair): ItemGroup?
}
