/*
 * A lazily created singleton subscribes one EventHandler to AdInterruptManager once register is
 * called. The handler passes each non-null ResourceKey's callback and kind to
 * EventTracker.recordEvent, or logs a message when the key has no callback. Nothing is recorded
 * until register has run.
 */
package app.analytics.events

import app.core.bootstrap.TaggedLogManager
import app.session.AdInterruptManager
import app.device.params.ResourceKey
import app.flow.adapters.AtomicFlag
import app.bundle.store.Consumer2
import app.sdk.core.logging.LogTags
import app.text.decrypt.StringDecrypt

class AdLoader private constructor() {
    
    companion object {
        @JvmStatic
        val instance: AdLoader by lazy { AdLoader() }
    }
    
    private val eventHandler = EventHandler()
    /**
     * This flag is shared by every register call on the single instance, so the listener is never
     * added twice.
     */
    private val settings = AtomicFlag()
    
    fun register() {
        // Only the first call registers the handler
        if (!settings.tryAcquire()) return
        
        AdInterruptManager.getInstance().addListener(eventHandler)
    }
    
    class EventHandler : Consumer2<ResourceKey> {
        override fun accept(key: ResourceKey?) {
            // Null keys are dropped without any logging.
            if (key == null) return
            
            val sink = key.callback
            if (sink != null) {
                EventTracker.recordEvent(sink, key.kind)
            } else {
                TaggedLogManager.log(LogTags.tagOf(StringDecrypt.decrypt2(byteArrayOf(), 106)), "", StringDecrypt.decrypt2(byteArrayOf(), 92), null)
            }
        }
    }
}
