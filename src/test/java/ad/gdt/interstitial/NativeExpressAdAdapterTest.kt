package ad.gdt.interstitial

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.config.listener.AdListener
import app.ads.sdk.core.config.listener.AdShowable
import app.device.params.CodedException
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.process.util.AppUtils
import app.state.view.ViewHost
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.managers.GDTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The GDT native express adapter (job 1) through its base AdPresenter: no ad is no native data (error 500300); once
 * the SDK has started it fetches one and shows it in the host's container, in the express ad's padded frame.
 */
@RunWith(RobolectricTestRunner::class)
class NativeExpressAdAdapterTest {
    private val events = mutableListOf<String>()

    @Test
    fun expressAdLoadsAfterTheSdkStartsAndShowsInTheContainer() {
        val app = RuntimeEnvironment.getApplication()
        AppUtils.init(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = NativeExpressAdAdapter(EventParams("native", "gdt-app", "native-pos", ""))
        val noAd = runCatching { adapter.getNativeData(RequestBuilder(activity, "")) }.exceptionOrNull()
        assertEquals(500300, (noAd as CodedException).code)
        assertFalse(adapter.isReady())

        GDTAdSdk.initWithoutStart(app, "gdt-app")
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartSuccess() = AdInitSingletonB.setReady(true)
            override fun onStartFailed(e: Exception) = AdInitSingletonB.setReady(false)
        })
        shadowOf(Looper.getMainLooper()).idle()
        var attached: AdController? = null
        adapter.attachCallback(null, object : AdShowable {
            override fun show() {}
            override fun onError(code: Int, message: String) { events += "load failed $code" }
            override fun attach(controller: AdController) { attached = controller }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(adapter, attached)
        assertTrue(adapter.isReady())

        val container = FrameLayout(activity)
        activity.setContentView(container)
        assertTrue(adapter.startLoad(RequestBuilder(activity, ""), null, host(activity, container), listener))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, container.childCount)
        assertTrue(find(container) is NativeExpressADView)
        assertEquals(listOf("loaded", "exposed"), events)
    }

    private fun find(group: ViewGroup): Any? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is NativeExpressADView) return child
            if (child is ViewGroup) find(child)?.let { return it }
        }
        return null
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
