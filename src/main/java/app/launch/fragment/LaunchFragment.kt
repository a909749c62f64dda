package app.launch.fragment

import android.mhlife.bigver.R
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.android.util.ThemeColorUtils
import app.base.ImageLoader
import app.telvezo.EventTracker
import app.download.model.AdUnit
import app.download.model2.AdCallbackHost
import app.event.bridge.EventReporter
import app.feature.base.binding.BaseBindingFragment
import app.feature.gate.ui.RequestHelper
import app.lottie.playback.AnimationLoader
import app.router.launcher.Router2
import app.text.decrypt.StringDecrypt
import app.ui.binding4.FragmentBinding2
import com.text.codec.StringDecoder

/**
 * 闪屏页面
 */
class LaunchFragment : BaseBindingFragment<FragmentBinding2, AnimationLoader>() {

    /**
     * Holds a precomputed key string and the factory that builds the fragment with its result
     * holder.
     */
    companion object {
        /**
         * 使用字符串解密
         */
        @JvmField
        val lookupKey: String = StringDecrypt.decrypt(byteArrayOf(),38)

        /**
         * 创建 Fragment 实例
         */
        fun newInstance(resultLiveData: AdUnit<Boolean>): LaunchFragment {
            // apply sets the holder on the new instance before it is returned, so it is in place
            // before the fragment is attached.
            return LaunchFragment().apply {
                this.resultLiveData = resultLiveData
            }
        }
    }

    /**
     * 结果监听
     */
    private var resultLiveData: AdUnit<Boolean>? = null

    /**
     * 随机选出的模式
     */
    val mode: AdCallbackHost = pickRandomMode()

    /**
     * 显示不同模式的广告
     */
    private fun showAdFragments(){
        // 显示闪屏广告
        viewModel.requireLoader().showFragment(
            requireActivity(),
            binding.fragmentContainer,
            mode
        )

        // 显示闪屏广告
        viewModel.requireLoader().showGate(
            requireActivity(),
            binding.gateContainer,
            mode
        )
    }

    /**
     * 回退返回拦截
     */
    inner class BackPressCallback : OnBackPressedCallback(true){
        /**
         * Runs while this enabled callback is registered; it reports the event, opens the next
         * route, finishes the activity and sets the shared completion flag last.
         */
        override fun handleOnBackPressed() {
            // 上报事件
            sendTrackingEvent()

            // 跳转页面
            Router2.getInstance()
                .build(StringDecrypt.decrypt(byteArrayOf(),187))
                .navigation()

            // 关闭当前 Activity
            requireActivity().finish()

            // 通知宿主完成
            viewModel.completedLiveData.value = true
        }
    }

    /**
     * 上报事件
     */
    private fun sendTrackingEvent() {
        val gate = viewModel.requireLoader()
        val metadata = gate.settings
        val params = HashMap<String, String>()

        // Labels are joined with a trailing plus: codes labelled "a" and "b" give "a+b+", and no
        // codes give an empty string.
        var resultText = ""
        gate.codes.forEach {
            resultText += gate.getLabelById(it) + "+"
        }

        // Only codes 202 and 201 add an extra entry; any other code leaves just the two entries
        // set below.
        when (gate.targetCode) {
            202 -> {
                params[StringDecoder.decodeBytes(byteArrayOf(),148)] = StringDecrypt.decrypt(byteArrayOf(),60)
            }
            201 -> {
                params[StringDecoder.decodeBytes(byteArrayOf(),96)] = resultText
            }
        }

        // The title comes from the loader's settings, read once at the top of this method.
        params[StringDecrypt.decrypt(byteArrayOf(),199)] = metadata.title
        params[StringDecoder.decodeBytes(byteArrayOf(),216)] = StringDecrypt.decrypt(byteArrayOf(),51)

        // Both events are sent with the same params map, so they carry identical entries.
        EventTracker.sendEvent(
            StringDecoder.decodeBytes(byteArrayOf(),222),
            params
        )

        EventTracker.sendEvent(
            StringDecrypt.decrypt(byteArrayOf(),220),
            params
        )
    }

    /**
     * 随机获取模式
     */
    private fun pickRandomMode():AdCallbackHost{
        // This runs from the initializer of mode, so the request state is read when the fragment
        // object is constructed.
        val candidates = mutableListOf<AdCallbackHost>()
        val state = RequestHelper.params

        if (state.isPremium()){
            candidates.add(AdCallbackHost.PRIMARY)
        }

        // Premium together with trial or VIP gives two candidates with equal chance; at least one
        // check must pass, since random() throws NoSuchElementException on an empty list.
        if (state.isTrial() || state.isVip()){
            candidates.add(AdCallbackHost.SECONDARY)
        }

        // 从 candidates 列表中随机选择一个模式
        return candidates.random()
    }

    override fun createViewModel(): AnimationLoader {
        // Scoping to the activity shares this view model with the host, which is how setting
        // completedLiveData reaches it.
        return ViewModelProvider(requireActivity())[AnimationLoader::class.java]
    }

    override fun provideLayoutId(): Int {
        return R.layout.doq
    }

    override fun initViews2() {}

    /**
     * Registers the back handler, tints the banner, sets the title and navigation handler, then
     * shows both ad views.
     */
    override fun loadData() {
        // 注册返回键
        activity?.onBackPressedDispatcher?.addCallback(BackPressCallback())

        ImageLoader.applyThemeColor(
            binding.appBar.bannerContainer,
            ThemeColorUtils.getPrimaryColorResId(requireContext())
        )

        // 标题
        binding.appBar.toolbar.title = viewModel.metadata.title

        // 回退按钮
        binding.appBar.toolbar.setNavigationOnClickListener {
            // Unlike the back key, this path reports a different event, uses another route and
            // sets the completion flag before finishing the activity.
            EventReporter.triggerEvent20()

            // 跳转页面
            Router2.getInstance()
                .build(StringDecrypt.decrypt(byteArrayOf(),55))
                .navigation()

            // 通知宿主完成并关闭当前 Activity
            viewModel.completedLiveData.value = true
            requireActivity().finish()
        }

        // 显示广告
        showAdFragments()
    }

    override fun clearViewCache() {
    }
}
