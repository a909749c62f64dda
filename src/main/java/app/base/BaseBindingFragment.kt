/*
 * Builds a fragment's view from a data binding made by the subclass, then makes the fragment the
 * binding's lifecycle owner on the next display frame and calls onBound. When the view is
 * destroyed, the binding is unbound and detached and the cached view lookups are dropped.
 */
package app.base

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * @title Binding基类
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment2() {

    @JvmField
    var bindingViewCache: MutableMap<Int, View> = mutableMapOf()

    lateinit var binding: T

    /**
     * True once createView has assigned binding; reading binding before then throws.
     */
    val isBound: Boolean
        get() = ::binding.isInitialized

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    /**
     * 创建Binding
     * @param inflater LayoutInflater
     * @param container ViewGroup
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBind()
    }

    private fun scheduleBind() {
        // Deferred to the next Choreographer frame, so onBound runs after the current frame rather
        // than inside onActivityCreated.
        Choreographer.getInstance().postFrameCallback { onBoundFrame() }
    }

    private fun onBoundFrame() {
        binding.lifecycleOwner = this
        onBound()
    }

    open fun onBound() {}

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.lifecycleOwner = null
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    /**
     * 清空View缓存
     */
    override fun clearViewCache() {
        bindingViewCache.clear()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViews() {}

    override fun findViewCached(id: Int): View? {
        // A cached view is returned first; otherwise the root view is searched and only a non-null
        // result is cached, so a missing id is searched again on each call.
        return bindingViewCache[id] ?: view?.findViewById<View>(id)?.also { bindingViewCache[id] = it }
    }

}
