package ad.gdt.interstitial

import android.os.Looper
import app.ads.timing.HandleRegistry
import app.device.params.CodedException
import app.device.params.EventParams
import app.device.params.LookupKey
import app.bootstrap.Bootstrap
import app.init.task.InitTask
import app.process.util.AppUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The GDT provider (job 1), as the app's start registers it (the InitTask service `AdSdkInitService` of DRouter's
 * table, run by the application's module start): the mediation finds it by the network's namespace, its start message starts the SDK,
 * and it makes the adapter that the event names; an event that it doesn't serve is an error, which the mediation skips.
 */
@RunWith(RobolectricTestRunner::class)
class GdtStartTaskTest {
    @Test
    fun theAppStartRegistersTheProviderThatStartsTheSdkAndMakesAdapters() {
        // The app's start (PluginManager2) runs each InitTask service of DRouter's table in the main process; its process
        // check ends at hidden strings (ProcessUtils2: the process file and the system service's name), so the test
        // passes the main process on as PluginManager2 does.
        // AppUtils is set by the platform's InitTask service app.session.AdSdkInitService, still left out.
        val app = RuntimeEnvironment.getApplication()
        AppUtils.init(app)
        val services = Bootstrap.forClass(InitTask::class.java).all().sortedByDescending { it.priority }
        // The networks' start tasks (GDT, Baidu, Pangle) all register under their hidden (empty) tag, so the first one
        // that the registry is handed holds it: the test hands it GDT's alone.
        HandleRegistry.instance.listHandles().forEach { HandleRegistry.instance.removeHandle(it) }
        services.filter { it is AdSdkInitService }.forEach { it.onAppInit(app, app.baseContext, true) }
        val provider = HandleRegistry.instance.findHandle(LookupKey(GdtStartTask().tag, "", ""))
        assertTrue(provider is GdtStartTask)

        AdInitSingletonB.setReady(false)
        provider!!.onMessage(LookupKey(provider.tag, "gdt-app", ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdInitSingletonB.isReady())

        // The event names are hidden strings (empty): the empty name is the first that the provider serves, the splash.
        assertTrue(provider.create(EventParams("splash", "gdt-app", "pos", "")) is SplashAdapter)
        val unknown = runCatching { provider.create(EventParams("splash", "gdt-app", "pos", "banner")) }
        assertFalse(unknown.isSuccess)
        assertTrue(unknown.exceptionOrNull() is CodedException)
    }
}
