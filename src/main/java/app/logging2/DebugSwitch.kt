package app.logging2

import app.display.monitor.OrientationWatcher
import app.display.monitor.core.toggles.ToggleListener
import app.log2.Logger2
import app.prefs.loader.PrefRequest
import com.b.x.StringDecoder

class DebugSwitch : ToggleListener {

    override fun setEnabled(enabled: Boolean) {
        val prefs = PrefRequest.holder.resolve().getFallbackSource()
        prefs?.setEnabled(enabled)

        Logger2.logLegacyWarn(StringDecoder.decodeBytes(byteArrayOf(), 90), StringDecoder.decodeBytes(byteArrayOf(), 203) + enabled)
        if (enabled) {
            OrientationWatcher.getInstance().start()
        } else {
            OrientationWatcher.getInstance().stop()
        }
    }

    companion object {
        @JvmField
        val logTag = StringDecoder.decodeBytes(byteArrayOf(), 23)
    }
}
