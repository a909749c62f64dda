package app.storage.ui.usage

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import app.feature.base.binding.BaseBindingFragment
import app.lottie.playback.AppInfoProvider
import app.lottie.playback.ProgressViewModelFactory
import app.ui.binding4.TextBinding

class TextFragment : BaseBindingFragment<TextBinding, AppInfoProvider>() {

    override fun provideLayoutId(): Int = R.layout.zo0

    override fun createViewModel(): AppInfoProvider {
        return ViewModelProvider(requireActivity(), ProgressViewModelFactory())[AppInfoProvider::class.java]
    }

    override fun initViews2() {
    }

    override fun loadData() {
        binding.titleView.text = viewModel.metadata.note
        binding.subtitleView.text = viewModel.metadata.label
    }

    override fun clearViewCache() {

    }
}
