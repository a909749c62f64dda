/*
 * Drives the GDT splash adapter end to end under Robolectric: the SDK is started and the adapters'
 * ready flag set, the adapter is attached, loaded into a real activity's container, clicked and
 * then left to close. Each listener callback that matters appends a word to events, so the
 * assertions check both which callbacks fired and in what order. The main looper is idled after
 * each step so that work posted to it has run before the checks.
 */
package ad.gdt.interstitial

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.config.listener.AdListener
import app.ads.sdk.core.config.listener.AdShowable
import app.device.params.AdEventType
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.process.util.AppUtils
import app.state.view.ViewHost
import com.qq.e.comm.managers.GDTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The GDT splash adapter (job 1) over the GDT stand-in: fetched once the SDK has started, shown in the host's container. */
@RunWith(RobolectricTestRunner::class)
class SplashAdapterTest {
    private val events = mutableListOf<String>()

    /**
     * The complete, skip and show2 callbacks record nothing, so the expected lists hold only
     * loaded, exposed, clicked and closed.
     */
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

    @Test
    fun splashFetchesAfterTheSdkStartsAndShowsInTheContainer() {
        val app = RuntimeEnvironment.getApplication()
        AppUtils.init(app)
        // As the GDT provider's start does: start the SDK, then open the adapters' ready gate.
        GDTAdSdk.initWithoutStart(app, "gdt-app")
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            // The ready flag follows the start result, and it is only set once the looper has run
            // these callbacks.
            override fun onStartSuccess() = AdInitSingletonB.setReady(true)
            override fun onStartFailed(e: Exception) = AdInitSingletonB.setReady(false)
        })
        shadowOf(Looper.getMainLooper()).idle()

        val adapter = SplashAdapter(EventParams("splash", "gdt-app", "splash-pos", "splash"))
        var attached: AdController? = null
        // The adapter hands itself over as the controller through attach, which the assertSame
        // below checks.
        adapter.attachCallback(null, object : AdShowable {
            override fun show() {}
            override fun onError(code: Int, message: String) { events += "load failed $code" }
            override fun attach(controller: AdController) { attached = controller }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(adapter, attached)
        assertTrue(adapter.isReady())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val shown = adapter.startLoad(RequestBuilder(activity, ""), null, host(activity, container), listener)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shown)
        assertEquals(1, container.childCount)
        assertEquals(listOf("loaded", "exposed"), events)
        container.getChildAt(0).performClick()
        // Three seconds of looper time let the close that follows the click run before the final
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(listOf("loaded", "exposed", "clicked", "closed"), events)
        // After the close the adapter's state is CLOSED, matching the last recorded event.
        assertEquals(AdEventType.CLOSED, adapter.getState())
    }

    /**
     * A minimal host: it returns the given activity and container, handles no events and ignores
     * results and close requests.
     */
    private fun host(activity: Activity, container: ViewGroup) = object : ViewHost {
        override fun getActivity() = activity
        override fun getParent() = container
        override fun handleEvent(event: Any?) = false
        override fun deliverResult(result: Any?) {}
        override fun close() {}
    }
}
