package app.feature.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.dialog.base.LoadingDialogFragment
import com.b.x.StringDecoder

/**
 * Base fragment that inflates its layout through data binding and observes its ViewModel.
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : LoadingDialogFragment() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 245)
    }

    lateinit var binding: T

    private val viewModelLazy = lazy {
        createViewModel()
    }

    val viewModel: VM get() = viewModelLazy.value

    // Abstract method to provide the layout ID inflated through data binding
    abstract fun provideLayoutId(): Int

    // Abstract method to create ViewModel instance
    abstract fun createViewModel(): VM

    // Inflates the view binding
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, provideLayoutId(), container, false)
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
        return view
    }

    /**
     * Observes changes from the ViewModel and handles UI updates accordingly.
     */
    open fun observeViewModel() {
        viewModel.swipeRefreshState.observe(viewLifecycleOwner) {
            if (it) {
                activity?.finish()
            }
        }

        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            if (state.cancelable) {
                showMessage2(state.message)
            } else {
                dismissDialog()
            }
        }
    }

    override fun clearViewCache() {}

    // The layout is inflated through data binding in createView
    override fun getLayoutId(): Int = 0

    // Ensure binding is unbound when the view is destroyed
    override fun onDestroyView() {
        super.onDestroyView()
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

}
