package app.download.model.events

import app.pageload.state.LoadEvent
import java.util.concurrent.CopyOnWriteArrayList

/** Hands each page-load event of the step flow (AnimationLoader) to the listeners that have asked for them. */
object LoadEventDispatcher {
    private val listeners = CopyOnWriteArrayList<(LoadEvent) -> Unit>()

    @JvmStatic
    fun addListener(listener: (LoadEvent) -> Unit) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: (LoadEvent) -> Unit) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun dispatch(event: LoadEvent?) {
        if (event == null) return
        for (listener in listeners) listener(event)
    }
}
