/*
 * Bridges the SDK's ResultCallback to a suspended coroutine: accept resumes the held continuation
 * with the delivered Slot, so it may only fire once.
 */
package ads.cpu.request

import app.cart.model.ItemGroup
import app.download.model.ResultCallback
import app.download.model.Slot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CpuAdCallback<T>(private val continuation: Continuation<Slot<ItemGroup>>) : ResultCallback<Slot<ItemGroup>> {
    fun resume(ad: Slot<ItemGroup>) {
        continuation.resume(ad)
    }

    override fun accept(value: Slot<ItemGroup>) {
        resume(value)
    }
}
