/*
 * Fills the title and subtitle of its layout with note and label from the AnimationLoader shared
 * across the host activity, with no animation, ad load or taskId check, and leaves the other
 * lifecycle hooks empty.
 */
package app.storage.ui.usage

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import app.feature.base.binding.BaseBindingFragment
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.ui.binding4.TextBinding

class TextFragment : BaseBindingFragment<TextBinding, AnimationLoader>() {

    override fun provideLayoutId(): Int = R.layout.zo0

    override fun createViewModel(): AnimationLoader {
        return ViewModelProvider(requireActivity(), ProgressViewModelFactory())[AnimationLoader::class.java]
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
