/*
 * Loads a page keyed by the title passed to newInstance into the binding's container and forwards
 * each load event to the caller's callback. The close button closes the host screen, and so do the
 * batchSize, position and clickCount events. Looked-up views are cached per id until the view is
 * destroyed.
 */
package app.ui.routing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.banner.overlay.SimpleBannerView
import app.base.BaseBindingFragment
import app.base.RxActivity
import app.common.tag.uniqueTag
import app.config3.PageLoader
import app.download.model.ResultCallback
import app.launch.DebugLog
import app.pageload.state.LoadEvent
import app.settings.model.TypedValue2
import app.ui.binding2.apiSecretName
import app.ui.host2.forViewGroup
import com.strings.codec.StringDecoder
import kotlin.jvm.JvmStatic

class ActionFragment : BaseBindingFragment<apiSecretName>() {

    companion object {
        private val TAG: String = uniqueTag()
        fun getTag(): String = TAG

        @JvmStatic
        fun newInstance(title: String, callback: ResultCallback<LoadEvent>): ActionFragment =
            ActionFragment().apply {
                arguments = Bundle()
                this.title = title
                this.callback = callback
            }
    }

    private val cachedViews = mutableMapOf<Int, View?>()

    /**
     * These defaults apply until newInstance sets the fields: an empty page key and a callback
     * that ignores every event.
     */
    private var title: String = ""
    private var callback: ResultCallback<LoadEvent> = ResultCallback { }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): apiSecretName {
        val binding = apiSecretName.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener {
            // The caller is told about the close before the host goes away.
            callback.accept(LoadEvent.position)
            closeHost()
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageLoader.getInstance().load(
            pageKey = title,
            container = binding.container.forViewGroup(),
            lifecycleOwner = viewLifecycleOwner,
            host = SimpleBannerView()
        ) { it: TypedValue2 ->
            DebugLog.getNamespaceUri().debug(StringDecoder.decodeBytes(byteArrayOf(), 114) + it)
            // Every event is forwarded first; kinds other than these three leave the page open.
            callback.accept(it.kind)
            when (it.kind) {
                LoadEvent.batchSize, LoadEvent.position, LoadEvent.clickCount -> closeHost()
                else -> {}
            }
        }
    }

    override fun findViewCached(viewId: Int): View? {
        // getOrPut treats a cached null as absent, so an id that is not found is looked up again
        // on each call.
        return cachedViews.getOrPut(viewId) {
            view?.findViewById(viewId)
        }
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops the old view's children, so a new view never gets stale entries.
        clearViewCache()
    }

    private fun closeHost() {
        // A host that is not an RxActivity is finished instead; with no activity attached, nothing
        // happens.
        val host = activity as? RxActivity
        host?.closeScreen()
        if (host == null) {
            activity?.finish()
        }
    }
}
