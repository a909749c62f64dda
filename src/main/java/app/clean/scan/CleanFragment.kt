/*
 * Runs a cleaning scan screen: it plays a start animation, loads the installed packages through a
 * fragment-scoped loader ViewModel, then on the main thread shows each app's icon, kills that
 * app's background process and waits a share of a fixed total time before playing a finishing
 * animation. The start hook stores the available memory in memoryBefore. The finish hook compares
 * it with a new reading, reports the difference and then calls back. Call the start hook before
 * the finish hook, because otherwise memoryBefore stays 0 and only a log line is written.
 */
package app.clean.scan

import android.app.ActivityManager
import android.mhlife.bigver.R
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.common.notice.ProcessCleaner
import app.download.model.ResultCallback as AdUnit
import app.event.bridge.EventReporter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.lottie.playback.AnimationLoader
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import app.text.util.DisplayUtils
import app.text.util.launch
import app.ui.binding4.CleanBinding
import app.ui.feature.timeline.BaseBindingObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.jetbrains.anko.backgroundColorResource

/**
 * 清理扫描页面碎片
 * 
 * 负责显示扫描动画，并逐个展示已安装应用的图标
 * 
 * 功能特点：
 * 1. 显示动态扫描动画
 * 2. 逐个显示扫描到的应用图标
 * 3. 逐个清理应用进程
 * 4. 统计并上报内存变化量
 */
class CleanFragment : BaseBindingObserver<CleanBinding, AnimationLoader>() {

    companion object {
        @JvmField
        val tag = StringDecrypt.decrypt2(byteArrayOf(), 100)
        
        /** 扫描过程的总时长（毫秒），按应用数量平分 */
        const val imageQuality = 3000

        /**
         * 创建该页面Fragment实例
         * @param onUpdated 结果回调
         * @return CleanFragment实例
         */
        fun newInstance(onUpdated: AdUnit<Boolean>): CleanFragment {
            // The callback is stored on the new instance and receives every value passed to
            // setLoading; it stays null if the fragment is built without newInstance.
            return CleanFragment().also { it.flushRetries = onUpdated }
        }
    }

    /** 传入的结果回调监听器 */
    private var flushRetries: AdUnit<Boolean>? = null

    /** 按需创建的已安装应用加载ViewModel */
    private val loaderModel: InstalledPackagesLoader by lazy { ViewModelProvider(this).get(InstalledPackagesLoader::class.java) }
    /** 扫描前的可用内存（单位：MB） */
    var memoryBefore: Float = 0f

    /**
     * 获取当前可用内存（MB）
     * @return 可用内存大小
     */
    private fun calculateAvailableMemory(): Float {
        val manager = ProcessCleaner.activityManager
        val memoryInfo = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
        // availMem is in bytes, so dividing by 1024*1024 gives MB; for example, 2147483648 bytes
        // becomes 2048.0.
        return memoryInfo.availMem / (1024f * 1024f)
    }

    /**
     * 初始化界面控件
     * 设置透明标题栏背景、标题和返回按钮
     */
    override fun loadData() {
        binding.appBar.root.backgroundColorResource = android.R.color.transparent
        binding.appBar.toolbar.apply {
            // The title comes from the AnimationLoader shared at activity scope, so every fragment
            // using that model shows the same metadata.
            title = viewModel.metadata.title
            navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.cpx, null)
            // 设置返回按钮的点击事件
            setNavigationOnClickListener { navigateBack() }
        }
    }

    private fun navigateBack() {
        // If the fragment is no longer attached, activity is null and the click does nothing.
        activity?.onBackPressed()
    }

    /**
     * 开始扫描动画
     * 包含：
     * 1. 播放扫描动画
     * 2. 逐个显示应用图标并清理其进程
     * 3. 播放扫描完成动画
     */
    override fun setOnUpdatedListener(listener: AdUnit<Boolean>?) { val onUpdated = listener ?: AdUnit {}
        // A null listener is replaced by an empty callback, so the calls below never need a null
        // check.
        with(viewModel) {
            // 获取预加载的资源
            val preloadedResources = requireLoader().tertiaryView()

            // 播放扫描开始动画
            playAnimationFrames(
                binding.animationView,
                preloadedResources?.level,
                preloadedResources?.centerNode,
                onUpdated
            )

            // 启动扫描过程
            loaderModel.launch {
                val packages = loaderModel.loadInstalledPackages()
                // A null or empty list calls back with true at once, skips the finishing animation
                // and avoids dividing by zero below.
                if (packages.isNullOrEmpty()) {
                    // 没有应用数据时直接回调
                    onUpdated.accept(true)
                    return@launch
                }
                // Integer division spreads 3000 ms over the apps; for example, 7 apps get 428 ms
                // each, and more than 3000 apps get 0 ms.
                val interval = imageQuality / packages.size
                // Views and the package manager are used on the main thread, and delay suspends
                // without blocking it, so the icon changes once per interval.
                withContext(Dispatchers.Main) {
                    val imageView = binding.iconView
                    val packageManager = imageView.context.packageManager

                    // 遍历应用列表，显示图标并处理
                    for (app in packages) {
                        val icon = app.applicationInfo.loadIcon(packageManager)
                        // Each load replaces the previous icon in the same view, so only one icon
                        // shows at a time.
                        Glide.with(imageView).load(icon)
                            .transform(RoundedCorners(DisplayUtils.dpToPx(5.0f)))
                            .into(imageView)
                        // Processes are killed one by one in list order, each right after its icon
                        // is shown.
                        ProcessCleaner.killBackgroundProcess(app.packageName)

                        // The finishing animation starts only after the last app's delay has
                        // passed.
                        delay(interval.toLong())
                    }

                    // 播放扫描完成动画
                    playOnceWithListener(binding.animationView, onUpdated)
                }
            }
        }
    }

    /**
     * 上报扫描前后可用内存的差值
     */
    private fun reportReleasedMemory() {
        // 未记录扫描前内存时只写日志
        if (memoryBefore == 0.0F) {
            // A value of zero means no start reading was taken, so nothing is reported.
            Logger2.logLegacyDebugInfo(StringDecrypt.decrypt2(byteArrayOf(), 88), StringDecrypt.decrypt2(byteArrayOf(), 36))
        } else {
            // 计算内存差值并上报
            val currentMemory = calculateAvailableMemory()
            // The value is the start reading minus the current one; for example, 1500 before and
            // 1800 now reports -300.0.
            val sizeFreed = memoryBefore - currentMemory
            EventReporter.reportPair08(StringDecrypt.decrypt2(byteArrayOf(), 231), sizeFreed.toString())
        }
    }

    /**
     * 上报内存差值后回调
     * @param method 完成回调
     */
    override fun setOnFinishedListener(method: AdUnit<Boolean>?) {
        reportReleasedMemory()
        // The report is sent before the callback runs, and a null callback is skipped.
        method?.accept(true)
    }

    /**
     * 把状态传给创建时传入的回调
     * @param loading 状态
     */
    override fun setLoading(loading: Boolean) {
        flushRetries?.accept(loading)
    }

    /**
     * 记录扫描开始前的可用内存
     */
    override fun setOnStartedListener(method: AdUnit<Boolean>?) {
        // 记录扫描前的可用内存
        memoryBefore = calculateAvailableMemory()
        // 执行回调
        method?.accept(true)
    }

    /**
     * 创建ViewModel实例
     * @return AnimationLoader实例
     */
    override fun createViewModel(): AnimationLoader {
        // The model is scoped to the activity, so fragments in the same activity share one
        // AnimationLoader instance.
        val factory = ViewModelProvider(requireActivity())
        return factory.get(AnimationLoader::class.java)
    }

    /**
     * 提供布局资源ID
     * @return 对应的布局ID
     */
    override fun provideLayoutId(): Int {
        return R.layout.se5
    }

    /**
     * 清理视图缓存
     */
    override fun clearViewCache() {
        // 无需处理
    }

}
