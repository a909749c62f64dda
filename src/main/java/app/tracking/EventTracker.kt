/*
 * Implements EventSender by funnelling every event into trackPurchase, which drops actions flagged
 * by the config listener, merges caller params with device info and hands the result to the shared
 * EventDispatcher. init and the timeout, mode and level setters do nothing.
 */
package app.tracking

import android.app.Application
import app.analytics.core.EventDispatcher
import app.diagnostics.DeviceInfo
import app.sdk.core.telemetry.logging.log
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

    /**
     * Category and label are fixed decoded strings, so only the event name and params vary between
     * calls.
     */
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
        val config = TrackerConfig.get()
        val listener = config.getListener()
        // Actions flagged by the config are only logged, not dispatched
        if (listener != null && listener.hasParam(action)) {
            PrefStore.shared.warn(StringDecoder.decodeBytes(byteArrayOf(), 221),
                action + StringDecrypt.decrypt(
                    byteArrayOf(),
                    115
                )
            )
            return
        }
        val devInfo = DeviceInfo.shared.collectInfo(false)
        // LinkedHashMap keeps insertion order, with caller params first and then device info; a
        // device key equal to a param key overwrites the value but keeps the param's position.
        val map: MutableMap<String, Any> = LinkedHashMap()
        // Null values are skipped in both sources, so the dispatched map holds only non-null
        // values.
        params.forEach { (key, value) -> if (value != null) map[key] = value }
        devInfo.forEach { (key, value) -> if (value != null) map[key] = value }
        PrefStore.shared.log(StringDecoder.decodeBytes(byteArrayOf(), 208),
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
