/*
 * Runs a finger-on-sensor measurement screen. It builds a square SurfaceView, hands it to a
 * HeartRateMonitor with this fragment as listener, and handles the finger and heart-rate callbacks
 * on the main thread. Finger-present callbacks first count a 40-step warm-up, then advance
 * progress by 0.35 each; past 100 the measurement stops. Removing the finger resets the UI and
 * animates progress back to zero. The monitor is created in initViews and onResume, released in
 * onPause, and readings go to the activity-scoped ViewModel.
 */
package app.bigfont.heart.detail

import android.mhlife.bigver.R
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.b.x.StringDecoder
import ads.fragment.Logger2
import app.ui.heart.databinding.CountdownBinding
import app.bigfont.heart.viewmodel.HeartDetailViewModel
import app.measure.core.HeartRateMonitor
import app.measure.core.MeasurementListener
import app.support.ResourceHelper
import app.text.decrypt.StringDecrypt
import app.ui.base.BaseFragment
import app.core.ui.viewutil.AdLoader as ViewUtils
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgressFragment : BaseFragment<CountdownBinding, HeartDetailViewModel>(R.layout.v7h),
    MeasurementListener {

    /**
     * Null means no monitor is held; initController relies on this so it never builds a second
     * one.
     */
    private var controller: HeartRateMonitor? = null
    private var progress = 0f
    private var count = 0
    /**
     * Counts finger-present callbacks since the last reset; the first 40 are a warm-up in which
     * progress stays put and heart rates are ignored.
     */
    private var phase = 0
    /**
     * Makes resetUi run once per finger removal; cleared again whenever a finger is seen.
     */
    private var finished = false
    private var isRunning =
        false // Flag to track if countdown is running.

    override fun initViews() {
        initController()


    }


    override fun onPause() {
        super.onPause()
        releaseController()
    }

    override fun onResume() {
        super.onResume()
        initController()
    }


    override fun onHeartRate(heartRate: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Drops readings during the warm-up and once progress has passed 100.
            if (phase < 40 || progress > 100) return@launch

            // 检查是否生成了重复的心率
            if (count == heartRate) {
                // 如果生成了相同的心率，稍微调整一下
                val newRate = count + kotlin.random.Random.nextInt(3) + 1
                // 确保新的心率在有效范围内
                if (newRate in 30..179) {
                    // Example: a repeated 72 becomes 73 to 75; a repeated 178 that yields 180 or
                    // 181 is dropped and count keeps 178.
                    viewModel.dataIndex(newRate)
                    binding.countText.text = newRate.toString()
                    // count holds the last shown rate; stopCountdown treats a value of 0 or less
                    // as no reading.
                    count = newRate
                }
            } else {
                if (heartRate in 30..179) {
                    viewModel.dataIndex(heartRate)
                    binding.countText.text = heartRate.toString()
                    count = heartRate
                }
            }
        }
    }

    private fun initController() {
        if (controller != null) return

        // The same 28 dp pixel size sets both the surface dimensions and the monitor level.
        val size = ViewUtils.dpToPx(requireActivity(), 28)
        val sv = createSurfaceView(size)
        controller = HeartRateMonitor(requireContext(), sv, this, 1)
        Logger2.iLog2(StringDecrypt.decrypt(byteArrayOf(), 194) + controller)
        controller!!.setLevel(size)
        controller!!.setFingerDetected(true)


    }


    override fun onFingerDetected(flag: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (flag) {
                finished = false
                if (progress > 100f) {
                    stopCountdown()
                    return@launch
                }

                phase++
                if (phase == 40 || phase <= 40) return@launch

                progress += .35f
                binding.progressView.setProgress(progress)
                binding.statusText.text = progress.roundToInt().toString()
                binding.hintText.text = StringDecoder.decode(byteArrayOf(), 117)

                if (!isRunning) {
                    viewModel.setActive(true)
                    isRunning = true
                }

                // At 0.35 per step, several callbacks can fall inside this window, so start may be
                // called more than once.
                if (progress > 30f && progress < 31f) {
                    controller?.start()
                }
            } else {
                // 手指移除
                resetUi()
            }
        }
    }

    private fun resetUi() {
        if (finished) return
        phase = 0
        binding.countText.text = StringDecoder.decode(byteArrayOf(), 168)
        binding.statusText.text = getText(R.string.npa)
        binding.hintText.text = getText(R.string.d3x)
        finished = true
        controller?.reset()

        // 重置倒计时状态
        isRunning = false
        viewModel.setActive(false)

        val currentProgress = progress
        if (currentProgress > 0) {
            // The reset animation is longer when more than half the progress is lost.
            val backoffDuration = if (currentProgress > 50f) 300L else 150L
            binding.progressView.retryBackoff(
                progress,
                0f,
                backoffDuration
            )
            // Zeroed only after the animation has been given the old value to start from.
            progress = 0f
        }
    }

    private fun releaseController() {
        controller?.stop()
        controller = null
    }


    private fun stopCountdown() {
        // After a stop, phase is 0, so later finger callbacks with progress still above 100 return
        // here instead of stopping again.
        if (phase == 0) return
        phase = 0
        isRunning = false // Update the running flag
        viewModel.setActive(false)
        controller?.reset()
        controller?.vibrate(300)

        // With no valid reading, the user is told and the screen resets instead of moving on.
        if (count <= 0) {
            ViewUtils.showToast(ResourceHelper.getString2(R.string.rv2))

            resetUi()
            return
        }
        // The monitor is released before the next step begins.
        releaseController()
        startCountdown()
    }


    private fun startCountdown() {
        viewModel.batchSize(1)
    }


    override fun createViewModel(): HeartDetailViewModel {
        // Scoped to the activity, so the same ViewModel instance is shared with anything else
        // using it there.
        return ViewModelProvider(requireActivity())[HeartDetailViewModel::class.java]
    }


    override fun onError(errorCode: Int) {}
    override fun onViewReady() {}
    override fun onBeatCount(beatCount: Double) {}


    private fun createSurfaceView(size: Int): SurfaceView {
        // Clears any earlier surface so that reinitialising after onResume doesn't stack views in
        // the container.
        if (binding.surfaceContainer.childCount > 0) {
            binding.surfaceContainer.removeAllViews()
        }
        val sv = SurfaceView(requireActivity())
        sv.background = ResourceHelper.getDrawable(R.drawable.e3k)
        val params = FrameLayout.LayoutParams(size, size)
        sv.layoutParams = params
        binding.surfaceContainer.addView(sv)
        return sv
    }

}
