package app.ads.sdk.adapter.baidu

import android.os.Looper
import app.ads.nativeview.ProviderInstance
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.config.listener.AdShowable
import app.device.params.CodedException
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.process.util.AppUtils
import com.baidu.mobads.sdk.api.BDAdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Baidu self-rendered feed ad (job 4): a load that the SDK can't serve is a load failure; once the SDK is up the
 * ad is ready and gives its card data (texts, an image ad's view); asking for the data of an ad not loaded is an error.
 */
@RunWith(RobolectricTestRunner::class)
class BaiduNativeAdTest {
    private val events = mutableListOf<String>()

    @Before
    @After
    fun resetSdk() {
        BDAdConfig::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    }

    private fun load(): AdSdkHelper {
        val ad = AdSdkHelper(EventParams("feed", "bd-app", "feed-pos", ""))
        ad.attachCallback(null, object : AdShowable {
            override fun show() {}
            override fun onError(code: Int, message: String) { events += "load failed $code" }
            override fun attach(controller: AdController) { events += "ready" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        return ad
    }

    @Test
    fun failsBeforeTheSdkStartsAndGivesItsCardAfter() {
        val app = RuntimeEnvironment.getApplication()
        AppUtils.init(app)
        ProviderInstance.instance.setReady(true)
        val unloaded = load()
        assertEquals(listOf("load failed 20001"), events)
        val noData = runCatching { unloaded.getNativeData(RequestBuilder(app, "")) }.exceptionOrNull()
        assertTrue(noData is CodedException && noData.code == 500300)

        events.clear()
        BDAdConfig.Builder().setAppsid("bd-app").build(app).init()
        shadowOf(Looper.getMainLooper()).idle()
        val ad = load()
        assertEquals(listOf("ready"), events)
        assertTrue(ad.isReady())
        val card = ad.getNativeData(RequestBuilder(app, ""))
        assertEquals("Ad", card.title)
        assertEquals(1, card.span)
        assertNotNull(card.anchor)
    }
}
