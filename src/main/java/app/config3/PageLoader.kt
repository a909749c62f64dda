package app.config3

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.download.model.ResultCallback
import app.pageload.state.LoadEvent
import app.pageload.state.PageLoad
import app.settings.model.TypedValue2
import app.ui.host.ActivityHost
import app.ui.host.HostListener
import app.ui.host2.ViewGroupHost

/**
 * The app's ad page loader: keeps the pages (placements) that are loaded and ready by key, loads them ahead
 * ([preload], [requestLoad]) and shows one in a host ([load] and its other forms), telling the caller each step
 * as a [TypedValue2] of the [PageLoad]: [LoadEvent.reopened] once a page is ready, [LoadEvent.platformName] once
 * it stands in its host, [LoadEvent.position] once it is closed (by the caller or when its lifecycle ends).
 */
class PageLoader {

    private val ready = HashMap<String, Int>()

    fun hasPages(key: String): Boolean = getCount(key) > 0

    fun isLoaded(key: String): Boolean = hasPages(key)

    fun isValidKey(key: String): Boolean = key.isNotEmpty()

    fun getCount(key: String): Int = synchronized(ready) { ready[key] ?: 0 }

    fun discard(key: String) {
        synchronized(ready) { ready.remove(key) }
    }

    fun preload(key: String) {
        requestLoad(key, null)
    }

    fun requestLoad(key: String, callback: ResultCallback<TypedValue2<PageLoad>>?) {
        synchronized(ready) { ready[key] = (ready[key] ?: 0) + 1 }
        callback?.accept(TypedValue2(PageLoad(key), LoadEvent.reopened))
    }

    /** Shows the page [key] in [holder] (an [ActivityHost]) for as long as [lifecycleOwner] lives. */
    @JvmOverloads
    fun loadWithDefaults(
        key: String,
        holder: Any,
        lifecycleOwner: LifecycleOwner? = null,
        renderer: Any? = null,
        width: Int = 0,
        height: Int = 0,
        callback: ResultCallback<TypedValue2<PageLoad>>,
    ): HostListener? {
        val page = PageLoad(key, lifecycleOwner, renderer).also {
            it.width = width
            it.height = height
        }
        return execute(page, holder, callback)
    }

    fun load(
        key: String,
        host: Any,
        lifecycleOwner: LifecycleOwner,
        renderer: Any? = null,
        width: Int = 0,
        height: Int = 0,
        callback: ResultCallback<TypedValue2<PageLoad>>,
    ): HostListener? = loadWithDefaults(key, host, lifecycleOwner, renderer, width, height, callback)

    fun loadIntoView(
        key: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        callback: ResultCallback<TypedValue2<PageLoad>>,
    ): HostListener? = loadWithDefaults(key, ViewGroupHost(container), lifecycleOwner, callback = callback)

    /** Shows [page] in [holder]; the page leaves the ready ones, and closes when its owner's lifecycle ends. */
    fun execute(page: PageLoad, holder: Any, callback: ResultCallback<TypedValue2<PageLoad>>): HostListener? {
        val host = holder as? ActivityHost
        synchronized(ready) {
            val left = (ready[page.key] ?: 0) - 1
            if (left > 0) ready[page.key] = left else ready.remove(page.key)
        }
        host?.onResult(page)
        val shown = object : HostListener {
            private var open = true

            override fun close() {
                if (!open) return
                open = false
                host?.close()
                callback.accept(TypedValue2(page, LoadEvent.position))
            }

            override fun isHandled(h: ActivityHost): Boolean = open && h == host
        }
        callback.accept(TypedValue2(page, LoadEvent.platformName))
        page.owner?.lifecycle?.let { lifecycle ->
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) shown.close()
            else lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    shown.close()
                }
            })
        }
        return shown
    }

    companion object Companion2 {
        private val shared by lazy { PageLoader() }

        @get:JvmName("sharedInstance")
        val instance: PageLoader
            get() = shared

        @JvmStatic
        fun getInstance(): PageLoader = shared

        @JvmStatic
        fun instance(): PageLoader = shared

        @JvmStatic
        fun create(): PageLoader = shared

        @JvmStatic
        fun obtain(): PageLoader = shared
    }
}
