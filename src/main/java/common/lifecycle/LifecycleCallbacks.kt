package common.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

/** A lifecycle observer with a default (empty) method for each event. */
interface LifecycleCallbacks : DefaultLifecycleObserver

/** Adds [observer] to this lifecycle. */
fun Lifecycle.addLifecycleObserver(observer: LifecycleCallbacks) {
    addObserver(observer)
}
