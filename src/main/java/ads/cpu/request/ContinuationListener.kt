/*
 * Bridges the ad SDK's result callback to a suspended coroutine: accept hands the received Slot to
 * the waiting continuation, resuming it.
 */
package ads.cpu.request

import app.cart.model.ItemGroup
import app.download.model.ResultCallback
import app.download.model.Slot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationListener(private val continuation: Continuation<Slot<ItemGroup>>) : ResultCallback<Slot<ItemGroup>> {
    override fun accept(result: Slot<ItemGroup>) {
        this@ContinuationListener.continuation.resume(result)
    }
}
