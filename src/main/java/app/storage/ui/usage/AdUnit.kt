/*
 * Shows storage-size figures in a fragment, all derived from one byte count. initViews stores the
 * metadata timestamp as the formatter's divisor and observes the formatter's live value for
 * valueLabel. bindData then reads that divisor to fill the size, estimate, threshold and percent
 * labels, so it relies on initViews having set it. The action button and its overlay are set up
 * only when AdContext is enabled. rootView tracks the overlay view so it can be removed before
 * each new show and when the view is destroyed.
 */
package app.storage.ui.usage

import android.mhlife.bigver.R
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.android.util.FileUtil
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.feature.gate.ui.AdContext
import app.lottie.overlay.LottieOverlay
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.text.decrypt.StringDecrypt
import app.text.util.DisplayUtils
import app.text.util.ResourceProvider
import app.ui.binding4.UsageBinding
import com.b.x.StringDecoder
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class AdUnit : BaseBindingFragment<UsageBinding, AnimationLoader>() {
    /**
     * Overlay view last returned by showAt, or null before the first show.
     */
    private var rootView: View? = null
    /**
     * Created on first access and scoped to this fragment; it holds the divisor behind every size
     * and percent label.
     */
    private val formatter by lazy { ViewModelProvider(this)[DurationFormatter::class.java] }
    private val overlay by lazy { LottieOverlay() }

    override fun provideLayoutId(): Int = R.layout.vab

    override fun initViews() {
        val ts = getViewModel().getMetadata().getTimestamp()
        // The timestamp goes through its string form into a Long before it becomes the divisor.
        formatter.setUnitDivisor(ts.toString().toLong())
        // The observer is tied to this fragment's lifecycle, and each emitted value is split into
        // a number and a unit.
        formatter.getValueLiveData().observe(this) { value ->
            val num = FileUtil.formatSize(value)
            val unit = FileUtil.getSizeUnit(value)
            binding.valueLabel.text = getString(R.string.h35).format(num, unit)
        }
    }

    override fun bindData() {
        EventReporter.triggerEvent22()
        val raw = getViewModel().getMetadata().getTitle()
        val title = ResourceProvider.getString6(R.string.sv0)
        // The title is raw plus a decoded suffix unless raw equals a decoded value; in that case
        // the resource string is used.
        binding.titleLabel.text = if (StringDecoder.decodeBytes(byteArrayOf(), 222) != raw)
            "$raw${StringDecoder.decodeBytes(byteArrayOf(), 108)}" else title
        bindFileSize(formatter.getUnitDivisor())
        bindEstimate(formatter.getUnitDivisor())
        bindThresholds()
        bindPercent()
        if (AdContext.instance.isEnabled()) bindAction()
    }

    /**
     * Scoped to the activity, so fragments of the same activity share this AnimationLoader
     * instance.
     */
    override fun createViewModel(): AnimationLoader =
        ViewModelProvider(requireActivity(), ProgressViewModelFactory()).get(AnimationLoader::class.java)

    private fun bindThresholds() {
        binding.sizeLabel.text = getString(R.string.wgd).format(formatter.formatMediumThreshold())
        binding.largeLabel.text = getString(R.string.pu8).format(formatter.formatLargeThreshold())
        binding.smallLabel.text = getString(R.string.wj8).format(formatter.formatSmallThreshold())
    }

    private fun bindEstimate(divisor: Long) {
        // Divides by a random factor in [4, 5), so the figure changes per call; 104,857,600 gives
        // between 20,971,520 and 26,214,400.
        val estimate = (divisor.toDouble() / (4L + Math.random())).roundToLong()
        val num = FileUtil.formatSize(estimate)
        val unit = FileUtil.getSizeUnit(estimate)
        binding.estimateLabel.text = "$num$unit${StringDecoder.decodeBytes(byteArrayOf(), 231)}"
    }

    private fun bindPercent() {
        val value = formatter.getUnitDivisor()
        val result = percentText(value)
        binding.percentLabel.text = getString(R.string.dxu).format(result)
    }

    // Piecewise-linear score for a byte count, measured in steps of 8_388_608 bytes.
    private fun percentText(value: Long): String = when {
        // Bands map byte ranges linearly onto scores 0–10, 10–20, 20–30, 30–40, 40–50, 50–70,
        // 70–85 and 85–98; here 4,194,304 is half a step and gives 5.
        value in 0..8_388_608L         -> ((0 + 10 * (value.toFloat() / 8_388_608L))).roundToInt().toString()
        // 16,777,216 is one step past the band start, divided by 3 steps: 10 + 10 × 1/3 = 13.33,
        // which shows as 13.
        value in 8_388_609..33_554_432L -> (10 + 10 * ((value - 8_388_608).toFloat() / 8_388_608L / 3)).roundToInt().toString()
        value in 33_554_433..83_886_080L -> (20 + 10 * ((value - 33_554_432).toFloat() / 8_388_608L / 6)).roundToInt().toString()
        value in 83_886_081..167_772_160L -> (30 + 10 * ((value - 83_886_080).toFloat() / 8_388_608L / 10)).roundToInt().toString()
        value in 167_772_161..419_430_400L -> (40 + 10 * ((value - 167_772_160).toFloat() / 8_388_608L / 30)).roundToInt().toString()
        value in 419_430_401..838_860_800L -> (50 + 10 * ((value - 419_430_400).toFloat() / 8_388_608L / 25)).roundToInt().toString()
        value in 838_860_801..1_677_721_600L -> (70 + 15 * ((value - 838_860_800).toFloat() / 8_388_608L / 100)).roundToInt().toString()
        // Negative counts and counts above 4,194,304,000 fall through to the decrypted text.
        value in 1_677_721_601L..4_194_304_000L -> (85 + 13 * ((value - 1_677_721_600).toFloat() / 8_388_608L / 300)).roundToInt().toString()
        else -> StringDecrypt.decrypt(byteArrayOf(), 60)
    }

    private fun bindAction() {
        binding.contentLayout.visibility = View.VISIBLE
        val state = getViewModel().requireLoader().getAnimationState()
        // Only the first state entry is used; if the state is null, the label is null and a click
        // does nothing.
        val int = state?.get(0)
        val btnLabel = int?.let { getViewModel().requireLoader().getLabel(it) }
        binding.actionButton.text = btnLabel
        binding.actionButton.setOnClickListener { view ->
            if (int == 19) {
                // The event fires only for state 19, while openDetail runs for any non-null state.
                EventReporter.triggerEvent26()
            }
            int?.let {
                AdContext.instance.openDetail(requireContext(), it)
            }
        }
        // If the button is already laid out, the overlay is replaced at once; otherwise this waits
        // for the next layout pass.
        binding.actionButton.let { v ->
            if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) overlay.removeFromParent(rootView)
                .let {
                    rootView = overlay.showAt(binding.contentLayout, binding.rootLayout, 20, DisplayUtils.dpToPx(-30f), 100f)
                }
            else v.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing the listener first makes it one-shot, so later layouts don't
                        // add the overlay again.
                        v?.removeOnLayoutChangeListener(this)
                        overlay.removeFromParent(rootView).let {
                            rootView = overlay.showAt(
                                binding.contentLayout, binding.rootLayout, 20, DisplayUtils.dpToPx(-30f), 100f
                            )
                        }
                    }
                })
        }
    }

    private fun bindFileSize(divisor: Long) {
        val num = FileUtil.formatSize(divisor)
        val unit = FileUtil.getSizeUnit(divisor)
        binding.sizeValue.text = num + unit + StringDecoder.decodeBytes(byteArrayOf(), 131)
    }

    override fun clearViewCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the overlay so it does not stay attached after this fragment's view is gone.
        overlay.removeFromParent(rootView)
    }
}
