package app.download.task

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class SyncTimeReceiver(context: Context) : BroadcastReceiver() {

    private val appContext = context.applicationContext
    private val registered = AtomicBoolean(false)

    val webContentLogger: Logger2.TagLogger get() = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 9))

    fun unregister() {
        if (registered.compareAndSet(true, false)) {
            appContext.unregisterReceiver(this)
        }
    }

    fun register() {
        if (!registered.compareAndSet(false, true)) return
        ContextCompat.registerReceiver(appContext, this, IntentFilter().apply {
            addAction(StringDecrypt.decrypt2(byteArrayOf(), 170))
            addAction(StringDecoder.decodeBytes(byteArrayOf(), 235))
        }, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        when (intent.action) {
            StringDecoder.decodeBytes(byteArrayOf(), 185) -> {
            }
            StringDecrypt.decrypt2(byteArrayOf(), 104) -> {
                val queued = intent.getLongExtra(StringDecrypt.decrypt2(byteArrayOf(), 84), -1L)
                if (queued > 0) webContentLogger.logTraceMessage(StringDecoder.decodeBytes(byteArrayOf(), 21) + queued)
            }
            StringDecrypt.decrypt2(byteArrayOf(), 16) -> {
                val completed = intent.getLongExtra(StringDecrypt.decrypt2(byteArrayOf(), 133), -1L)
                if (completed <= 0) return
                webContentLogger.logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 192) + completed)
                DownloadUtil.instance.run { notifyIfComplete(completed, queryStatus(completed)) }
            }
        }
    }
}
