package app.tracking

import android.app.Application
import app.analytics.core.EventDispatcher
import app.diagnostics.DeviceInfo
import app.logging.TaggedLogger
import app.prefs5.PrefStore
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import telemetry.tracking.EventSender
import telemetry.tracking.TrackerConfig

class EventTracker : EventSender {
    override fun init(application: Application) {}

    override fun send(event: String) {
        trackEvent(event, HashMap())
    }

    override fun trackEvent(event: String, params: Map<String, String>) {
        trackPurchase(
            event,
            StringDecrypt.decrypt(byteArrayOf(), 179),
            StringDecoder.decodeBytes(byteArrayOf(), 41),
            params
        )
    }

    override fun setTimeout(timeout: Int) {
    }

    override fun setMode(mode: Int) {

    }

    override fun setLevel(level: Int) {
    }

    override fun trackPurchase(
        action: String,
        category: String,
        label: String,
        params: Map<String, *>
    ) {
        val config = TrackerConfig.getInstance()
        val listener = config.listener
        // Actions flagged by the config are only logged, not dispatched
        if (listener != null && listener.hasParam(action)) {
            TaggedLogger.indent(
                PrefStore.shared,
                StringDecoder.decodeBytes(byteArrayOf(), 221),
                action + StringDecrypt.decrypt(
                    byteArrayOf(),
                    115
                )
            )
            return
        }
        val devInfo = DeviceInfo.shared.collectInfo(false)
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map.putAll(params)
        map.putAll(devInfo)
        TaggedLogger.log(
            PrefStore.shared,
            StringDecoder.decodeBytes(byteArrayOf(), 208),
            action + StringDecoder.decodeBytes(byteArrayOf(), 107) + map
        )
        val builder = EventDispatcher.getInstance()
        builder.track(action, category, label, map)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 166)
    }
}
