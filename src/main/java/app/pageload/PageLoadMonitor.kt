package app.pageload

import app.download.model.ResultCallback
import app.pageload.state.PageLoad
import app.pageload.state.PageRef
import app.settings.model.TypedValue2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Written for the missing class that the ad layer's start-up (`app.ads.session.AppInitializer`) registers with: it
 * hands each page-load event to its listeners (each once, however often it registers) and lets a page run only while
 * every filter lets it.
 */
class PageLoadMonitor private constructor() {

    private val listeners = CopyOnWriteArrayList<ResultCallback<TypedValue2<PageLoad>>>()
    private val filters = CopyOnWriteArrayList<(PageRef) -> Boolean>()

    fun registerListener(listener: ResultCallback<TypedValue2<PageLoad>>) {
        listeners.addIfAbsent(listener)
    }

    fun addListener(listener: ResultCallback<TypedValue2<PageLoad>>) = registerListener(listener)

    fun addFilter(filter: (PageRef) -> Boolean) {
        filters.add(filter)
    }

    /** Whether [page] may run: every filter lets it. */
    fun isAllowed(page: PageRef): Boolean = filters.all { it(page) }

    /** Hands [event] to each listener. */
    fun publish(event: TypedValue2<PageLoad>) {
        for (listener in listeners) listener.accept(event)
    }

    companion object {
        private val shared by lazy { PageLoadMonitor() }

        @JvmStatic
        fun getInstance(): PageLoadMonitor = shared
    }
}
