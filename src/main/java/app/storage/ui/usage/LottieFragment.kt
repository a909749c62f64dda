/*
 * Plays a bundled Lottie animation and fills the title and subtitle from the metadata of an
 * activity-scoped AnimationLoader. The base class calls provideLayoutId, createViewModel and
 * loadData, and only loadData does the work.
 */
package app.storage.ui.usage

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import app.feature.base.binding.BaseBindingFragment
import app.feature.gate.ui.AdContext
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.ui.binding4.BaseBinding

class LottieFragment : BaseBindingFragment<BaseBinding, AnimationLoader>() {

    override fun provideLayoutId(): Int = R.layout.yt6

    override fun createViewModel(): AnimationLoader {
        // Activity scope means fragments of one activity that request AnimationLoader this way get
        // the same instance.
        return ViewModelProvider(requireActivity(), ProgressViewModelFactory())[AnimationLoader::class.java]
    }

    override fun initViews2() {

    }

    override fun loadData() {
        binding.animationView.apply {
            setAnimation(R.raw.buz)
            speed = 1f
            // One repeat, so the animation plays twice in total.
            repeatCount = 1
            playAnimation()
        }
        binding.titleView.text = viewModel.metadata.note
        binding.subtitleView.text = viewModel.metadata.label
        if (viewModel.metadata.taskId == 10){
            val adContext = AdContext.params
            // Either state shrinks the container, and the height of 300 is in pixels.
            if (adContext.resultSink().isReady() || adContext.resultSink().isFailed()){
                val layoutParams = binding.container.layoutParams
                layoutParams.height = 300
                binding.container.layoutParams = layoutParams
                binding.container.requestLayout()
            }
        }
    }

    override fun clearViewCache() {
    }
}
