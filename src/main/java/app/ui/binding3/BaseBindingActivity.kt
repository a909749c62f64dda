/*
 * Base activity for subclasses that use data binding. onCreate sets the content view from
 * getLayoutId and makes the activity the binding's lifecycle owner, so LiveData in the layout is
 * observed. onDestroy unbinds and clears that owner.
 */
package app.ui.binding3

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base3.AppViewModel
import app.base3.BaseActivity

/**
 * @desc BaseBindingActivity
 */
abstract class BaseBindingActivity<T : ViewDataBinding, VM : AppViewModel> : BaseActivity() {

    // Binding 对象
    lateinit var binding: T

    // 创建 VM 对象
    val viewModel: VM by lazy { createViewModel() }

    /**
     * Runs once, the first time viewModel is read.
     */
    abstract fun createViewModel(): VM

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate() {
        // 加载布局
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // 设置 Binding 变量为观察者
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑
        binding.unbind()
        binding.lifecycleOwner = null
    }
}
