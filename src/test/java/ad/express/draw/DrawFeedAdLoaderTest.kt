package ad.express.draw

import android.os.Looper
import ad.cache.AdCacheManager
import ad.cache.ReportEvent
import app.config7.AppConfig2
import app.sdk.init.AppContextHolder
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * In-feed ads for the content feed (job 4): the Pangle draw-feed loader that the loader factory gives for type 4
 * fills the feed's ad cache once the SDK has started; before that the request fails and the cache stays empty.
 */
@RunWith(RobolectricTestRunner::class)
class DrawFeedAdLoaderTest {
    @Test
    fun drawFeedAdsFillTheCacheOnceTheSdkHasStarted() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        AppConfig2.getInstance().store.values.put("cacheTtl", 30) // minutes that a cached ad stays, as the config gives it
        val slot = ReportEvent("draw").setLabel("draw-code")

        RewardAdapterFactory().createLoader(false, 4, slot, null).startLoad()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AdCacheManager.getInstance().pollItem(slot))

        TTAdSdk.init(app, TTAdConfig.Builder().appId("pangle-app").build())
        TTAdSdk.start(null)
        shadowOf(Looper.getMainLooper()).idle()
        RewardAdapterFactory().createLoader(false, 4, slot, null).startLoad()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(AdCacheManager.getInstance().pollItem(slot))
    }
}
