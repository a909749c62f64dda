package app.ads.sdk.adapter.interstitial

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.ads.init.AdInitService
import app.ads.init.AdSdkInitializer
import app.ads.nativeview.ProviderInstance
import app.ads.timing.HandleRegistry
import app.device.params.LookupKey
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.config.listener.AdListener
import app.ads.sdk.core.config.listener.AdShowable
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.init.config.ActivityTracker
import app.process.util.AppUtils
import app.state.view.ViewHost
import com.baidu.mobads.sdk.api.BDAdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Baidu start (job 2) and interstitial (job 4): the app start registers the Baidu start task, whose message starts
 * the SDK, and whose `create` makes the interstitial: it loads once the SDK is up, is ready
 * with no price (an empty eCPM level is priority -1), reports a bid only when its slot bids, and shows over the
 * activity in front.
 */
@RunWith(RobolectricTestRunner::class)
class BaiduInterstitialTest {
    private val events = mutableListOf<String>()

    @After
    fun resetSdk() {
        BDAdConfig::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    }

    @Test
    fun loadsBidsAndShowsOverTheActivityInFront() {
        val app = RuntimeEnvironment.getApplication()
        AppUtils.init(app)
        ActivityTracker.instance.register(app)
        // The app start's InitTask service registers the Baidu start task; its start message starts the SDK.
        ProviderInstance.instance.setReady(false)
        HandleRegistry.instance.listHandles().forEach { HandleRegistry.instance.removeHandle(it) }
        AdInitService().onAppInit(app, app, true)
        val provider = HandleRegistry.instance.findHandle(LookupKey(AdSdkInitializer().tag, "", ""))!!
        provider.onMessage(LookupKey(provider.tag, "bd-app", ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ProviderInstance.instance.isReady())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity))

        val params = EventParams("interstitial", "bd-app", "pos", "")
        // The event names are hidden (empty): the empty name is the first that the task serves, the interstitial.
        val ad = provider.create(params) as BaseFragment
        ad.attachCallback(null, object : AdShowable {
            override fun show() {}
            override fun onError(code: Int, message: String) { events += "load failed" }
            override fun attach(controller: AdController) { events += "ready" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ready"), events)
        assertTrue(ad.isReady())
        assertEquals(-1, ad.getPriority())

        assertFalse(ad.isSlotValid(5))
        params.flagged = true
        assertTrue(ad.isSlotValid(5))

        ad.startLoad(RequestBuilder(activity, ""), null, object : ViewHost {
            override fun getActivity() = activity
            override fun getParent() = null
            override fun handleEvent(event: Any?) = false
            override fun deliverResult(result: Any?) {}
            override fun close() {}
        }, object : AdListener {
            override fun onAdError(code: Int, message: String) { events += "error" }
            override fun onAdExpose() { events += "exposed" }
            override fun onAdComplete() {}
            override fun onAdClick() {}
            override fun onAdClose() { events += "closed" }
            override fun onAdSkip() {}
            override fun onAdLoaded2() {}
            override fun onAdShow2() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ready", "exposed"), events)
    }
}
