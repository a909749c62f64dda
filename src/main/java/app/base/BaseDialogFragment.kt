/*
 * Dialog fragment base that keeps its root view across view recreation, reusing it after detaching
 * it from any old parent. It ignores show requests while already added, and offers a view lookup
 * cache cleared on view destruction, an Rx store from a lazily built RxTrigger, and coroutine
 * scopes for itself and its activity.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.ui.widget.view.layout.util.removeFromParent
import app.EventReporter.rx.RxProvider
import app.rx.RxTrigger
import kotlinx.coroutines.CoroutineScope

/**
 * @title DialogFragment基类
 */
abstract class BaseDialogFragment : AppCompatDialogFragment(), RxProvider, LifecycleHost {

    var isFlagged: Boolean = false

    var rootView: View? = null

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    val pageScope: CoroutineScope
        get() = lifecycleScope

    /**
     * Created on the first getStore call; every later call uses the same RxTrigger.
     */
    private val storeProvider: RxTrigger by lazy { RxTrigger(this) }

    override fun <T> getStore(): RxTrigger.RxSubject<T> {
        return storeProvider.subject()
    }

    override fun getPageName(): String {
        return ""
    }

    /**
     * Runs function only when the host activity is an A; with no activity or another type, nothing
     * happens.
     */
    inline fun <reified A> withActivity(function: (A) -> Unit) {
        (activity as? A)?.let { function(it) }
    }

    /**
     * 获取Activity的协程作用域
     */
    val activityScope: CoroutineScope?
        get() = (activity as? RxActivity)?.pageScope

    /**
     * 创建根布局
     * @param inflater LayoutInflater
     * @param parent 父布局
     * @param savedInstanceState 保存状态
     */
    abstract fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view kept from an earlier onCreateView is reused: it is first removed from its old
        // parent, since a view can have only one parent, and createView is not called again.
        rootView?.let {
            it.removeFromParent()
            return it
        }
        rootView = createView(inflater, parent, savedInstanceState)
        return rootView
    }

    /**
     * 显示对话框
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    /**
     * 立即显示对话框
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    /**
     * 显示对话框
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns 0 instead of a commit identifier when already added, because no transaction is
        // committed.
        return if (!isAdded) {
            super.show(transaction, tag)
        } else {
            0
        }
    }

    /**
     * 获取View
     */
    open fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * 清空View缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the lookup cache is cleared; rootView is kept so the next onCreateView reuses it.
        clearViewCache()
    }

}
