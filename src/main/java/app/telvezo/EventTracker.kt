package app.telvezo

import app.core.binding.AppCallback
import com.codec.strings.StringDecoder
import telemetry.tracking.TrackerProxy

object EventTracker : AppCallback {
    @JvmStatic
    fun trackEvent(event: String, params: Map<String, String>) {

        sendEvent(event, params)
    }

    override fun sendEvent(event: String, params: Map<String, String>) {
        TrackerProxy.getInstance().trackEvent(event, params)
    }

    override fun sendRaw(event: String) {
        TrackerProxy.getInstance().send(event)
    }

    override fun setMode(
        mode: Int
    ) {
        TrackerProxy.getInstance().setMode(mode)
    }

    override fun setLevel(level: Int) {
        TrackerProxy.getInstance().setLevel(level)
    }

    override fun setTimeout(timeoutMs: Int) {
        TrackerProxy.getInstance().setTimeout(timeoutMs)
    }

    fun trackEventFields(event: String, firstValue: String, secondValue: String, thirdValue: String) {

        trackEvent(event, hashMapOf(
            StringDecoder.decode(byteArrayOf(), 197) to firstValue,
            StringDecoder.decode(byteArrayOf(), 99) to secondValue,
            StringDecoder.decode(byteArrayOf(), 30) to thirdValue
        ))
    }
}
