/*
 * Base fragment that keeps its content view across view recreation and reuses it instead of
 * inflating again, and caches view lookups by id. onCreateView sets needsReload only on a fresh
 * inflation, and onViewCreated and onActivityCreated run initViews and restoreState only in that
 * case. On resume and pause it notifies an AdFragment held in resultHolder, and each resume also
 * runs runOnResume.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callback.LayoutCallback
import app.text.decrypt.StringDecrypt
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 *
 * 1.通过findViewCached快速获取view，不需要重复findview
 * 2.onResume，onPause通知resultHolder中的监听
 *
 */
abstract class BaseFragment : Fragment(), AdapterCreator {
    private val viewCache: MutableMap<Int, View> = hashMapOf()
    var contentView: View? = null
    val fragmentScope: CoroutineScope get() = lifecycleScope
    /**
     * Falls back to the fragment scope when there is no view, since viewLifecycleOwner throws
     * while the view is null.
     */
    val viewScope: CoroutineScope get() = if (view != null) viewLifecycleOwner.lifecycleScope else fragmentScope
    var resultHolder = AtomicReference<Any?>()
    var needsReload = false
    val runOnResume = ResumeRunnable()
    override val pageName: String
        get() {
            return ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drops one saved entry before super.onCreate, so the base class never sees it.
        savedInstanceState?.remove(StringDecrypt.decrypt(byteArrayOf(), 153))
        super.onCreate(savedInstanceState)
    }

    open fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            // On a miss the lambda returns null from findViewCached itself, so nothing is cached
            // and the next call looks again.
            this.view?.findViewById<View>(id)?:return null
        }
    }

    open fun onPrepareActivity(savedInstanceState: Bundle?) {

    }

    open fun onViewReady(isNewView: Boolean){

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A retained view is reused after being detached from its old parent, because a view that
        // still has a parent cannot be added to another container.
        contentView?.let {
            needsReload = false
            return it.also { _ ->
                (it.parent as? ViewGroup)?.removeView(it)
            }
        }
        val layId = getLayoutId()
        if (layId > 0)
            contentView = inflater.inflate(layId, container, false)
        else contentView = createView(inflater, container)
        needsReload = true
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(needsReload)
        if (!needsReload) return
        initViews()
    }

    override fun onResume() {
        super.onResume()
        (resultHolder.get() as? AdFragment)?.onFragmentResume(this)
        runOnResume.run()
    }

    override fun onPause() {
        super.onPause()
        (resultHolder.get() as? AdFragment)?.onFragmentPause(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached entries go with the view, so later lookups are made against the next view.
        clearViewCache()
    }

    open fun clearViewCache(){
        viewCache.clear()
    }
    open fun restoreState(savedInstanceState: Bundle?) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPrepareActivity(savedInstanceState)
        if (needsReload) restoreState(savedInstanceState)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViews()

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    inner class ResumeRunnable : LayoutCallback() {
        override fun onRun() {
            onRunOnResume()
        }
    }

    open fun onRunOnResume(){

    }


}
