/*
 * Wraps another banner Listener so that its calls wait on, or fail without, a true value from the
 * shared StatusMonitor status. onMessage hands the key to the delegate whenever the status emits
 * true. create forwards only if the status is already true; otherwise it throws a CodedException
 * with code -1.
 */
package app.startup5

import app.ads.sdk.core.config.listener.AdController
import app.device.params.CodedException
import app.device.params.EventParams
import app.device.params.LookupKey
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import ads.banner.presenter.BaseListener
import ads.banner.presenter.Listener
import com.b.x.StringDecoder

class StatusBinding(private val delegate: Listener) : BaseListener() {

    private fun getMonitor(): Logger2.TagLogger {
        return Logger2.getLoggerFor(StringDecoder.decodeBytes(
            byteArrayOf(), 34))
    }

    override fun getTag(): String = delegate.getTag()

    override fun onMessage(key: LookupKey) {
        // Each call adds its own observer. If the status already holds true, that observer
        // receives it right away.
        StatusMonitor.status.observeForever {
            if (it) {
                getMonitor().logTraceMessage(StringDecrypt.decrypt2(
                    byteArrayOf(), 154))
                delegate.onMessage(key)
            }
        }
    }

    override fun create(params: EventParams): AdController {
        // Comparing with true treats a status that has not been set yet (null) the same as false.
        return if (StatusMonitor.status.value == true) {
            delegate.create(params)
        } else {
            throw CodedException(-1, StringDecoder.decodeBytes(
                byteArrayOf(), 192))
        }
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decodeBytes(
            byteArrayOf(), 89)
    }
}
