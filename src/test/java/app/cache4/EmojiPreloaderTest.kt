package app.cache4

import app.sdk.init.AppContextHolder
import com.bytedance.sdk.dp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmojiPreloaderTest {

    // The SDK start preloads the emoji of the tap animation: the image cache is set up and hands out the five emoji.
    @Test
    fun preloadSetsUpTheTapImageCache() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        EmojiPreloader.preload()

        val cache = AdContext.getInstance()
        assertTrue(cache.initialized)
        assertTrue(cache.isPreloadEnabled)
        assertEquals(500L, cache.listenerDelay)
        val shown = mutableListOf<Int>()
        cache.notifyStats(shown, mutableMapOf(), mutableMapOf())
        assertEquals(listOf(R.drawable.ttdp_emoji_28, R.drawable.ttdp_emoji_52, R.drawable.ttdp_emoji_65,
            R.drawable.ttdp_emoji_96, R.drawable.ttdp_emoji_106), shown)
    }
}
