/*
 * Presents one shared EventSender that passes each call, with arguments unchanged, to the sender
 * returned by getOrInit() from LazyValue, for which create() supplies a ForwardingTracker.
 * addTracker hands a different sender to LazyValue's put.
 */
package telemetry.tracking

import android.app.Application
import app.cache.lazy.LazyValue
import com.codec.text.StringDecoder

/**
 * Forwards every call to a lazily created [ForwardingTracker].
 */
internal class TrackerProxy : LazyValue<EventSender>(), EventSender {
    override fun create(): EventSender {
        // Builds a new ForwardingTracker on each call; LazyValue decides when create() is called.
        return ForwardingTracker()
    }

    override fun send(message: String) {
        getOrInit().send(message)
    }

    override fun trackEvent(event: String, params: Map<String, String>) {
        getOrInit().trackEvent(event, params)
    }

    override fun trackPurchase(
        productId: String,
        currency: String,
        orderID: String,
        params: Map<String, Any>
    ) {
        getOrInit().trackPurchase(productId, currency, orderID, params)
    }

    override fun init(app: Application) {
        getOrInit().init(app)
    }

    override fun setMode(mode: Int) {
        getOrInit().setMode(mode)
    }

    override fun setTimeout(timeout: Int) {
        getOrInit().setTimeout(timeout)
    }

    override fun setLevel(level: Int) {
        getOrInit().setLevel(level)
    }

    // The app's own tracker takes the place of the log-only one.
    fun addTracker(tracker: EventSender) {
        put(tracker)
    }

    companion object {

        /**
         * Renaming the getter to sharedInstance avoids a clash with getInstance() below, which
         * would otherwise have the same JVM name.
         */
        @get:JvmName("sharedInstance")
        val instance by lazy { TrackerProxy() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 96)

        /**
         * get(), getInstance() and instance() all return the same lazily built object.
         */
        @JvmStatic
        fun get(): TrackerProxy = instance

        @JvmStatic
        fun getInstance(): TrackerProxy = instance

        fun instance(): TrackerProxy = instance
    }
}
