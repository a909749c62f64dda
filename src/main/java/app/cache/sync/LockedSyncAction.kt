package app.cache.sync

import app.base.common.flow.collectCatching
import app.infra.log.report
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import kotlinx.coroutines.sync.withLock

class LockedSyncAction(private val isOnline: Boolean) {

    suspend fun run() {
        AdTemplateContainer.mutex.withLock(owner = null) {
            // Use locally loaded callback modules when there are any
            if (!isOnline) {
                val modules =
                    AdTemplateContainer.loadCallbackModules()
                if (modules != null && modules.isNotEmpty()) {
                    AdUnit.report(
                        StringDecoder.decodeBytes(byteArrayOf(), 165),
                        StringDecrypt.decrypt(byteArrayOf(), 3)
                    )
                    if (
                        AdTemplateContainer.callbackModules.isNullOrEmpty()
                    ) AdTemplateContainer.callbackStore.saveCallbackModules(modules)
                    return
                }
            }
            if (SessionManager.getInstance().currentUrl.isNullOrEmpty()) {
                AdUnit.report(
                    StringDecrypt.decrypt(byteArrayOf(), 16),
                    StringDecoder.decodeBytes(byteArrayOf(), 53)
                )
                return
            }
            AdTemplateContainer.observe()
                .forUrl(SessionManager.getInstance().currentUrl)
                .collectCatching(SyncErrorHandler(null), EventCollector)
        }
    }
}
