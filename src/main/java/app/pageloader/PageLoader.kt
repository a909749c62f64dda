package app.pageloader

import android.content.Context
import app.download.model.ResultCallback
import app.pageload.LoadResult
import app.pageload.state.LoadEvent
import app.pageload.state.PageEntry

/**
 * The step flow's ad pages by key (AnimationLoader), over the app's page loader [app.config3.PageLoader]:
 * [openPage] loads one ahead, [loadPage] tells its caller START, then CACHED once the page is ready or FAILED
 * when the key names none, [fetchPages] gives the ready page as a [LoadResult].
 */
object PageLoader {
    private val pages get() = app.config3.PageLoader.instance

    @JvmStatic
    fun openPage(key: String) {
        if (pages.isValidKey(key)) pages.preload(key)
    }

    @JvmStatic
    fun preload(key: String) = openPage(key)

    @JvmStatic
    fun isReady(key: String): Boolean = pages.isLoaded(key)

    @JvmStatic
    fun loadPage(context: Context, key: String, show: Boolean, callback: (LoadEvent?) -> Unit) {
        callback(LoadEvent.START)
        if (!pages.isValidKey(key)) {
            callback(LoadEvent.FAILED)
            return
        }
        if (pages.isLoaded(key)) {
            callback(LoadEvent.CACHED)
            return
        }
        pages.requestLoad(key) { loaded ->
            callback(if (loaded.kind == LoadEvent.reopened) LoadEvent.CACHED else loaded.kind)
        }
    }

    @JvmStatic
    fun fetchPages(key: String, callback: ResultCallback<LoadResult<PageEntry>>?) {
        if (!pages.isValidKey(key)) {
            callback?.accept(LoadResult(null, key))
            return
        }
        pages.requestLoad(key) { loaded ->
            callback?.accept(
                if (loaded.kind == LoadEvent.reopened) LoadResult(PageEntry(loaded.value.key))
                else LoadResult(null, loaded.kind.name)
            )
        }
    }
}
