/*
 * Shows a prompt screen whose text, icon and button labels come from the current step of an
 * activity-scoped view model session, and reports which button was tapped. Each resume rebinds
 * content and click handlers, logs an event, and places a Lottie animation over the confirm button
 * once that button has a layout. A tap first hands a result code to the listener given to
 * newInstance, then updates the session and logs a second event. onDestroyView detaches the
 * animation view that showAt returned.
 */
package app.mirelin.ui.fragment

import android.graphics.Color
import android.mhlife.bigver.R
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.util.ShellController
import app.base.BaseBindingFragment
import app.telvezo.EventTracker
import app.lottie.overlay.LottieOverlay
import app.download.model.ResultCallback2
import app.text.decrypt.StringDecrypt
import app.ui.binding2.ContentBinding
import app.ui.prompt.fragment.AdLoadViewModel
import com.base.text.StringDecoder

class OptionFragment : BaseBindingFragment<ContentBinding>() {

    /**
     * Receives this fragment, true and the result code on the first dismissWithResult call, then
     * is cleared, so later calls report nothing.
     */
    private var resultListener: ResultCallback2<Fragment, Boolean, Int>? = null

    /**
     * Scoped to the host activity, so the session is shared with other fragments of that activity;
     * first access needs the fragment attached.
     */
    private val viewModel: AdLoadViewModel by lazy {
        ViewModelProvider(requireActivity())[AdLoadViewModel::class.java]
    }

    private val animator: LottieOverlay by lazy { LottieOverlay(R.raw.qfx, true, this) }
    /**
     * Holds the view returned by showAt so onDestroyView can detach it; stays null if the overlay
     * was never shown.
     */
    private var anchorView: View? = null

    companion object {
        @JvmField
        val TAG: String = StringDecrypt.decrypt(byteArrayOf(), 96)
        /**
         * The listener is stored directly on the new instance for dismissWithResult to call.
         */
        fun newInstance(listener: ResultCallback2<Fragment, Boolean, Int>): OptionFragment {
            val fragment = OptionFragment()
            fragment.resultListener = listener
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentBinding = ContentBinding.inflate(inflater, container, false)

    /**
     * Runs on each resume, so the text, visibility and click listeners are refreshed from whatever
     * step the session holds at that moment.
     */
    override fun onRunOnResume() {
        super.onRunOnResume()
        bindContent()
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator.removeFromParent(anchorView)
    }

    private fun bindContent() {
        val step = viewModel.session.current().stepId()
        val headline =viewModel.session.current().headline()

        // Step 17 gets the headline with an appended percent, step 23 a two-color headline, and
        // any other step plain text.
        if (step != 17) {
            if(step != 23){
                binding.messageText.setText(headline)
            }else{
                setColoredText(headline)
            }
        }else{
            showPercentText(headline)
        }
        binding.iconImage.setImageResource(viewModel.session.imageRes())
        binding.labelText.setText(viewModel.session.current().title())
        binding.confirmButton.setText(viewModel.session.current().subtitle())

        val secondary = viewModel.session.current().extra()
        // isEmpty treats null and empty alike, hiding the secondary action in both cases.
        if (TextUtils.isEmpty(secondary)) {
            binding.secondaryAction.visibility = View.GONE
        } else {
            binding.secondaryAction.visibility = View.VISIBLE
            binding.secondaryAction.text = secondary
        }

        val anchor = binding.confirmButton
        // showAt needs the button's final position, so it runs now only when layout is done and
        // none is pending; otherwise it waits for the next layout pass.
        if (ViewCompat.isLaidOut(anchor) && !anchor.isLayoutRequested) {
            if (isVisible) {
                anchorView = animator.showAt(binding.rootLayout, binding.confirmButton, lottieSizeDp = 130f)
            }
        } else {
            anchor.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removed first so the overlay is added once, not on every later layout change
                    // of the button.
                    v.removeOnLayoutChangeListener(this)
                    // Checked again because the fragment may have been hidden while the layout was
                    // pending.
                    if (isVisible) {
                        anchorView = animator.showAt(binding.rootLayout, binding.confirmButton, lottieSizeDp = 130f)
                    }
                }
            })
        }
    }

    private fun bindClickListeners() {
        EventTracker.trackEventFields(StringDecrypt.decrypt(byteArrayOf(), 150), viewModel.config.stepName(),
            StringDecrypt.decrypt(byteArrayOf(), 248), StringDecrypt.decrypt(byteArrayOf(), 23))
        binding.confirmButton.setOnClickListener(::onFirstButtonClick)
        binding.secondaryAction.setOnClickListener(::onSecondButtonClick)
    }

    private  fun setColoredText(content: CharSequence) {
        val spe = StringDecoder.decode(byteArrayOf(), 37)
        val text = "$spe$content" + StringDecoder.decode(byteArrayOf(), 131)
        val str = SpannableString(text)
        // Colors the characters at indices 1 and 2, so the built text must be at least three
        // characters long or setSpan throws.
        str.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecrypt.decrypt(byteArrayOf(), 150))),
            1,
            3,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Covers the content plus the first suffix character: with a prefix of length 2 and
        // content of length 5 the span runs from 2 up to 8, exclusive, so the suffix must not be
        // empty.
        str.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecrypt.decrypt(byteArrayOf(), 64))),
            spe.length,
            spe.length + content.length + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.messageText.setText(str)
    }

    private  fun showPercentText(content: CharSequence) {
        val stage = ShellController.targetVersion()
        // With content "Done " and version 42 the text becomes "Done 42%".
        val text = ""+ content+stage+"%"
        val str = SpannableString(text)

        // Colors only the appended number and percent sign; for "Done 42%" the span runs from 5 to
        // 8.
        str.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 151))),
            content.length,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.messageText.setText(str)
    }

    private fun onFirstButtonClick(view: View) {
        // The listener hears the result before the session records the choice.
        dismissWithResult(1)

        viewModel.session.chooseFirst()

        viewModel.params.toMutableMap().put(
            StringDecoder.decode(byteArrayOf(), 171), StringDecrypt.decrypt(byteArrayOf(), 17)
        )

        EventTracker.trackEventFields(StringDecrypt.decrypt(byteArrayOf(), 47), viewModel.config.stepName(),
            StringDecrypt.decrypt(byteArrayOf(), 29), StringDecrypt.decrypt(byteArrayOf(), 44))
    }

    private fun onSecondButtonClick(view: View) {
        dismissWithResult(2)
        chooseSecond()

        viewModel.params.toMutableMap().put(
            StringDecoder.decode(byteArrayOf(), 166), StringDecoder.decode(byteArrayOf(), 78)
        )

        EventTracker.trackEventFields(StringDecrypt.decrypt(byteArrayOf(), 107), viewModel.config.stepName(),
            StringDecrypt.decrypt(byteArrayOf(), 81), StringDecrypt.decrypt(byteArrayOf(), 26))
    }

    // The second choice needs no extra handling.
    private fun chooseSecond() {}

    fun dismissWithResult(resultCode: Int) {
        // The null check turns any call after the first into a no-op, since the listener is
        // cleared right after it is notified.
        resultListener?.onResult(this, true, resultCode)
        resultListener = null
    }
}
