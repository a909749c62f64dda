/*
 * Runs the splash adapter twice against one shared event list: first before the ad SDK is
 * initialised, when fetch may report only a load failure, then after BDAdConfig init, when fetch
 * reports ready and startLoad shows the splash in a container, exposes it and closes it. The list
 * is cleared between the two phases, so each assert sees only its own phase.
 */
package ad.splash.adapter

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.ads.nativeview.ProviderInstance
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.config.listener.AdListener
import app.ads.sdk.core.config.listener.AdShowable
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.process.util.AppUtils
import app.state.view.ViewHost
import com.baidu.mobads.sdk.api.BDAdConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The Baidu splash adapter (job 1): a fetch that the SDK can't serve is a load failure; once it is ready it shows and closes. */
@RunWith(RobolectricTestRunner::class)
class SplashAdAdapterTest {
    /**
     * Both the AdShowable and the AdListener stubs append here in arrival order, and the asserts
     * compare whole lists, so order and duplicates count.
     */
    private val events = mutableListOf<String>()

    /**
     * Each call builds a fresh adapter, so the two phases share no adapter state.
     */
    private fun fetch(): SplashAdAdapter {
        val adapter = SplashAdAdapter(EventParams("splash", "bd-app", "splash-pos", "splash"))
        adapter.attachCallback(null, object : AdShowable {
            override fun show() {}
            override fun onError(code: Int, message: String) { events += "load failed" }
            override fun attach(controller: AdController) { events += "ready" }
        })
        // Idling runs the callbacks that attachCallback posts; without it events could still be
        // empty when asserted.
        shadowOf(Looper.getMainLooper()).idle()
        return adapter
    }

    @Test
    fun splashFailsBeforeTheSdkInitAndShowsAfterIt() {
        val app = RuntimeEnvironment.getApplication()
        AppUtils.init(app)
        // Both phases run with the provider marked ready, so the SDK init below is the only
        // difference between them.
        ProviderInstance.instance.setReady(true)
        fetch()
        assertEquals(listOf("load failed"), events)

        events.clear()
        // Uses the same app id, "bd-app", that fetch passes in its EventParams, then idles so the
        // init's posted work finishes before the second fetch.
        BDAdConfig.Builder().setAppsid("bd-app").build(app).init()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = fetch()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        adapter.startLoad(RequestBuilder(activity, ""), null, object : ViewHost {
            override fun getActivity() = activity
            override fun getParent() = container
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
        // Moves the fake clock three seconds ahead, so timed steps of the splash (show, expose,
        // close) can run; idle() alone would not advance time.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)

        assertEquals(1, container.childCount)
        // "ready" here comes from the second fetch, because the first phase's events were cleared,
        // and the absence of "error" means startLoad reported no failure.
        assertEquals(listOf("ready", "exposed", "closed"), events)
    }
}
