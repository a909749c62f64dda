/*
 * Keeps one lazily created CpuAdLoader inside a lazily created singleton, forwards feed and
 * single-item loads to it and returns its Slot results unchanged. Only the feed path reports the
 * slot status to BindingViewHolder, under code 2.
 */
package app.config.source

import ads.cpu.request.CpuAdLoader
import app.cart.model.ItemGroup
import app.core.ads.feed.stats.BindingViewHolder
import app.download.model.Slot
import app.text.decrypt.StringDecrypt

class ConfigRepository private constructor() {
    private val localSource by lazy { CpuAdLoader() }
    suspend fun fetchConfig(): Slot<ItemGroup> {
        val res = localSource.loadFeedAd()
        BindingViewHolder.report(2, res.getSlotStatus())
        return res
    }

    suspend fun loadItem(itemId: String, catId: Int): Slot<ItemGroup> {
        return localSource.loadAd(itemId, catId)
    }

    companion object {
        /**
         * The instance property delegates to this, so the repository and its loader are built only
         * on first access.
         */
        private val instanceDelegate = lazy { ConfigRepository() }
        @JvmStatic
        val instance: ConfigRepository by instanceDelegate
        @JvmField
        val configLabel: String = StringDecrypt.decrypt2(byteArrayOf(), 211)
    }
}
