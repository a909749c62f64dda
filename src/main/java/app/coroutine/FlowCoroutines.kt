/*
 * Extension helpers connect LiveData, StateFlow and coroutines: most launch a collector and return
 * its Job, while toStateFlow converts a LiveData. launchInNewScope builds a fresh scope per call,
 * so its jobs run until they finish or are cancelled.
 */
package app.coroutine

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

fun <T> MutableStateFlow<T>.launchEmit(
    value: T
): Job = launchInNewScope {
    // Emitting to a MutableStateFlow does not suspend, so this job ends right after setting the
    // value.
    emit(value)
}

fun <T> Flow<T>.cancelWhenLatestMatches(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any?
): Job = scope.launch {
    collectLatest {
        // A new value cancels any earlier predicate call. Only a result equal to true cancels the
        // collecting coroutine; false, null or other results keep it running.
        if (predicate(it) == true) cancel()
    }
}

/**
 * The initial value is the LiveData's value at call time, and the upstream starts with the first
 * subscriber.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.toStateFlow(scope: CoroutineScope): StateFlow<T> = asFlow()
    .stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = value as T
    )

fun <T> StateFlow<T>.mirrorState(scope: CoroutineScope): MutableStateFlow<T> {
    val state = MutableStateFlow(value)
    scope.launch {
        // Upstream values overwrite any local writes to the copy, until the scope is cancelled.
        collect { state.emit(it) }
    }
    return state
}

fun <T> Flow<T>.cancelWhenMatches(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any?
): Job = scope.launch {
    collect {
        if (predicate(it) == true) cancel()
    }
}

/**
 * Rm [Observer]
 */
fun <T> LiveData<T>.observeUntil(predicate: (T) -> Boolean) {
    // The observer removes itself once the predicate first returns true.
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            if (predicate(t))
                removeObserver(this)
        }
    })
}
fun launchInNewScope(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineScope(context).launch(context, start, block)
