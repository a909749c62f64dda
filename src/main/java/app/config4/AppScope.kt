package app.config4

import app.config2.RemoteConfig
import app.device.info3.ValueHolder
import app.logging.TaggedLogger
import app.stats.quota.AdSource
import app.stats.quota.ItemRepository
import app.stats.quota.RateLimiter
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScope {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val tag: String = StringDecrypt.decrypt2(byteArrayOf(), 59)

    /**
     * Status read from RemoteConfig; it selects which source [logger] returns.
     */
    val status: Int
        get() = RemoteConfig.instance.readStatus()

    val logger: AdSource
        get() {
            val status = status
            TaggedLogger.logDebug(ValueHolder.instance, StringDecrypt.decrypt2(byteArrayOf(), 205), StringDecoder.decodeBytes(byteArrayOf(), 179) + status)
            return if (status == 1) RateLimiter.get() else ItemRepository.get()
        }
}
