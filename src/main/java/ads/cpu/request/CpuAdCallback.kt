package ads.cpu.request

import app.cart.model.ItemGroup
import app.download.model.ResultCallback
import app.download.model.Slot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CpuAdCallback<T>(private val continuation: Continuation<Slot<ItemGroup>>) : ResultCallback {
    fun resume(ad: Slot<ItemGroup>) {
        continuation.resume(ad)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        resume(value as Slot<ItemGroup>)
    }
}
