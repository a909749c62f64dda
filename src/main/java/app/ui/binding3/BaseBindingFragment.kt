/*
 * Base fragment for subclasses that use data binding. onCreateView inflates layoutId without
 * attaching it to the container, and ties the binding to viewLifecycleOwner rather than to the
 * fragment itself. onDestroyView releases the binding. viewModel is created lazily once per
 * fragment instance, so it survives views that are destroyed and recreated.
 */
package app.ui.binding3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base3.AppViewModel
import app.base3.LoadingFragment
import app.text.decrypt.StringDecrypt

/**
 * @desc BaseBindingFragment
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : AppViewModel> : LoadingFragment() {

    companion object {
        @JvmField
        val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 141)
    }

    // Binding 对象
    lateinit var binding: T

    // 创建 VM 对象
    val viewModel: VM by lazy { createViewModel() }

    abstract fun createViewModel(): VM

    @get:LayoutRes
    abstract val layoutId : Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 加载布局
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // 设置 Binding 变量为观察者
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If onCreateView never assigned binding, reading the lateinit would throw, so the cleanup
        // is skipped in that case.
        if (::binding.isInitialized) {
            // 解绑
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
