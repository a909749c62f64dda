package app.ads.init.first

import ad.feed.nativead.NativeFeedAdAdapter
import ad.feed.render.PangleInitSingleton
import android.os.Looper
import app.ads.timing.HandleRegistry
import app.device.params.CodedException
import app.device.params.EventParams
import app.device.params.LookupKey
import app.process.util.AppUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Pangle start (job 2): the app start's InitTask service registers the start task (main process only), whose
 * message starts the SDK and whose `create` makes the adapter that the event names; an unknown name is an error.
 */
@RunWith(RobolectricTestRunner::class)
class PangleStartTaskTest {
    @Test
    fun theAppStartRegistersTheTaskThatStartsPangleAndMakesAdapters() {
        val app = RuntimeEnvironment.getApplication()
        AppUtils.init(app)
        // The networks' start tasks share one hidden (empty) tag: the registry is handed Pangle's alone.
        HandleRegistry.instance.listHandles().forEach { HandleRegistry.instance.removeHandle(it) }
        AppLauncherService().onAppInit(app, app, false)
        assertTrue(HandleRegistry.instance.listHandles().isEmpty())
        AppLauncherService().onAppInit(app, app, true)
        val provider = HandleRegistry.instance.findHandle(LookupKey(RouterInitTask().tag, "", ""))
        assertTrue(provider is RouterInitTask)

        PangleInitSingleton.setReady(false)
        provider!!.onMessage(LookupKey(provider.tag, "pangle-app", ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PangleInitSingleton.isReady())

        // The event names are hidden (empty): the empty name is the first that the task serves, the feed ad.
        assertTrue(provider.create(EventParams("feed", "pangle-app", "pos", "")) is NativeFeedAdAdapter)
        val unknown = runCatching { provider.create(EventParams("feed", "pangle-app", "pos", "banner")) }
        assertFalse(unknown.isSuccess)
        assertTrue(unknown.exceptionOrNull() is CodedException)
    }
}
