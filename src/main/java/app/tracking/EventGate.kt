/*
 * Acts as a RequestSender gate: it asks the tracker config's listener whether the action is
 * flagged, logs a warning and returns failure if so, and otherwise reports success without sending
 * anything.
 */
package app.tracking

import app.analytics.core.RequestSender
import app.analytics.core.RequestSender.SendResult
import app.prefs5.PrefStore
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import telemetry.tracking.TrackerConfig

class EventGate : RequestSender {
    override fun send(action: String, category: String, label: String, params: Map<String, Any>): SendResult {
        val listener = TrackerConfig.get().getListener()
        // With no listener configured, every action passes.
        if (listener != null) {
            if (listener.hasParam(action)) {
                PrefStore.shared.warn(StringDecoder.decodeBytes(byteArrayOf(), 143),
                    action + StringDecrypt.decrypt(byteArrayOf(), 169)
                )
                return SendResult.failure()
            }
        }
        return SendResult.success()
    }
}
