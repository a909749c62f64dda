/*
 * Shows a card with a title, a description and an action button, loads an ad into its root frame,
 * and reports one outcome to a callback given at creation. On each resume it fills the card from
 * the activity-scoped AdLoadViewModel, places a Lottie overlay on the button once layout is known,
 * logs an event, wires two click handlers and starts a timer. The button, the caption and the
 * timer all end in complete. complete hands the result on and then drops the callback, so only the
 * first of these paths reaches the caller.
 */
package app.ui.splash

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.template.ScaledTemplateView
import app.base.BaseBindingFragment
import app.telvezo.EventTracker
import app.lottie.overlay.LottieOverlay
import app.download.model.ResultCallback2
import app.settings.model.TypedValue2
import app.text.decrypt.StringDecrypt
import app.ui.binding2.CardButtonBinding
import app.ui.prompt.fragment.AdLoadViewModel
import com.b.x.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdLoader : BaseBindingFragment<CardButtonBinding>() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeBytes(
            byteArrayOf(), 239
        )
        /**
         * The callback is set on the new instance rather than passed through arguments, so it
         * exists only in this object.
         */
        fun newInstance(callback: ResultCallback2<Fragment, Boolean, Boolean>): AdLoader {
            return AdLoader().apply {
                resumeOnError = callback
            }
        }
    }


    /**
     * Scoped to the activity, so the config and session are shared with other fragments of that
     * activity. The first access needs the fragment to be attached.
     */
    private val landingViewModel: AdLoadViewModel by lazy {
        ViewModelProvider(requireActivity())[AdLoadViewModel::class.java]
    }

    private val overlay by lazy { LottieOverlay(android.mhlife.bigver.R.raw.qfx, true, this) }
    /**
     * Set by newInstance and cleared by complete, which makes reporting single-shot.
     */
    private var resumeOnError: ResultCallback2<Fragment, Boolean, Boolean>? = null
    /**
     * Kept so onDestroyView can remove the overlay. It stays null if the overlay was never shown.
     */
    private var overlayView: View? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardButtonBinding =
        CardButtonBinding.inflateIntoDefault(inflater, container, false)

    override fun onRunOnResume() {
        super.onRunOnResume()
        bindCard()
        setupActions()
        // Completes on its own once the configured delay (in seconds) has passed.
        viewScope.launch {
            // Seconds are turned into milliseconds, so a delaySeconds of 5 waits 5000 ms.
            delay(landingViewModel.config.delaySeconds * 1000L)
            complete(landingViewModel.session.content.closeResult, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        overlay.removeFromParent(overlayView)
    }

    private fun onResult(result: TypedValue2) {
        when (result.kind) {
            app.settings.model.RespKind.Success -> {

            }
            app.settings.model.RespKind.Error -> {

            }
        }
    }

    /**
     * Later calls find resumeOnError null and do nothing. For example, if the timer fires after a
     * button click, the caller hears only the click.
     */
    fun complete(value: Boolean, isExtra: Boolean = false) {
        resumeOnError?.invoke(this, value, isExtra)
        resumeOnError = null
    }

    private fun bindCard() = with(binding) {
        title.text = landingViewModel.session.content.title
        description.text = landingViewModel.session.content.description
        actionButton.text = landingViewModel.session.content.buttonText

        // A laid-out button with no pending layout already has final bounds, so the overlay can be
        // placed now. Otherwise placement waits for the next layout pass. Both paths skip the
        // overlay while the fragment is not visible.
        if (ViewCompat.isLaidOut(actionButton) && !actionButton.isLayoutRequested) {
            if (isVisible) overlayView = overlay.showAt(card, actionButton, lottieSizeDp = 130f)
        } else {
            actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                    // The listener removes itself first, so the overlay is placed once rather than
                    // on every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    if (isVisible) overlayView = overlay.showAt(binding.card, binding.actionButton, lottieSizeDp = 130f)
                }
            })
        }
    }

    private fun setupActions() {
        binding.apply {
            // Logs one event each time the actions are set up, tagged with the configured host.
            EventTracker.trackEventFields(
                StringDecoder.decodeBytes(
                    byteArrayOf(), 202
                ),
                host = landingViewModel.config.host,
                          thirdScreen = StringDecrypt.decrypt2(
                              byteArrayOf(), 119
                          ),
                         source = StringDecrypt.decrypt2(
                             byteArrayOf(), 100
                         )
            )
            actionButton.setOnClickListener {
                EventTracker.trackEventFields(
                    StringDecrypt.decrypt2(
                        byteArrayOf(), 62
                    ),
                    host = landingViewModel.config.host,
                    thirdScreen = StringDecoder.decodeBytes(
                        byteArrayOf(), 81
                    ),
                    source = StringDecrypt.decrypt2(
                        byteArrayOf(), 40
                    )
                )
                // The button passes isExtra as false, and the caption below passes true. Both send
                // the same closeResult, so the flag is what tells the caller which control was
                // used.
                complete(landingViewModel.session.content.closeResult, false)
            }

            caption.setOnClickListener {
                EventTracker.trackEventFields(
                    StringDecrypt.decrypt2(
                        byteArrayOf(), 94
                    ),
                    host = landingViewModel.config.host,
                    thirdScreen = StringDecoder.decodeBytes(
                        byteArrayOf(), 175
                    ),
                    source = StringDecrypt.decrypt2(
                        byteArrayOf(), 162
                    )
                )
                complete(landingViewModel.session.content.closeResult, true)
            }

            // The ad is loaded into rootFrame using a template sized from the configured
            // templateId. Its outcome goes to onResult.
            landingViewModel.loadAd(activity = requireActivity(), container = rootFrame,
                template = ScaledTemplateView(landingViewModel.config.templateId), callback = ::onResult)
        }
    }

}
