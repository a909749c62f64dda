package app.logging2

import app.display.monitor.core.switches.Switchable
import app.log2.Logger2
import app.prefs.loader.PrefRequest
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class LogSwitch : Switchable {

    override fun setEnabled(enabled: Boolean) {
        val prefs = PrefRequest.holder.resolve().getPrimarySource()
        prefs?.setEnabled(enabled)

        Logger2.logLegacyWarn(
            StringDecoder.decodeBytes(byteArrayOf(), 180),
            StringDecrypt.decrypt2(byteArrayOf(), 11) + enabled
        )
    }

    companion object {
        @JvmField
        val logTag = StringDecrypt.decrypt2(byteArrayOf(), 10)
    }
}
