/*
 * Sets up an abstract Activity base that inflates a data-binding layout as the content view and
 * exposes a view model. Subclasses supply the layout id and a factory for the view model, which
 * runs on first access.
 */
package app.common.ui.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 以ViewDataBinding为基础创建Activity基类,并关联ViewDataBinding和ViewModel
 */
abstract class BaseBindingActivity<T : ViewDataBinding, VM : WebConfigBase> : AdTemplateView() {

    /**
     * 使用原子操作的懒加载,仅在首次调用时实例化
     */
    private val viewModelLazy = lazy { createViewModel() }

    /**
     * Data Binding
     */
    lateinit var binding: T

    /**
     * ViewModel
     */
    val viewModel: VM by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        // The content view and lifecycle owner are set first, so the binding already exists when
        // the superclass onCreate runs.
        super.onCreate(savedInstanceState)
    }

    /**
     * 创建ViewModel实例
     */
    abstract fun createViewModel():VM

    /**
     * 返回布局id
     */
    abstract fun getLayoutId():Int
}
