/*
 * Shows an intro page whose image, title, description and looping animation come from an
 * activity-scoped view model, loads content into a container, and drives a next button from a
 * countdown. The countdown rewrites the button label on each tick and sends STEP_START to the page
 * listener when it finishes. Tapping the button cancels the timer before sending STEP_NEXT.
 */
package app.storage.ui.usage

import android.animation.ValueAnimator
import android.mhlife.bigver.R
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config3.PageLoader
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.fragment.ui.CountdownLifecycleObserver
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.pageload.state.LoadEvent
import app.text.decrypt.StringDecrypt
import app.ui.ad2.AdContentView
import app.ui.binding4.FragmentIntroBinding
import app.ui.host2.ViewGroupHost
import com.strings.codec.StringDecoder

class IntroFragment : BaseBindingFragment<FragmentIntroBinding, AnimationLoader>() {

    /**
     * Lazy, so the observer is first built when loadData sets its callbacks.
     */
    private val presenter by lazy { CountdownLifecycleObserver(this) }
    
    // UI Callbacks
    private var pageListener: (Int) -> Unit = {}

    /**
     * Until this is called, the default empty lambda drops every step.
     */
    fun setPageListener(listener: (Int) -> Unit) {
        pageListener = listener
    }

    override fun createViewModel(): AnimationLoader {
        // Scoped to requireActivity, so other fragments of the same activity get this instance,
        // and calling it before attachment throws.
        return ViewModelProvider(requireActivity(), ProgressViewModelFactory()).get(AnimationLoader::class.java)
    }

    override fun provideLayoutId(): Int = R.layout.ock

    override fun loadData() {
        // Starts the container load before the text and animation are filled.
        setupContent()
        val ui = binding
        val data = viewModel.metadata

        ui.image.setImageResource(R.drawable.fsm)
        ui.title.text = data.note
        ui.description.text = data.label
        
        // Repeats without end, restarting from the first frame each cycle.
        ui.animation.apply {
            setAnimation(R.raw.gtr)
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            playAnimation()
        }

        // The tick step is shown plus one, so step 0 displays as 1.
        presenter.setCallbacks(
            onTickCallback = { step ->
                ui.nextButton.text = StringDecoder.decodeBytes(byteArrayOf(),30) + (step + 1) + StringDecoder.decodeBytes(byteArrayOf(),118)
            },
            onFinishedCallback = {
                ui.nextButton.text = StringDecrypt.decrypt2(byteArrayOf(),186)
                pageListener(STEP_START)
                EventReporter.reportText19(StringDecrypt.decrypt2(byteArrayOf(),34))
            }
        )

        ui.nextButton.setOnClickListener { onNextClicked() }
    }

    private fun setupContent() {
        val loader = PageLoader.obtain()
        // A null position becomes an empty key.
        val adId = viewModel.settings.position ?: ""
        val container = binding.adContainer
        
        loader.load(
                key = adId,
                target = ViewGroupHost(container),
                lifecycleOwner = this,
                viewContainer = AdContentView()
        ) { state ->
            when(state.kind) {
                // The container is visible only between STARTED and FINISHED or FAILED; other
                // kinds leave it unchanged.
                LoadEvent.STARTED -> {
                    EventReporter.reportPair09(viewModel.metadata.title, (StringDecoder.decodeBytes(byteArrayOf(),129)))
                    binding.adContainer.visibility = View.VISIBLE
                }
                LoadEvent.FINISHED -> {
                    binding.adContainer.visibility = View.GONE
                }
                LoadEvent.FAILED -> {
                    binding.adContainer.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    private fun onNextClicked() {
        // Cancelled first so the countdown stops before the listener moves on.
        presenter.cancelTimer()
        pageListener(STEP_NEXT)
        EventReporter.reportText19(StringDecoder.decodeBytes(byteArrayOf(),227))
    }

    override fun clearViewCache() {}
    override fun onViewDestroyed() {}

    companion object {
        const val STEP_START = 0
        const val STEP_NEXT = 1
    }
}
