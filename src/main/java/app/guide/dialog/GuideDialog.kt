package app.guide.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.mhlife.bigver.R
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.ScreenDimens
import app.dialog.ViewCacheFragment
import app.data.repository2.binding.GuideDialogBinding
import app.router.Router2
import app.storage.ColorSpanFormatter
import app.storage.StorageTasks
import app.text.decrypt.StringDecrypt
import app.ui.prefs.SettingsStore
import app.ui.widget.view.layout.util.drawable.AdTemplateView
import com.airbnb.lottie.LottieDrawable
import com.b.x.StringDecoder
import kotlin.properties.Delegates

/**
 * A full-screen guide whose current step is an int kept in SettingsStore: steps 0 and 1 show the
 * second panel with a looping animation and a title, step 2 shows the first panel, and any other
 * value closes the dialog.
 */
class GuideDialog : ViewCacheFragment() {
    // Every assignment re-renders the current step.
    private var stepIndex: Int by Delegates.observable(-1) { _, _, _ -> refreshStep() }

    /**
     * Assigned in createBinding before stepIndex is set, because refreshStep reads the views as
     * soon as the step changes.
     */
    private lateinit var binding: GuideDialogBinding

    fun show(fm: FragmentManager) {
        // Once the finish button has pushed the stored step to 3, later calls return here without
        // showing anything.
        if (SettingsStore.instance.int > 2) return
        val tag = StringDecrypt.decrypt2(byteArrayOf(), 241)
        observe(fm, tag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = GuideDialogBinding.inflate(inflater, container, false)
        // Restoring the saved step triggers refreshStep at once, so the dialog reopens on the step
        // last reached; a saved value outside 0..2 dismisses it immediately.
        stepIndex = SettingsStore.instance.int
        setupViews()
        return binding
    }

    private fun setupViews() {
        binding.nextButton.setOnClickListener { onNextClick() }
        binding.skipButton.setOnClickListener { onSkipClick() }
        binding.doneButton.setOnClickListener { onFinishClick() }
        val formatter = ColorSpanFormatter()
        val desc = SpannableStringBuilder()
        // Each resource string gets its own parsed color, and the three are joined in order;
        // Color.parseColor throws IllegalArgumentException if a decoded value is not a valid color
        // string.
        desc.append(formatter.colorText(getString(R.string.cbl), Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 19))))
        desc.append(formatter.colorText(getString(R.string.b_v), Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 192))))
        desc.append(formatter.colorText(getString(R.string.pn6), Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 48))))
        binding.descText.text = desc
        binding.descText.text = desc
    }

    private fun refreshStep() {
        // stepIndex starts at -1 but is never rendered as -1, because the observer only fires on
        // assignment; negative values and values above 2 fall to dismiss.
        when (stepIndex) {
            0 -> {
                // Each step runs its own StorageTasks call before changing the panels, so
                // restoring the same step on reopen runs that call again.
                StorageTasks.runFifthTask()
                binding.firstPanel.isVisible = false
                binding.secondPanel.isVisible = true
                binding.titleText.text = getString(R.string.m9a)
                playAnimation()
            }

            1 -> {
                StorageTasks.runThirdTask()
                binding.firstPanel.isVisible = false
                binding.secondPanel.isVisible = true
                binding.titleText.text = getString(R.string.xql)
                playAnimation()
            }

            2 -> {
                StorageTasks.runTwelfthTask()
                binding.firstPanel.isVisible = true
                binding.secondPanel.isVisible = false
            }

            else -> dismiss()
        }
    }

    private fun playAnimation() {
        val animationView = binding.animationView
        // Cancelling fires the old listener's onAnimationCancel, which removes all listeners
        // before the new one is added, so listeners do not pile up across steps.
        if (animationView.isAnimating) animationView.cancelAnimation()
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.repeatMode = LottieDrawable.RESTART
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animationView.removeAllAnimatorListeners()
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animationView.removeAllAnimatorListeners()
            }
        })
        // Only steps 0 and 1 call this, so the second resource is the step 1 animation.
        if (stepIndex == 0) animationView.setAnimation(R.raw.vdk) else animationView.setAnimation(R.raw.cm7)
        animationView.playAnimation()
    }

    private fun onNextClick() {
        // The increment re-renders first and is saved afterwards; for example, going from 1 to 2
        // shows the first panel, then stores 2.
        stepIndex++
        SettingsStore.instance.setInt(stepIndex)
    }

    private fun onFinishClick() {
        val route = StringDecoder.decodeBytes(byteArrayOf(), 108)
        // Moving from 2 to 3 already sends refreshStep to its else branch, which dismisses;
        // storing 3 also makes later show calls return early.
        Router2.instance.to(route).navigation()
        stepIndex++
        SettingsStore.instance.setInt(stepIndex)
        dismiss()
    }

    private fun onSkipClick() {
        // Skipping leaves the stored step unchanged, so the guide resumes at the same step the
        // next time it is created.
        val route = StringDecrypt.decrypt2(byteArrayOf(), 19)
        Router2.instance.to(route).navigation()
        requireActivity().finish()
    }

    override fun clearViewCache() {}
    /**
     * Width and height both come from the screen size, so the dialog fills the screen.
     */
    override fun getDialogWidth(): Int = ScreenDimens.instance.screenWidth
    override fun getDefaultHeight(): Int = ScreenDimens.instance.screenHeight
    override fun getBackgroundDrawable(): Drawable = AdTemplateView(context, 0)

    companion object {
        fun newInstance(): GuideDialog = GuideDialog()
    }
}
