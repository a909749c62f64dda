package app.logging2

import app.display.monitor.core.listeners.StateListener
import app.log2.Logger2
import app.route.hub.CallbackRegistry
import app.prefs.loader.data.source.AppInfoProvider
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class LogPublisher(private val consumer: CallbackRegistry<AppInfoProvider>) : StateListener {

    private val infoEntry = LogEntry(1)
    private val warnEntry = LogEntry(2)

    private val logger = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 168))

    override fun publish(secondary: Boolean, state: Int) {
        logger.logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 22) + secondary + StringDecoder.decodeBytes(byteArrayOf(), 38) + state)

        val message = when (state) {
            1 -> StringDecrypt.decrypt2(byteArrayOf(), 58)
            2 -> StringDecoder.decodeBytes(byteArrayOf(), 223)
            3 -> StringDecoder.decodeBytes(byteArrayOf(), 8)
            else -> StringDecrypt.decrypt2(byteArrayOf(), 20)
        }

        val target = if (secondary) warnEntry else infoEntry
        target.message = message
        ScreenStateMonitor.record(target.level, System.currentTimeMillis())
        consumer.dispatch(target)
    }

    class LogEntry(val level: Int) : Consumer<AppInfoProvider> {
        var message: String = ""

        override fun accept(provider: AppInfoProvider?) {
            provider?.accept(message, level)
        }
    }
}
