/*
 * Presents a shared flow as a StateFlow. The latest value sent through either emit path is kept in
 * an atomic reference for value, and the same value goes through an internal shared flow to
 * collectors. tryEmit blocks the calling thread when the buffer is full, so it returns true only
 * after the value has been handed over.
 */
package app.flow.adapters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking

@OptIn(ExperimentalCoroutinesApi::class)
class ReplayStateFlow<T>(initialValue: T) : StateFlow<T>, MutableSharedFlow<T> {
    private val current = AtomicReference(initialValue)
    /**
     * This flow has one replay slot and one extra buffer slot, and it suspends rather than drops.
     * When both slots are held by slow subscribers, emit waits.
     */
    private val sharedFlow = MutableSharedFlow<T>(1, 1, BufferOverflow.SUSPEND)

    override val value: T
        get() {
            return current.get()
        }

    init {
        // Push the initial value through the buffer, then drop it from the replay cache
        sharedFlow.tryEmit(initialValue)
        sharedFlow.resetReplayCache()
    }

    override val subscriptionCount: StateFlow<Int>
        get() = sharedFlow.subscriptionCount

    override fun tryEmit(value: T): Boolean {
        current.compareAndSet(current.get(), value)
        synchronized(this) {
            // Buffer full: wait until the value can be delivered
            if (!sharedFlow.tryEmit(value)) {
                // runBlocking runs inside synchronized(this). Other tryEmit callers therefore
                // queue behind a thread that is stuck here.
                runBlocking {
                    sharedFlow.emit(value)
                }
            }
            return true
        }
    }

    override suspend fun emit(value: T) {
        current.compareAndSet(current.get(), value)
        sharedFlow.emit(value)
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        sharedFlow.collect(collector)
    }

    override val replayCache: List<T>
        get() = sharedFlow.replayCache

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() {
        sharedFlow.resetReplayCache()
    }
}
