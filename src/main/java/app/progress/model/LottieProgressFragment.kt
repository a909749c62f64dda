package app.progress.model

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import app.common.notice.FragmentHelper
import app.ui.feature.timeline.BaseBindingObserver
import app.download.model.ResultCallback
import app.event.bridge.EventReporter
import app.lottie.playback.AnimationLoader
import app.lottie.playback.AnimationLoaderFactory
import app.feature.main.lottie.playback.list.ListFragment
import app.text.decrypt.StringDecrypt
import app.text.util.SpanTextHelper
import app.ui.binding4.ProgressBinding
import com.b.x.StringDecoder
import ktx.view.color.setBackgroundColorRes
import java.util.Locale

class LottieProgressFragment : BaseBindingObserver<ProgressBinding, AnimationLoader>() {

    private var onFinishedListener: ResultCallback<Boolean>? = null

    override fun createViewModel(): AnimationLoader {
        val factory = AnimationLoaderFactory()
        val loadingVm: AnimationLoader = ViewModelProvider(requireActivity(), factory).get(AnimationLoader::class.java)
        return loadingVm
    }

    override fun setOnFinishedListener(onFinishedListener: ResultCallback<Boolean>) {
        val onFinishedListenerTmp = onFinishedListener
        val attempt = loadingViewModel.attempts.value ?: 0
        viewModel.metadata.restoreState(StringDecoder.decodeBytes(byteArrayOf(), 230) + attempt + StringDecrypt.decrypt2(byteArrayOf(), 136))
        EventReporter.instance.reportPair01(viewModel.totalSizeValue, viewModel.metadata.path)
        viewModel.playAnimation(binding.animationView, onFinishedListenerTmp)
    }


    private val loadingViewModel: LoadingViewModel by lazy {
        ViewModelProvider(this, ProgressViewModelFactory()).get(LoadingViewModel::class.java)
    }

    override fun setOnUpdatedListener(onUpdateListener: ResultCallback<Boolean>) {
        val onUpdateListenerTemp = onUpdateListener
        viewModel.playDefault(binding.animationView, onUpdateListenerTemp)
        viewModel.runFrameLoop(loadingViewModel.refererValue) { percent: Int?, attempt: Int?, totalAttempts: Boolean? ->
            if (attempt!! >= percent!! - 1){
                viewModel.playOnceWithListener(binding.animationView, onUpdateListenerTemp)
            }
        }
    }

    override fun setOnStartedListener(onStartListener: ResultCallback<Boolean>) {
        val onStartListenerTemp = onStartListener
        if (loadingViewModel.refererValue != null) {
            FragmentHelper.instance.replaceFragment(childFragmentManager, ListFragment(), R.id.bm)
        }
        EventReporter.instance.reportPairOnStart(viewModel.totalSizeValue, viewModel.metadata.path )
        viewModel.playOnce(binding.animationView, onStartListenerTemp)
    }

    override fun initViews2() {
        super.initViews2()
    }

    override fun loadData() {
        binding.appBar.rootLayout.setBackgroundColorRes(android.R.color.transparent)
        binding.appBar.toolbar.title = viewModel.metadata.path
        binding.appBar.toolbar.navigationIcon = null
    }

    override fun provideLayoutId(): Int {
        return R.layout.qu8
    }

    override fun clearViewCache() {
    }

    override fun observeViewModel() {
        super.observeViewModel()
        loadingViewModel.progress.observe(viewLifecycleOwner){
            updatePercentText(this, it)
        }
        loadingViewModel.attempts.observe(viewLifecycleOwner) {
            updateAttemptText(this, it)
        }
    }

    override fun setLoading(state: Boolean) {
        if (onFinishedListener != null) {
            onFinishedListener!!.accept(state)
        }
    }

    companion object {

        private fun updatePercentText(videoFragmentDownload: LottieProgressFragment, it: Float?) {

            val progressStr = String.format(Locale.getDefault(), StringDecrypt.decrypt2(byteArrayOf(), 253), it)
            videoFragmentDownload.binding.messageText.text = SpanTextHelper.sizeAndStyleWordsPlain(progressStr + StringDecrypt.decrypt2(byteArrayOf(), 185), arrayOf(progressStr), 36)
        }

        private fun updateAttemptText(videoFragmentDownload: LottieProgressFragment, it: Int?) {
            videoFragmentDownload.binding.percentText.text = StringDecoder.decodeBytes(byteArrayOf(), 241) + it + StringDecrypt.decrypt2(byteArrayOf(), 80)
        }

        fun newInstance(onFinishedListener: ResultCallback<Boolean>): LottieProgressFragment {
            val fragment = LottieProgressFragment()
            fragment.onFinishedListener = onFinishedListener
            return fragment
        }

        val cacheTtl = StringDecrypt.decrypt2(byteArrayOf(), 168)
    }
}
