/*
 * Holds per-instance ad state in the nested instance class: a flag, a nullable controller
 * reference, an event type, and a Boolean state that tryEnable feeds and flow exposes.
 */
package app.lifecycle.state

import app.ads.sdk.core.config.listener.AdController
import app.device.params.AdEventType
import app.flow.adapters.AtomicFlag
import app.flow.adapters.MutableState
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicReference

class AdTemplateView internal constructor() {
    class instance {
        val lock = AtomicFlag()
        /**
         * Starts empty and stays null until some caller stores a controller.
         */
        val controllerRef = AtomicReference<AdController?>(null)
        var eventType: AdEventType = AdEventType.DEFAULT

        fun flow(): Flow<Result<Boolean>> {
            return state.asFlow()
        }

        fun tryEnable(): Boolean {
            return state.tryEmit(true)
        }

        private val state = MutableState<Boolean>()
    }
}
