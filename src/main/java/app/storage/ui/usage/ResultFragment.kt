/*
 * Starts a page load into the ad container, then fills the note and label from the metadata of the
 * activity-shared AnimationLoader. ResultNotes, keyed by taskId, decides whether the alternate
 * texts (mimeType and referrer) may replace them. The callback passed to PageLoader changes the
 * container's visibility as load events arrive.
 */
package app.storage.ui.usage

import android.mhlife.bigver.R
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.config3.PageLoader
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.pageload.state.LoadEvent
import app.ui.binding4.ResultBinding
import app.ui.host2.ViewGroupHost

class ResultFragment : BaseBindingFragment<ResultBinding, AnimationLoader>() {

    override fun provideLayoutId(): Int = R.layout.gig

    override fun createViewModel(): AnimationLoader {
        return ViewModelProvider(requireActivity(), ProgressViewModelFactory())[AnimationLoader::class.java]
    }

    override fun initViews2() {
    }

    private fun loadAd() {
        PageLoader.instance().load(
            viewModel.getSettingsModel().path.orEmpty(), ViewGroupHost(binding.adContainer), this, callback = {
                when (it.kind) {
                    LoadEvent.retryBackoff -> {
                        EventReporter.instance.triggerEvent04()
                        binding.adContainer.isVisible = true
                    }

                    LoadEvent.clickCount -> {
                        binding.adContainer.isInvisible = true
                    }

                    LoadEvent.position -> {
                        binding.adContainer.isInvisible = true
                    }

                    else -> {}
                }
            }
        )
    }

    override fun loadData() {
        loadAd()
        val metadata = viewModel.metadata
        val cfg = ResultNotes(requireContext())
        val hasCache = cfg.isCached(metadata.taskId)

        if (cfg.isShowing(metadata.taskId)) {
            val alternateNote = metadata.mimeType
            val alternateLabel = metadata.referrer

            // An alternate replaces the default only if hasCache is true and the alternate is not
            // null or blank; for example, hasCache true with a blank mimeType still shows note.
            binding.noteView.text = if (hasCache && !alternateNote.isNullOrBlank()) alternateNote else metadata.note
            binding.labelView.text = if (hasCache && !alternateLabel.isNullOrBlank()) alternateLabel else metadata.label

            // Marked only in this branch, after isShowing has been read for the same taskId.
            cfg.markSeen(metadata.taskId)
        } else {
            binding.noteView.text = metadata.note
            binding.labelView.text = metadata.label
        }
    }

    override fun clearViewCache() {

    }
}
