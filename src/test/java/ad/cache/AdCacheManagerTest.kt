package ad.cache

import ad.express.draw.AdItemWrapper
import app.config7.AppConfig2
import com.bytedance.sdk.dp.IDPAdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Ads for the content slots (job 9): a slot's loader is made once, its ads are handed out first in, first out, the
 * loader is asked for more when fewer than two remain, and ads older than the config's time to live are dropped.
 */
@RunWith(RobolectricTestRunner::class)
class AdCacheManagerTest {
    @Test
    fun slotHandsOutItsAdsInOrderReloadsWhenLowAndDropsExpiredOnes() {
        AppConfig2.getInstance().store.values.put("cacheTtl", 30) // minutes
        val slot = ReportEvent.create("draw").setLabel("slot-1").setLevel(7)
        val requests = mutableListOf<Map<String, Any>>()
        val cache = AdCacheManager.getInstance()
        cache.loadAd(0, slot, object : IDPAdListener() {
            override fun onDPAdRequest(map: Map<String, Any>) {
                requests.add(map)
            }
        })
        val loader = cache.loaderCache[slot]!!
        val now = System.currentTimeMillis()
        val first = AdItemWrapper(null, now)
        val second = AdItemWrapper(null, now)
        val third = AdItemWrapper(null, now)
        listOf(first, second, third).forEach { cache.addItem(slot, it) }
        cache.addItem(slot, AdItemWrapper(null, now - 31 * 60_000L)) // past its time

        assertSame(first, cache.pollItem(slot))
        assertFalse(loader.isLoading)
        assertSame(second, cache.pollItem(slot)) // one left: the loader is asked for more
        assertTrue(loader.isLoading)
        assertEquals(1, requests.size)
        assertSame(third, cache.pollItem(slot))
        assertNull(cache.pollItem(slot))
    }
}
