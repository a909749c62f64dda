package app.feature.base.binding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.dialog.base.BaseActivity
import app.text.decrypt.StringDecrypt

/**
 * Abstract BaseBindingActivity to handle layout binding and ViewModel initialization.
 *
 */
abstract class BaseBindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    companion object{
        @JvmField
        val TAG : String = StringDecrypt.decrypt2(byteArrayOf(), 160)
    }
    // Property to hold the binding instance
    lateinit var binding: T

    private val viewModelLazy = lazy {
        createViewModel()
    }

    // Lazy initialization of the ViewModel
    val viewModel: VM get() = viewModelLazy.value

    // Method to create ViewModel
    abstract fun createViewModel(): VM

    // Initialize the content view using data binding
    override fun initContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        observeViewModel()
    }

    /**
     * Observes LiveData from ViewModel and handles UI updates accordingly.
     */
    open fun observeViewModel() {
        viewModel.swipeRefreshState.observe(this) {
            if (it) {
               closeScreen()
            }
        }

    }

    override fun clearViewCache() {}

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

}
