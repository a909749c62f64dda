/*
 * Shows a prompt card whose texts come from a session held in an activity-scoped view model. On
 * each resume it fills the views, places an animated overlay over the button once the button has
 * been laid out, and logs an event. A click logs a second event and dismisses with true, while a
 * missing or wrong session type dismisses with false. The result goes to a callback that is set
 * only through newInstance and cleared after the first dismiss. The overlay's anchor view is
 * removed in onDestroyView.
 */
package app.ui.prompt

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment
import app.battery.monitor.FileUploadFragment
import app.telvezo.EventTracker
import app.lottie.overlay.LottieOverlay as AdTemplateView
import app.download.model.ResultCallback2
import app.text.decrypt.StringDecrypt
import app.ui.binding2.CardPanelBinding
import app.ui.prompt.fragment.AdLoadViewModel
import com.b.x.StringDecoder

class PromptFragment : BaseBindingFragment<CardPanelBinding>() {

    /**
     * Scoped to the activity, so the session, config and params are shared with other users of
     * that activity's AdLoadViewModel.
     */
    private val sharedViewModel by lazy { ViewModelProvider(requireActivity())[AdLoadViewModel::class.java] }
    private val presenter by lazy { AdTemplateView(R.raw.qfx, true, this) }

    private var resultCallback: ResultCallback2<Fragment, Boolean, Boolean>? = null

    /**
     * Holds what showAt returned so onDestroyView can remove it; stays null if the overlay was
     * never shown.
     */
    private var anchorView: View? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardPanelBinding {
        return CardPanelBinding.inflateIntoDefault(inflater, container, false)
    }

    /**
     * Both steps run on every resume, so views are refilled and the show event is logged again
     * each time the fragment resumes.
     */
    override fun onRunOnResume() {
        super.onRunOnResume()
        populateViews()
        setupListeners()
    }

    private fun populateViews() {
        val session = sharedViewModel.session
        // Any other session type ends the prompt with false before any view is touched.
        if (session !is FileUploadFragment) {
            dismiss(false)
            return
        }

        binding.note.setText(sharedViewModel.session.cardText().noteText())
        binding.label.setText(sharedViewModel.session.cardText().labelText())
        binding.button.setText(sharedViewModel.session.cardText().buttonText())

        session.pendingItem?.let { item ->
            binding.icon.setImageDrawable(item.icon)
            binding.subtitle.setText(item.url)
        }

        // A laid-out button with no pending layout already has a valid position; otherwise
        // placement waits for the next layout pass.
        if (ViewCompat.isLaidOut(binding.button) && !binding.button.isLayoutRequested) {
            if (isVisible) {
                anchorView = presenter.showAt(binding.content, binding.button, lottieSizeDp = 130f)
            }
        } else {
            binding.button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so later layout passes don't place the overlay again.
                    v.removeOnLayoutChangeListener(this)
                    // Skips the overlay if the fragment is no longer visible by the time layout
                    // finishes.
                    if (isVisible) {
                        anchorView = presenter.showAt(binding.content, binding.button, lottieSizeDp = 130f)
                    }
                }
            })
        }
    }

    private fun setupListeners() {
        EventTracker.trackEventFields(
            StringDecoder.decode(byteArrayOf(), 90),
            sharedViewModel.config.itemId(),
            StringDecoder.decode(byteArrayOf(), 92),
            StringDecoder.decode(byteArrayOf(), 178)
        )

        binding.button.setOnClickListener {
            EventTracker.trackEventFields(
                StringDecoder.decode(byteArrayOf(), 87),
                sharedViewModel.config.itemId(),
                StringDecoder.decode(byteArrayOf(), 49),
                StringDecoder.decode(byteArrayOf(), 218)
            )

            // Writes into a copy; the view model's params stay unchanged
            sharedViewModel.params.toMutableMap()[StringDecoder.decode(byteArrayOf(), 119)] =
                StringDecrypt.decrypt2(byteArrayOf(), 220)

            dismiss(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.removeFromParent(anchorView)
    }

    fun dismiss(result: Boolean) {
        // The third argument is always false here; clearing the callback afterwards makes repeated
        // dismiss calls no-ops.
        resultCallback?.invoke(this, result, false)
        resultCallback = null
    }

    companion object {
        fun newInstance(callback: ResultCallback2<Fragment, Boolean, Boolean>): PromptFragment {
            val fragment = PromptFragment()
            // Kept in a field, not in arguments, so a fragment recreated by the system has no
            // callback.
            fragment.resultCallback = callback
            return fragment
        }

        @JvmField
        val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 150)
    }
}
