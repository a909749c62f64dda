package app.pageload.state

import androidx.lifecycle.Observer

/**
 * A no-op default [Observer] for [LoadEvent].
 * Subclasses override [onEvent] (called for every event) or the specific callbacks.
 */
open class LoadStateObserver : Observer<LoadEvent> {

    override fun onChanged(value: LoadEvent) {
        val event = value ?: return
        // Generic entry point for any event
        onEvent(event)
        // Per-state callbacks
        when (event) {
            LoadEvent.ON_CREATE -> onCreate()
            LoadEvent.ON_START -> onStart()
            LoadEvent.ON_RESUME -> onResume()
            LoadEvent.ON_PAUSE -> onPause()
            LoadEvent.ON_STOP -> onStop()
            LoadEvent.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    /** Called for every load event. */
    open fun onEvent(event: LoadEvent) {}

    // Per-state callbacks (all optional)
    open fun onCreate() {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroy() {}
}
