/*
 * Shows a Lottie loading screen driven by two view models: an activity-scoped AnimationLoader
 * plays the animations and holds the title and status metadata, while a fragment-scoped AdLoader
 * supplies progress values and a batch callback. initViews2 starts showing progress in titleView,
 * and loadData sets up the toolbar. The started, updated and finished hooks each play an animation
 * on the same lottieView. setLoading rebuilds the status text, then passes the flag to the AdUnit
 * given to newInstance.
 */
package app.progress.viewmodel.picker.model

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import app.download.model.AdUnit
import app.event.bridge.AdTemplateView
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.text.decrypt.StringDecrypt
import app.text.util.SpanTextHelper
import app.ui.binding4.LottieLayoutBinding
import app.ui.feature.timeline.BaseBindingObserver
import cacheSize.ui.util.ImageLoader
import com.strings.decoder.StringDecoder
import java.util.Locale

class LoadingFragment(
) : BaseBindingObserver<LottieLayoutBinding, AnimationLoader>() {

    // 内部 ViewModel
    private val viewModel: AdLoader by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(AdLoader::class.java)
    }

    /**
     * Stays null unless the fragment was built by newInstance, in which case setLoading forwards
     * nothing.
     */
    private var flushBatch: AdUnit<Boolean>? = null

    override fun initViews2() {
        super.initViews2()
        // Each progress float the AdLoader emits is redrawn into titleView; with the fragment as
        // lifecycle owner, the observer is dropped once the fragment is destroyed.
        getLocalViewModel().getStateLiveData().observe(this, { setProgressText(it) })
    }

    private fun getLocalViewModel(): AdLoader {
        return viewModel
    }

    override fun setOnUpdatedListener(listener: AdUnit<Boolean>) {
        getViewModel().playDefault(getBinding().lottieView, listener)
        // After the default animation starts, the AdLoader callback plays the animation once more
        // with the same listener.
        getLocalViewModel().flushBatch { applyVisibility(listener, it) }
    }

    /**
     * 内部 ViewModel 回调后，带 listener 播放动画
     */
    private fun applyVisibility(listener: AdUnit<Boolean>, visible: Boolean) {
        getViewModel().playOnceWithListener(
            getBinding().lottieView,
            listener
        )
    }

    override fun setOnStartedListener(listener: AdUnit<Boolean>) {
        // Recorded before playback, keyed by the shared total size and the current title.
        AdTemplateView.blockedNames.recordStartedName(getViewModel().getTotalSizeValue(),getViewModel().getMetadata().getTitleText())
        getViewModel()
            .playOnce(getBinding().lottieView, listener)
    }

    override fun setOnFinishedListener(listener: AdUnit<Boolean>) {
        AdTemplateView.blockedNames.addBlockedName(getViewModel().getTotalSizeValue(),getViewModel().getMetadata().getTitleText())
        getViewModel().playAnimation(getBinding().lottieView, listener)
    }

    override fun clearViewCache() {

    }

    override fun loadData() {
        ImageLoader.applyBackgroundRes(
            getBinding().includedLayout.rootLayout,
            android.R.color.transparent
        )

        val toolbar = getBinding().includedLayout.toolbar

        getViewModel()
            .getMetadata()
            .getTitleText()
            .also { toolbar.setTitle(it) }
        toolbar.setNavigationIcon(null)
    }

    override fun createViewModel(): AnimationLoader {

        // Uses the activity as owner, so every fragment in the same activity gets the same
        // AnimationLoader.
        return ViewModelProvider(requireActivity(), ProgressViewModelFactory()).get(
            AnimationLoader::class.java
        )
    }

    override fun setLoading(loading: Boolean) {
        val b = Locale.getDefault();
        // IntRange.random includes both ends, so value is a whole number from 10 to 20, for
        // example 14.0f.
        val value = IntRange(10, 20).random().toFloat()
        // Formatted with the device's default locale, so the decimal separator follows the user's
        // settings.
        val format = String.format(b,StringDecrypt.decrypt2( byteArrayOf(), 8),value)
        getViewModel().getMetadata().setStatusText(
            StringDecoder.decodeBytes(byteArrayOf(),159)  + "$format"+      StringDecrypt.decrypt2(
                byteArrayOf(),
                172
            )
        )

        flushBatch?.accept(loading)

    }

    companion object {
        @JvmField
        val cacheTtl = StringDecrypt.decrypt2(byteArrayOf(),205)
        fun newInstance(
            flushBatch: AdUnit<Boolean>
        ): LoadingFragment = LoadingFragment().apply {
            setFlushBatch(flushBatch)
        }

        private fun LoadingFragment.setFlushBatch(flushBatch: AdUnit<Boolean>) {
            this.flushBatch = flushBatch
        }


        private fun LoadingFragment.setProgressText(progress: Float) {
            // Truncates toward zero, so 42.7f becomes "42", which is also the word the span helper
            // enlarges.
            val progressValue = progress.toInt().toString()
            val cacheTtlText =
                progressValue + StringDecoder.decodeBytes(byteArrayOf(),169)

            val progressTtl = SpanTextHelper.sizeAndStyleWordsPlain(
                text = cacheTtlText,
                wordsToChange = arrayOf(progressValue),
                sizeMultiplier = 67,
            )
            getBinding().titleView.setText(progressTtl)
        }


    }

    override fun provideLayoutId(): Int = R.layout.q54


}
