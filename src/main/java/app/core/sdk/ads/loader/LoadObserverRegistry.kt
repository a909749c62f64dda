package app.core.sdk.ads.loader

import app.download.model.ResultCallback
import app.pageload.state.PageLoad
import app.settings.model.TypedValue2
import java.util.concurrent.CopyOnWriteArrayList

/** The observers that AdLoader hands each page load's result to, after the load's own callback. */
class LoadObserverRegistry private constructor() {
    private val observers = CopyOnWriteArrayList<ResultCallback<TypedValue2<PageLoad>>>()

    fun observers(): List<ResultCallback<TypedValue2<PageLoad>>> = observers

    companion object {
        private val registry by lazy { LoadObserverRegistry() }

        @JvmStatic
        fun getInstance(): LoadObserverRegistry = registry
    }
}
