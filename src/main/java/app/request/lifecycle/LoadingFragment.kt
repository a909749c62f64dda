/*
 * Shows a loading screen whose title tracks the session's current item and whose animation and
 * size text follow download-size results from a fragment-scoped view model. setOnUpdatedListener
 * builds a test plan; with a plan it shows the list panel, puts a ListFragment into it and runs a
 * frame loop whose progress callback finishes the step on the last frame, and without one it
 * completes at once. The running flag is set while that loop is active, and onDestroyView reports
 * an event if the view goes away before the loop ends. setLoading writes size metadata and then
 * forwards to the listener given to newInstance.
 */
package app.request.lifecycle

import android.mhlife.bigver.R
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.android.util.FileUtil
import app.main.common.callback.AdUnit
import app.main.feature.databinding.FragmentLoadingBinding
import app.main.feature.download.AdHost
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.feature.main.lottie.playback.list.ListFragment
import app.main.feature.event.EventReporter
import app.fragment.ui.LogHelper
import app.player.state.ItemState
import app.player.state.SessionViewModel
import app.common.notice.FragmentHelper
import app.dialog.model.ApiResult
import app.util3.AppUtils
import app.text.decrypt.StringDecrypt
import base.ui.image.ImageLoader
import com.encoded.strings.StringDecoder

class LoadingFragment : AdHost<FragmentLoadingBinding, AnimationLoader>() {

    companion object {
        @JvmField
        val stateKey: String = StringDecrypt.decrypt2(byteArrayOf(), 146)

        /**
         * The callback is kept in finishListener and used only by setLoading; an instance made
         * with the plain constructor has a null listener, so setLoading calls nothing.
         */
        fun newInstance(callback: AdUnit<Boolean>): LoadingFragment {
            return LoadingFragment().apply {
                finishListener = callback
            }
        }

        private fun bindTitle(fragment: LoadingFragment, item: ItemState?) {
            // The text is empty when there is no current item or its title is null.
            fragment.binding.titleText.text = item?.title() ?: ""
        }

        private fun bindDownloadSize(fragment: LoadingFragment, result: ApiResult<Long>?) {
            if (result == null) return
            // Only code 0 updates the text and animation; null data counts as 0 bytes, and any
            // other code just shows a failure toast.
            if (result.code == 0) {
                val bytes = result.data ?: 0L
                val formatted = FileUtil.formatSize(bytes)
                val suffix = FileUtil.getSizeUnit(bytes)
                fragment.binding.sizeText.text = formatted + suffix + StringDecrypt.decrypt2(byteArrayOf(), 115)
                fragment.binding.sizeHint.text = fragment.getString(R.string.loading_size_hint)
                fragment.updateProgress(bytes)
            } else {
                AppUtils.showToast(fragment.getString(R.string.load_size_failed))
            }
        }

        private fun onLoadProgress(fragment: LoadingFragment, callback: AdUnit<Boolean>, total: Int, current: Int, isLast: Boolean) {
            LogHelper.logDebug(StringDecoder.decodeBytes(byteArrayOf(), 107), StringDecoder.decodeBytes(byteArrayOf(), 254) + total + StringDecrypt.decrypt2(byteArrayOf(), 17)  + current + StringDecoder.decodeBytes(byteArrayOf(), 224) + isLast)
            // The step finishes once current reaches total - 1, so with total 5 it fires at
            // current 4; with total 0 any current of -1 or more meets the test.
            if (current >= total - 1) {
                fragment.sharedViewModel().playOnceWithListener(fragment.binding.animationView, callback)
                // Cleared before the callback so that a later onDestroyView does not report the
                // loop as interrupted.
                fragment.viewModel.running = false
                callback.accept(true)
            }
        }
    }

    /**
     * Scoped to this fragment, unlike the animation view model from createViewModel, which is
     * scoped to the activity and so shared with its other fragments.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory())
            .get(SpeedTestViewModel::class.java)
    }

    private var finishListener: AdUnit<Boolean>? = null

    override fun provideLayoutId(): Int = R.layout.fragment_loading

    override fun initViews2() {
        super.initViews2()
        SessionViewModel.playbackState.refresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        SessionViewModel.playbackState.currentItem().observe(viewLifecycleOwner) { item ->
            bindTitle(this, item)
        }
        viewModel.speed.observe(viewLifecycleOwner) { result ->
            bindDownloadSize(this, result)
        }
    }

    override fun loadData() {
        ImageLoader.applyColor(binding.toolbarLayout.toolbarContainer, android.R.color.transparent)

        binding.toolbarLayout.toolbar.title = sharedViewModel().metadata.title
        binding.toolbarLayout.toolbar.navigationIcon = null
    }

    override fun setOnUpdatedListener(callback: AdUnit<Boolean>) {
        binding.animationView.apply {
            cancelAnimation()
            // Limits playback to frames 0..69, the same range updateProgress divides by.
            setMinAndMaxFrame(0, 69)
        }

        val plan = viewModel.buildTestPlan(viewLifecycleOwner)
        if (plan != null) {
            EventReporter.triggerEvent11()
            // Stays true until onLoadProgress sees the last frame.
            viewModel.running = true

            binding.listPanel.visibility = View.VISIBLE

            FragmentHelper.replaceFragment(
                childFragmentManager, ListFragment(), R.id.list_container
            )

            sharedViewModel().runFrameLoop(plan) { total, current, isLast ->
                onLoadProgress(this, callback, total, current, isLast)
            }
        } else {
            binding.listPanel.visibility = View.GONE
            // With no plan there is nothing to wait for, so the step reports success immediately.
            callback.accept(true)
        }
    }

    override fun setOnStartedListener(callback: AdUnit<Boolean>) {
        EventReporter.reportStarted(sharedViewModel().eventSource(), sharedViewModel().metadata.title)
        sharedViewModel().playOnce(binding.animationView, callback)
    }

    override fun setOnFinishedListener(callback: AdUnit<Boolean>) {
        EventReporter.reportFinished(sharedViewModel().eventSource(), sharedViewModel().metadata.title)
        callback.accept(true)
    }

    override fun onDestroyView() {
        // True here means the frame loop was still running when the view was torn down.
        if (viewModel.running) {
            EventReporter.triggerEvent13()
        }
        super.onDestroyView()
    }

    // Maps the size (capped at 25 MiB) onto frames 33..52 of the 69-frame animation.
    private fun updateProgress(bytes: Long) {
        // For 13107200 bytes the ratio is 0.5, giving frame 19 * 0.5 + 33 = 42.5; anything above
        // the cap gives 52.
        val frame = 19 * (if (bytes <= 26214400) bytes * 1.0f / 26214400 else 1.0f) + 33
        // Converts the frame to a fraction of the range, e.g. 42.5 / 69 ≈ 0.616 and 52 / 69 ≈
        // 0.754.
        val progress = frame / 69
        LogHelper.logDebug(StringDecrypt.decrypt2(byteArrayOf(), 4), StringDecoder.decodeBytes(byteArrayOf(), 40) + frame + StringDecrypt.decrypt2(byteArrayOf(), 55) + progress)
        binding.animationView.progress = progress
    }

    override fun clearViewCache() {}

    override fun createViewModel(): AnimationLoader {
        return ViewModelProvider(requireActivity(), ProgressViewModelFactory())[AnimationLoader::class.java]
    }

    override fun setLoading(loading: Boolean) {
        // Uses 0 bytes when no size result has arrived or its data is null.
        val bytes = viewModel.speed.value?.data ?: 0L
        val formatted = FileUtil.formatSize(bytes)
        val suffix = FileUtil.getSizeUnit(bytes)
        sharedViewModel().metadata.setNote(formatted + suffix + StringDecrypt.decrypt2(byteArrayOf(), 23))

        sharedViewModel().metadata.setLabel(getString(R.string.size_format).format(viewModel.formatSize(bytes)))
        sharedViewModel().metadata.setNote(bytes.toString())
        sharedViewModel().metadata.setLabel(viewModel.result.value.toString())

        // Passes the loading flag through unchanged, after the metadata above has been written.
        finishListener?.accept(loading)
    }
}
