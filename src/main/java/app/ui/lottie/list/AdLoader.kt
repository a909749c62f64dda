/*
 * Shows a volume level as a Lottie animation frame and a percentage label, with a list of preset
 * items below. On setup it reads the current volume, turns it into a percentage and animates from
 * the last shown value to it. The volume controller then calls back with new percentages, and taps
 * on the view or on list items pass ratios to that controller. flushRetries keeps the last
 * finished percentage, which is where the next animation starts.
 */
package app.ui.lottie.list

import android.animation.Animator
import android.animation.ValueAnimator
import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.cache.storage.LottieHelper
import app.cache.storage.VolumeController
import app.download.model.AdUnit
import app.event.bridge.EventReporter
import app.model.state.AppInfoProvider
import app.text.decrypt.StringDecrypt
import app.ui.adapter2.IconTextAdapter
import app.ui.binding4.AdStyleGroup
import com.common.util.StringDecoder
import kotlin.math.roundToInt

class AdLoader : BaseBindingFragment<AdStyleGroup>() {
    private val appVersionKey by lazy { arrayListOf<AppInfoProvider>() }
    private val adapter by lazy { IconTextAdapter() }
    private var index: AdUnit<Boolean>? = null
    private val flushBatch by lazy { VolumeController(requireContext()) }
    private var flushRetries = 0
    /**
     * Holds the most recently started animator.
     */
    private var cacheSize: Animator? = null

    companion object {
        private val GsonHolder = StringDecrypt.decrypt2(byteArrayOf(), 143)
        private const val imageQuality = 71f

        fun create(): AdLoader = AdLoader()
    }


    /**
     * 启动音量动画。
     */
    private fun startAnimation(target: Int) {
        var targetVolume = target

        // 1. 统一目标值为关键帧值
        targetVolume = when {
            targetVolume in 18..21 -> 20
            targetVolume in 60..63 -> 60
            targetVolume in 80..82 -> 80
            else -> targetVolume
        }

        // 获取动画的总帧数（即 maxFrame 值）
        // 如果 maxFrame 为 0，则使用默认值 imageQuality
        val totalFrames = if (binding.lottieView.maxFrame == 0f) imageQuality else binding.lottieView.maxFrame

        // 2. 创建并应用 ValueAnimator
        val animator = ValueAnimator.ofInt(
            flushRetries,
            targetVolume
        ).apply {
            addUpdateListener {
                val animatedIntValue = it.animatedValue as Int

                // 计算目标帧（0-100 范围），然后映射到 maxFrame 的范围
                val percentage = animatedIntValue / 100.0f // 转换为 0.0 到 1.0 的百分比

                // With 71 frames and a value of 50, 71 × 0.5 = 35.5, which rounds to frame 36.
                val targetFrame = (totalFrames * percentage).roundToInt()
                binding.lottieView.frame = targetFrame
                binding.percentText.text = "${animatedIntValue}%"
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // Runs only when the animation ends, not when it is cancelled, so a cancelled
                    // run leaves the start point at the previous target.
                    flushRetries = targetVolume
                }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            duration = 500L
        }
        cacheSize = animator
        animator.start()
    }


    private fun setupListeners() {
        // The controller passes the new target percentage straight into startAnimation.
        flushBatch.setVolumeListener(::startAnimation)

        binding.clickView.setOnClickListener {
            EventReporter.reportText07(StringDecoder.decodeBytes(byteArrayOf(), 116))
            // 使用默认参数
            flushBatch.setVolumeRatio()
        }

        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val newItem = quickAdapter.getItems()[position] as AppInfoProvider
            EventReporter.reportText07(newItem.getName())
            flushBatch.setVolumeRatio(newItem.getVolumeRatio())
        }
    }

    private fun setupViews() {
        EventReporter.triggerEvent27()
        binding.apply {
            lottieView.setAnimation(LottieHelper.getPauseAnimRes())
            contentLayout.apply {
                setTitle(
                    StringDecrypt.decrypt2(byteArrayOf(), 71),
                    R.color.title_color
                )
                // 以下调用均使用默认参数
                setupDefaults()
                setupOptions()
                setOnBackClick({ requireActivity().finish() })
            }
            // 初始化动画和音量显示

            // 计算当前音量的百分比
            val initialVolume = flushBatch.getCurrentVolume()
            // A volume of 7 out of a maximum of 15 gives 46.7, which rounds to 47 percent.
            val currentVolumePercentage = (initialVolume / flushBatch.getMaxVolumeFloat() * 100).roundToInt()
            startAnimation(currentVolumePercentage)

            // 设置 RecyclerView
            listView.layoutManager = LinearLayoutManager(requireContext())
            listView.adapter = adapter
            adapter.setItems(appVersionKey)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdStyleGroup {
        return AdStyleGroup.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Views are set up before the listeners, so the first animation runs before the controller
        // callback is registered. The controller joins the lifecycle last.
        setupViews()
        setupListeners()
        // 添加LifecycleObserver
        lifecycle.addObserver(flushBatch)
    }


    override fun clearViewCache() {

    }
}
