package app.flow.adapters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * A state that keeps the last result set on it and hands each new one on to its collectors; a new collector gets the
 * last result first ([Strategy.DEFAULT]). With [repeatEqual] false, a value equal to the last one is not handed on
 * again (a plain state); with true, every value sent is (a stream of events).
 */
class MutableState<T>(private val repeatEqual: Boolean = false, val strategy: Strategy = Strategy.DEFAULT) {

    enum class Strategy { DEFAULT }

    private val last = AtomicReference<Result<T>?>(null)
    private val results = MutableSharedFlow<Result<T>>(1, 64, BufferOverflow.DROP_OLDEST)

    /** The values only, as a view of this state. */
    inner class Values {
        fun flow(): Flow<T> = results.mapNotNull { it.getOrNull() }
        fun toFlow(): Flow<T> = flow()
        fun asFlow(): Flow<T> = flow()
    }

    val state: Values = Values()

    /** The last value, or null when none (or a failure) is held; setting null clears it. */
    var value: T?
        get() = last.get()?.getOrNull()
        set(v) {
            if (v == null) {
                last.set(null)
                results.resetReplayCache()
            } else {
                post(v)
            }
        }

    val flow: Flow<Result<T>>
        get() = results

    fun asFlow(): Flow<Result<T>> = results

    fun flow(): Flow<T> = state.flow()

    fun observe(): Values = state

    fun stateHolder(): Values = state

    fun current(): Result<T>? = last.get()

    fun lastResult(): Result<T>? = last.get()

    fun emit(result: Result<T>) {
        synchronized(this) {
            if (!repeatEqual && result == last.get()) return
            last.set(result)
            results.tryEmit(result)
        }
    }

    fun post(v: T) = emit(Result.success(v))

    fun update(v: T) = post(v)

    fun send(v: T) = post(v)

    fun tryEmit(v: T): Boolean {
        post(v)
        return true
    }
}
