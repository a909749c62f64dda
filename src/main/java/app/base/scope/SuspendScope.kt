package app.base.scope

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Runs a page's steps one after another: each step suspends until its listener answers, and the run stops at the
 * first step that answers false. The show callback runs before the first step, the hide callback after the last.
 */
class SuspendScope {

    /** One step: suspends until its answer is there. */
    interface SuspendBooleanProvider {
        suspend fun provide(): Boolean
    }

    /** Resumes its continuation once; a listener that answers again is ignored. */
    class ContinuationWrapper(private val continuation: Continuation<Boolean>) {
        private val resumed = AtomicBoolean(false)

        fun resume(value: Boolean) {
            if (resumed.compareAndSet(false, true)) {
                continuation.resume(value)
            }
        }
    }

    private val providers = ArrayList<SuspendBooleanProvider>()
    private var showCallback: (() -> Unit)? = null
    private var hideCallback: (() -> Unit)? = null

    fun setShowCallback(callback: () -> Unit) {
        showCallback = callback
    }

    fun setHideCallback(callback: () -> Unit) {
        hideCallback = callback
    }

    fun addBooleanProvider(provider: SuspendBooleanProvider) {
        providers.add(provider)
    }

    /** Runs the steps in order; true when every step answered true. */
    suspend fun execute(): Boolean {
        showCallback?.invoke()
        try {
            for (provider in providers.toList()) {
                if (!provider.provide()) return false
            }
            return true
        } finally {
            hideCallback?.invoke()
        }
    }

    companion object {
        @JvmStatic
        fun scope(): SuspendScope = SuspendScope()
    }
}
