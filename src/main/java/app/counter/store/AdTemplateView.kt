/*
 * A process-wide singleton that publishes three kinds of events, each through its own MutableState
 * exposed as a flow: envelopes pairing a task with an ad item kind, slots, and ad resource
 * records. Each send method launches a coroutine on a background scope, so the caller returns at
 * once. sendAd builds a ResourceKey from the ad info and copies fields from the controller, or
 * else from EventParams. Then, under a mutex, it passes the key to each registered interrupt
 * listener before publishing it on the ad-unit flow.
 */
package app.counter.store

import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.config.listener.AdController
import app.counter.store.Envelope
import app.ads.state.Slot
import app.counter.asSession
import app.device.params.AdContext
import app.device.params.AdEventType
import app.device.params.EventParams
import app.device.params.ItemTypes
import app.device.params.ParamSink
import app.device.params.ResourceKey
import app.flow.adapters.MutableState
import app.log.extensions.logDebug
import app.session.AdInterruptManager
import app.session.ConnectionSession
import app.stats.logging.AdStatLogger
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AdTemplateView private constructor() {

    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so the first access from any thread creates
         * exactly one instance.
         */
        private val lazyInstance = lazy {
            AdTemplateView()
        }
        @JvmStatic
        val instance: AdTemplateView
            get() = lazyInstance.value
    }

    /**
     * With a SupervisorJob, a failed launched send does not cancel the scope or any other pending
     * send.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Lets only one sendAd coroutine at a time notify the listeners and publish, so each resource
     * reaches every listener and the flow before the next one starts.
     */
    private val mutex = Mutex()

    private val adUnits = MutableState<ResourceKey>(true, MutableState.Strategy.DEFAULT)

    private val envelopes = MutableState<Envelope>(true, MutableState.Strategy.DEFAULT)

    fun sendEnvelope(action: ItemTypes.Task, adItemKind: ItemTypes.Task.AdItemKind) {
        // Fire-and-forget: the envelope is sent from the background scope, so this call returns at
        // once.
        scope.launch {
            envelopes.send(
                Envelope(
                    task = action,
                    adItemKind = adItemKind
                )
            )
        }
    }

    fun envelopeFlow() = envelopes.asFlow()

    private val slots = MutableState<Slot>(true, MutableState.Strategy.DEFAULT)


    fun slotFlow() = slots.asFlow()

    fun sendSlot(slot: Slot) {
        scope.launch {
            slots.send(slot)
        }
    }

    fun adUnitFlow() = adUnits.asFlow()

    fun sendAd(
        context: AdContext,
        info: AdInfo2,
        eventType: AdEventType,
        description: String,
        params: ParamSink?,
        controller: AdController?,
        session: ConnectionSession?,
        key: String = "",
    ) {
        scope.launch {
            val resource = ResourceKey(
                context = context,
                eventType = eventType,
                source = key
            )
            resource.label = info.asSession().channel
            resource.title = info.asSession().eventName
            resource.description = description
            // The controller wins over params as the callback. If both are null, only a debug line
            // is logged and the callback stays unset.
            val eventParams = controller ?: params
            if (eventParams == null) {
                AdStatLogger.awesomeLogger(StringDecrypt.decrypt(byteArrayOf(), 12))
                    .logDebug("", StringDecrypt.decrypt(byteArrayOf(), 140))
            } else {
                resource.callback = eventParams
            }
            // Controller values take precedence over plain event params
            if (controller != null) {
                resource.task = controller.task
                resource.notes = controller.rawType
                // This overwrites the source that was first set from key, so key survives only
                // when neither a controller nor EventParams is given.
                resource.source = controller.code
                resource.position = controller.loadTimeout
                resource.enabled = controller.priority
            } else if (params is EventParams) {
                resource.task = params.task
                resource.notes = params.rawType
                resource.source = params.code
                resource.position = params.loadTimeout.toInt()
                resource.enabled = params.priority
            }
            // The session and controller are attached as they are, null included.
            resource.parent = session
            resource.selected = controller
            mutex.withLock {
                val listeners = AdInterruptManager.getInstance().listeners
                // The outer try catches errors from iterating the listener collection itself, not
                // from the listeners.
                try {
                    for (adEventCallback in listeners) {
                        // The per-listener try lets the rest of the listeners still run when one
                        // of them throws.
                        try {
                            adEventCallback.accept(resource)
                        } catch (e: Exception) {
                            AdStatLogger.awesomeLogger(StringDecrypt.decrypt(byteArrayOf(), 124))
                                .warn(
                                    StringDecrypt.decrypt(byteArrayOf(), 187),
                                    StringDecrypt.decrypt(byteArrayOf(), 76),
                                    e
                                )
                        }
                    }
                } catch (e: Exception) {
                    AdStatLogger.awesomeLogger(StringDecrypt.decrypt(byteArrayOf(), 31))
                        .warn(
                            StringDecoder.decode(byteArrayOf(), 57),
                            StringDecrypt.decrypt(byteArrayOf(), 25),
                            e
                        )
                }
                // The resource is published after all listeners have run, even if some of them
                // threw, and while the lock is still held.
                this.adUnits.send(resource)
            }
        }

    }

}
