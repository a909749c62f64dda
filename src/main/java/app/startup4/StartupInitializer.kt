package app.startup4

import android.app.Application
import android.content.Context
import app.telvezo.TelveZo
import app.device.info3.ValueHolder
import app.events.Module
import app.events.ResultCallback
import app.filter.Marker
import app.logging.TaggedLogger
import app.plugin.lifecycle.LifecycleModule
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import telemetry.tracking.TrackerProxy

/**
 * Startup module: hooks a result callback into the manager, initializes it
 * and reports a startup event.
 */
class StartupInitializer : LifecycleModule, Marker {

    override val priority: Int get() = 0

    /**
     * Forwards each manager result to the tracker as an event carrying both values.
     */
    class EventForwarder : ResultCallback {
        override fun onResult(first: String, second: String) {
            TrackerProxy.Companion.getInstance().trackEvent(
                StringDecoder.decodeBytes(byteArrayOf(), 151),
                mapOf(
                    StringDecrypt.decrypt2(byteArrayOf(), 59) to first,
                    StringDecrypt.decrypt2(byteArrayOf(), 15) to second,
                ),
            )
        }
    }

    override fun initialize(application: Application, flag: Boolean) {
        if (TelveZo.instance.isCacheAvailable()) {
            Module.Companion.manager.setCacheAvailable(true)
        }
        val moduleCompanion = Module.Companion
        moduleCompanion.manager.setResultCallback(EventForwarder())
        moduleCompanion.manager.init(application)
        TrackerProxy.Companion.getInstance()
            .trackEvent(StringDecoder.decodeBytes(byteArrayOf(), 131), emptyMap())
        TaggedLogger.logInfo(
            ValueHolder.instance,
            StringDecrypt.decrypt2(byteArrayOf(), 3),
            StringDecoder.decodeBytes(byteArrayOf(), 54),
        )
    }

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun onLowMemory(application: Application) {}

    override fun attachBaseContext(application: Application, context: Context, flag: Boolean) {}

    override fun onTerminate(application: Application) {}
}
