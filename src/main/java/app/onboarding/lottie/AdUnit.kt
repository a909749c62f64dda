/*
 * A fragment that runs a screen with two mode buttons, a start button and several Lottie
 * animations, with its progress driven by a VibrationTimer. initViews2 registers the timer and
 * preloads a page. loadData then sets the title, assigns the animations and finally binds the
 * listeners and timer callbacks. Button taps go to the view model's selectTab and come back
 * through modeLiveData to onModeChanged, which restyles both buttons and records currentMode. When
 * the pause animation's block runs, PageLoader.show is called, and a SUCCESS or COMPLETE result
 * reaches the listener given to newInstance as true.
 */
package app.onboarding.lottie

import android.graphics.Color
import android.mhlife.bigver.R
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.android.common.LogContext
import app.android.util.ThemeColorUtils
import app.cache.storage.LottieHelper
import app.cache.storage.VibrationTimer
import app.download.model.ResultCallback
import app.di.databinding.listed.ImageLoader
import app.di.databinding.listed.PrefKeys
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.pageload.state.AdContext
import app.pageloader.PageLoader
import app.ui.binding4.OnboardingBinding
import app.util.codec.ByteStringCodec
import app.util.log.AppLogger
import app.viewmodel3.OnboardingViewModel
import app.viewmodel3.ViewModelFactory
import com.b.x.StringDecoder

class AdUnit : BaseBindingFragment<OnboardingBinding, OnboardingViewModel>() {

    companion object {
        @JvmField
        val PREF_KEY_ONE =
            ByteStringCodec.decode(byteArrayOf(), 171)
        @JvmField
        val PREF_KEY_TWO =
            StringDecoder.decodeBytes(byteArrayOf(), 172)
        private val PREF_KEY_THREE =
            StringDecoder.decodeBytes(byteArrayOf(), 127)

        /**
         * The listener can only be set here; without it, SUCCESS and COMPLETE results in
         * setupAnimations are dropped by the safe call.
         */
        fun newInstance(listener: ResultCallback<Boolean>): AdUnit {
            return AdUnit().apply {
                progressListener = listener
            }
        }
    }

    /**
     * Set to true only by onAnimationCancel, after which onShowDialog no longer switches to the
     * finished transition.
     */
    private var isAnimating = false
    /**
     * Tracks the last tab chosen locally so vibration fires only on a real switch: tapping right
     * while 0 vibrates and sets 1, and a second tap does not.
     */
    private var selectedTab = 0
    /**
     * Starts at 1 and changes only through modeLiveData; onPlayClicked uses it to choose which
     * start event to report.
     */
    private var currentMode = 1

    private var progressListener: ResultCallback<Boolean>? = null

    // 懒加载（首次获取时创建）
    private val vibrationTimer by lazy {
        // requireContext throws if the fragment is not attached; the first access is in
        // initViews2, which also creates the timer.
        VibrationTimer(requireContext())
    }

    override fun provideLayoutId() = R.layout.pq4

    override fun createViewModel(): OnboardingViewModel {
        return ViewModelProvider(this, ViewModelFactory())[OnboardingViewModel::class.java]
    }

    override fun clearViewCache() {
    }

    override fun initViews2() {
        // From here on the timer receives the fragment's lifecycle events.
        lifecycle.addObserver(vibrationTimer)
        PageLoader.preload(ByteStringCodec.decode(byteArrayOf(), 125))
    }

    private fun setupListeners() {
        with(getBinding()) {
            dialogHost.setOnBackClick({
                requireActivity().finish()
            })
            leftButton.setOnClickListener { onFirstButtonClicked(this@AdUnit, it) }
            rightButton.setOnClickListener { onSecondButtonClicked(this@AdUnit, it) }
            skipButton.setOnClickListener { onPlayClicked(this@AdUnit, it) }
            // Start shows the playing animation and hides the loop; end shows a percentage; cancel
            // swaps to the overlay and the pause animation, whose block in setupAnimations opens
            // the page.
            vibrationTimer.bindCallbacks(
                onAnimationStart = {
                    setupTransition(this@with, false)
                    loopLottie.visibility = View.GONE
                    LottieHelper.resumeOrPlay(lottieView)
                    LottieHelper.pauseAnimRes(loopLottie)
                },
                onAnimationEnd = { state ->
                    titleText.text = "$state%"
                    skipButton.text = StringDecoder.decodeBytes(byteArrayOf(), 212)
                },
                onAnimationCancel = {
                    isAnimating = true
                    titleText.text =
                        ByteStringCodec.decode(byteArrayOf(), 131)
                    skipButton.visibility = View.INVISIBLE
                    lottieView.visibility = View.GONE
                    overlayView.visibility = View.VISIBLE
                    LottieHelper.pauseAnimRes(lottieView)
                    LottieHelper.resumeOrPlay(pauseLottie)
                },
                onUsePageLoad = {
                    skipButton.text = StringDecoder.decodeBytes(byteArrayOf(), 32)
                    LottieHelper.cancelAnim(lottieView)
                },
                onShowDialog = {
                    if (!isAnimating) {
                        // Passing true gives a white background, white button text and a visible
                        // content panel.
                        setupTransition(this@with, true)
                    }
                }
            )
            // 读取到 true 时直接推进状态
            val finished = PrefKeys.instance.readPref(ByteStringCodec.decode(byteArrayOf(), 156)) as? Boolean ?: false
            // A missing or non-Boolean value becomes false through the as? and elvis, so the timer
            // is only advanced when a stored true is found.
            if (finished) {
                vibrationTimer.vibrate()
                vibrationTimer.advanceState()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val i = getBinding()
        // Each emitted mode restyles the buttons through onModeChanged.
        getViewModel().modeLiveData.observe(this) {
            onModeChanged(i, it)
        }
    }

    override fun loadData() {
        with(getBinding()) {
            dialogHost.setTitle(StringDecoder.decodeBytes(byteArrayOf(), 238))
            setupAnimations(this)
            // The animations are assigned before the listeners, and setupListeners may advance the
            // timer straight away when the stored flag is true.
            setupListeners()
        }
    }

    private fun onModeChanged(i: OnboardingBinding, mode: Int) {

        EventReporter.reportModeSwitch()

        currentMode = mode

        with(i) {
            // Mode 0 gives the left button xn2 and white text and the right one a_j with the
            // parsed color; mode 1 reverses this; any other value styles both buttons as a_j.
            leftButton.background =
                ContextCompat.getDrawable(requireContext(), if (mode == 0) R.drawable.xn2 else R.drawable.a_j)
            leftButton.setTextColor(if (mode == 0) Color.WHITE else Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 232)))

            rightButton.background =
                ContextCompat.getDrawable(requireContext(), if (mode == 1) R.drawable.xn2 else R.drawable.a_j)
            rightButton.setTextColor(if (mode == 1) Color.WHITE else (Color.parseColor(ByteStringCodec.decode(byteArrayOf(), 100))))
        }
    }

    private fun onFirstButtonClicked(l: AdUnit, v: View) {
        // selectTab is called even when the tab does not change, so the view model is updated on
        // every tap.
        if (selectedTab == 1) {
            vibrationTimer.vibrate()
            selectedTab = 0
        }
        getViewModel().selectTab(0)
    }

    private fun onSecondButtonClicked(l: AdUnit, v: View) {
        if (selectedTab == 0) {
            vibrationTimer.vibrate()
            selectedTab = 1
        }
        getViewModel().selectTab(1)
    }


    private fun onPlayClicked(l: AdUnit, v: View) {
        // The timer advances in either mode; the event is chosen by currentMode, with 0 versus any
        // other value.
        vibrationTimer.advanceState()
        if (currentMode == 0) {
            EventReporter.reportStartInFirstMode()
        } else {
            EventReporter.reportStartInSecondMode()
        }
    }

    private fun setupAnimations(i: OnboardingBinding) {

        with(LottieHelper) {
            playAnim(i.lottieView, getPlayAnimRes())
            playAnim(i.loopLottie, getCancelAnimRes())
            resumeOrPlay(i.loopLottie)
            playWithRepeat(i.pauseLottie, getResumeAnimRes(), 0) {
                // Readiness is read before show is called, so the log line records both the
                // callback state and the earlier ready value.
                val ready = PageLoader.isReady(ByteStringCodec.decode(byteArrayOf(), 72))
                PageLoader.show(requireContext(), ByteStringCodec.decode(byteArrayOf(), 64), false) { state ->
                    AppLogger.log(
                        ByteStringCodec.decode(byteArrayOf(), 35),
                        LogContext.prefix() + ByteStringCodec.decode(byteArrayOf(), 158) + state +
                            StringDecoder.decodeBytes(byteArrayOf(), 168) + ready
                    )
                    // 按回调结果上报或通知监听方
                    when (state) {
                        // ERROR and WARNING are only reported; SUCCESS and COMPLETE both pass
                        // true; other states are ignored, so this code never passes false to the
                        // listener.
                        AdContext.ERROR -> EventReporter.reportError(ByteStringCodec.decode(byteArrayOf(), 254))
                        AdContext.WARNING -> EventReporter.reportWarning(ByteStringCodec.decode(byteArrayOf(), 133))
                        AdContext.SUCCESS -> progressListener?.accept(true)
                        AdContext.COMPLETE -> progressListener?.accept(true)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * With true, the background is white and skipButton gets lba with white text and a visible
     * panel; with false, the accent color from ThemeColorUtils is used for both and the panel is
     * hidden. Both cases clear the title and reset the skip text.
     */
    private fun setupTransition(i: OnboardingBinding, finished: Boolean) {
        with(i) {
            val bgColor = ThemeColorUtils.resolveAccentColor(requireContext())
            ImageLoader.applyBackground(rootLayout, bgColor = if (finished) Color.WHITE else bgColor)
            skipButton.background =
                ContextCompat.getDrawable(requireContext(), if (finished) R.drawable.lba else R.drawable.mjy)
            skipButton.setTextColor(if (finished) Color.WHITE else bgColor)
            titleText.text = ""
            skipButton.text = StringDecoder.decodeBytes(byteArrayOf(), 212)
            contentPanel.visibility = if (finished) View.VISIBLE else View.GONE

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pauses the main animation when the view is torn down.
        LottieHelper.pauseAnimRes(getBinding().lottieView)
    }


}
