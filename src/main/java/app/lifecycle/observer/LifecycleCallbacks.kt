package app.lifecycle.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

/** Lifecycle events that a caller takes, each optional. */
interface LifecycleCallbacks : DefaultLifecycleObserver

/** Hands this lifecycle's events to [callbacks], starting with those already passed. */
fun Lifecycle.bind(callbacks: LifecycleCallbacks) {
    addObserver(callbacks)
}
