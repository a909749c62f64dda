package app.core.lib.common.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.lib.common.ui.gate.SuspendScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/** Adds a gate to a screen's [SuspendScope]: the block lets it through by resuming with true. */
object GateBinder {
    fun bindGate(owner: LifecycleOwner, scope: SuspendScope, block: (Continuation<Boolean>) -> Unit) {
        scope.add {
            owner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
                suspendCancellableCoroutine<Boolean> { cont -> block(cont) }
        }
    }
}
