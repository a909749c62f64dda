package ad.feed.nativead

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ad.feed.render.PangleInitSingleton
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.config.listener.AdListener
import app.ads.sdk.core.config.listener.AdShowable
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.process.util.AppUtils
import app.state.view.ViewHost
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Pangle native express adapter (job 1): once the SDK has started it fetches an express ad, which its row item
 * attaches into the host's container when the renderer binds it; a bid result is reported only for a bidding slot.
 */
@RunWith(RobolectricTestRunner::class)
class PangleNativeExpressAdapterTest {
    private val events = mutableListOf<String>()

    @Test
    fun expressAdAttachesIntoTheContainerAndReportsBidsOnlyWhenBidding() {
        val app = RuntimeEnvironment.getApplication()
        AppUtils.init(app)
        TTAdSdk.init(app, TTAdConfig.Builder().appId("pangle-app").build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() = PangleInitSingleton.setReady(true)
            override fun fail(code: Int, msg: String) = PangleInitSingleton.setReady(false)
        })
        shadowOf(Looper.getMainLooper()).idle()

        val params = EventParams("native", "pangle-app", "express-pos", "")
        val adapter = PangleNativeExpressAdapter(params)
        var attached: AdController? = null
        adapter.attachCallback(null, object : AdShowable {
            override fun show() {}
            override fun onError(code: Int, message: String) { events += "load failed $code" }
            override fun attach(controller: AdController) { attached = controller }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(adapter, attached)
        assertTrue(adapter.isReady())

        assertFalse(adapter.isSlotValid(120))
        params.flagged = true
        assertTrue(adapter.isSlotValid(120))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        assertTrue(adapter.startLoad(RequestBuilder(activity, ""), null, host(activity, container), listener))
        shadowOf(Looper.getMainLooper()).idle()

        val body = container.findViewById<View>(activity.resources.getIdentifier("ad_standin_body", "id", activity.packageName))
        assertNotNull(body)
        assertEquals(listOf("loaded", "exposed"), events)
    }

    private val listener = object : AdListener {
        override fun onAdError(code: Int, message: String) { events += "error $code" }
        override fun onAdExpose() { events += "exposed" }
        override fun onAdComplete() {}
        override fun onAdClick() { events += "clicked" }
        override fun onAdClose() { events += "closed" }
        override fun onAdSkip() {}
        override fun onAdLoaded2() { events += "loaded" }
        override fun onAdShow2() {}
    }

    private fun host(activity: Activity, container: ViewGroup) = object : ViewHost {
        override fun getActivity() = activity
        override fun getParent() = container
        override fun handleEvent(event: Any?) = false
        override fun deliverResult(result: Any?) {}
        override fun close() {}
    }
}
