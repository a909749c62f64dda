package app.core.ads.content.source.remote

import app.cart.model.ItemGroup
import app.download.model.Slot

/** The content union's pages for a news detail and a feed's in-list item (`ads.cpu.request.CpuAdLoader`). */
interface AdLoader {
    /** [count] items related to [keywordValue] (a detail page's keywords). */
    suspend fun loadAd(keywordValue: String, count: Int): Slot<ItemGroup>

    /** One item for the feed. */
    suspend fun loadFeedAd(): Slot<ItemGroup>
}
