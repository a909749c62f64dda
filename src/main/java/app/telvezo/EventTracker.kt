/*
 * Forwards analytics events and tracker settings to the TrackerProxy instance, which is fetched
 * through getInstance on every call. trackEvent and trackEventFields both end in sendEvent.
 * trackEventFields first builds a three-entry map whose keys come from StringDecoder.decode.
 */
package app.telvezo

import com.codec.strings.StringDecoder
import telemetry.tracking.TrackerProxy

object EventTracker {
    @JvmStatic
    fun trackEvent(event: String, params: Map<String, String>) {

        sendEvent(event, params)
    }

    @JvmStatic
    fun sendEvent(event: String, params: Map<String, String>) {
        TrackerProxy.getInstance().trackEvent(event, params)
    }

    @JvmStatic
    fun sendRaw(event: String) {
        TrackerProxy.getInstance().send(event)
    }

    @JvmStatic
    fun setMode(
        mode: Int
    ) {
        TrackerProxy.getInstance().setMode(mode)
    }

    @JvmStatic
    fun setLevel(level: Int) {
        TrackerProxy.getInstance().setLevel(level)
    }

    @JvmStatic
    fun setTimeout(timeoutMs: Int) {
        TrackerProxy.getInstance().setTimeout(timeoutMs)
    }

    fun trackEventFields(event: String, firstValue: String, secondValue: String, thirdValue: String) {

        // Keys are decoded again on each call. If two decoded keys were equal, hashMapOf would
        // keep only the later value.
        trackEvent(event, hashMapOf(
            StringDecoder.decode(byteArrayOf(), 197) to firstValue,
            StringDecoder.decode(byteArrayOf(), 99) to secondValue,
            StringDecoder.decode(byteArrayOf(), 30) to thirdValue
        ))
    }
}
