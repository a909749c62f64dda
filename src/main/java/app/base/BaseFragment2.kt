/*
 * Extends BaseFragment with a lazily built RxTrigger store, a typed activity helper and an
 * id-keyed view cache that is cleared when the view is destroyed. onSetup runs after view creation
 * only when needsReload is true.
 */
package app.base

import android.view.View
import app.EventReporter.rx.RxProvider
import app.rx.RxTrigger

abstract class BaseFragment2 : BaseFragment(), RxProvider {

    @JvmField
    var fragmentViewCache: MutableMap<Int, View> = mutableMapOf()

    private val storeProvider: RxTrigger by lazy { RxTrigger(this) }

    override fun <T> getStore(): RxTrigger.RxSubject<T> {
        return storeProvider.subject()
    }

    /**
     * Returns the activity cast to T, or null when it is absent or of another type; function runs
     * only for a non-null result.
     */
    inline fun <reified T> withActivity(function: (T) -> Unit): T? {
        val activity = activity as? T
        if (activity != null) {
            function(activity)
        }
        return activity
    }

    /**
     * 清空View缓存
     */
    override fun clearViewCache() {
        fragmentViewCache.clear()
    }

    /**
     * 获取View
     */
    override fun findViewCached(id: Int): View? {
        // Only non-null lookups are cached, so a missing id is searched on every call.
        return fragmentViewCache[id] ?: view?.findViewById<View>(id)?.also { fragmentViewCache[id] = it }
    }

    /** Sets a new view up, after [initViews] (the loading screens load their data here). */
    open fun onSetup() {}

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (needsReload) onSetup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
