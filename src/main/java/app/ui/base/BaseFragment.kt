/*
 * Base fragment that inflates a data-binding layout in onCreateView and applies the status bar
 * mode in onAttach. After onViewCreated it calls initViews, then onLateInit, then onViewReady,
 * which puts the last two in the reverse of BaseActivity's order. It also runs onFirstResume once
 * and reports resume and pause to an injectable observer.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.callback.Callback2
import app.viewmodel.BaseViewModel
import app.ui.util2.StatusBarHelper
import java.util.concurrent.atomic.AtomicReference

abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutId: Int
) : Fragment() {

    val viewModel: VM by lazy { createViewModel() }

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    private var firstResumeDone = false

    //注入生命周期
    var lifecycleObserver: AtomicReference<Any?> = AtomicReference()

    // 返回 null 时不改动状态栏
    open fun getStatusBarLight(): Boolean? = null

    // 应用状态栏
    fun applyStatusBarMode(context: Context) {
        getStatusBarLight()?.let { light ->
            if (context is Activity) {
                StatusBarHelper.setLightSystemBars(context.window, light)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyStatusBarMode(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding: VB = DataBindingUtil.inflate(inflater, layoutId, container, false)
        this.binding = binding
        binding.lifecycleOwner = this
        return binding.root
    }

    abstract fun createViewModel(): VM

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        onLateInit()
        onViewReady()
    }

    open fun onViewReady() {}

    abstract fun initViews()
    open fun onLateInit() {}
    override fun onPause() {
        //注入生命周期
        super.onPause()
        (lifecycleObserver.get() as? Callback2<Fragment>)?.onFailure(this)
    }
    override fun onResume() {
        //注入生命周期
        super.onResume()

        // The flag is set after onFirstResume returns and lives as long as the instance. The hook
        // therefore fires once per fragment object, even when its view is recreated.
        if (!firstResumeDone) {
            onFirstResume()
            firstResumeDone = true
        }
        (lifecycleObserver.get() as? Callback2<Fragment>)?.onSuccess(this)
    }
    open fun onFirstResume() {}
}
