package com.obrotix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.mhlife.bigver.R
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.feature.base.binding.BaseBindingActivity
import app.common.notice.FragmentHelper
import app.common.notice.WindowHelper
import app.core.feature.databinding.loadTimeout
import app.download.model2.ParcelRecord
import app.event.bridge.EventReporter
import app.fragment.ui.LogHelper
import app.lottie.playback.AnimationLoader
import app.lottie.playback.ProgressViewModelFactory
import app.launch.fragment.LaunchFragment
import app.flow.chain.step.runner.router.fragment.FragmentRouter
import app.flow.chain.step.runner.scope.SuspendScope
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class HostActivity : BaseBindingActivity<loadTimeout, AnimationLoader>() {

    companion object {
        @JvmField
        val tagName: String = StringDecoder.decodeBytes(byteArrayOf(), 21)
        private val prefKey: String = StringDecoder.decodeBytes(byteArrayOf(), 8)

        fun start(context: Context, record: ParcelRecord) {
            val intent = Intent(context, HostActivity::class.java)
            intent.putExtra(
                StringDecoder.decodeBytes(byteArrayOf(), 190),
                record
            )
            
            // 控制是否需要 FLAG_ACTIVITY_NEW_TASK
            // 如果是在 Activity 中调用，直接启动
            // 如果不是在 Activity 中调用（即 Application），需要添加 FLAG_ACTIVITY_NEW_TASK
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            
            context.startActivity(intent)
        }
    }


    /**
     * 设置页面视图
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        // 1. 获取从Intent传递的ParcelRecord参数
        val parcelRecord: ParcelRecord? = intent.getParcelableExtra(
            StringDecrypt.decrypt2(byteArrayOf(), 25)
        )
        
        // 2. 将参数应用到ViewModel
        viewModel.applySettings(parcelRecord)

        val helper = SuspendScope.create()
        helper.addStep { enableReady() }
        helper.moveTo(helper.firstStep())
        FragmentRouter.route(this, helper) {
            LogHelper.d(StringDecoder.decodeBytes(byteArrayOf(), 27), StringDecrypt.decrypt2(byteArrayOf(), 148))
            // 展示lottie 动画
            viewModel.requireLoader().showOnce(this@HostActivity, binding.container) {
                LogHelper.d(StringDecrypt.decrypt2(byteArrayOf(), 224), StringDecrypt.decrypt2(byteArrayOf(), 103) + it)
                resume(it)
            }
            viewModel.logAnimationLoad()

            EventReporter.reportPair06(
                viewModel.totalSizeValue,
                viewModel.requireLoader().settings.getSettingKey()
            )
        }
        FragmentRouter.route(this, helper) {
            LogHelper.d(StringDecrypt.decrypt2(byteArrayOf(), 233), StringDecrypt.decrypt2(byteArrayOf(), 69))

            viewModel.loadAnimation(this@HostActivity) {
                // 配置lottie加载结果
                LogHelper.d(StringDecrypt.decrypt2(byteArrayOf(), 136), StringDecrypt.decrypt2(byteArrayOf(), 119) + it)
                resume(it)
            }
        }
        FragmentRouter.route(this, helper) {
            LogHelper.d(StringDecoder.decodeBytes(byteArrayOf(), 219), StringDecrypt.decrypt2(byteArrayOf(), 12))

            val settingKey = viewModel.requireLoader().settings.getSettingKey()
            EventReporter.reportPair11(viewModel.totalSizeValue, settingKey)
            val launchFragment = LaunchFragment.create {
                LogHelper.d(StringDecoder.decodeBytes(byteArrayOf(), 176), StringDecrypt.decrypt2(byteArrayOf(), 39) + it)
                resume(it)
            }

            FragmentHelper.showFragment(
                supportFragmentManager, launchFragment, R.id.kzt
            )
        }

        // 3. 启动协程执行
        pageScopeLocal.launch { helper.runSuspend() }
    }

    /**
     * 使能资源加载准备就绪
     */
    private fun enableReady() {
        LogHelper.d(StringDecoder.decodeBytes(byteArrayOf(), 171), StringDecrypt.decrypt2(byteArrayOf(), 232))
        viewModel.loadingLiveData.value = true
    }

    override fun loadData() {
        WindowHelper.makeStatusBarTransparent(window)

        // add backpress callback
        onBackPressedDispatcher.addCallback(BackPressCallback())
    }

    override fun createViewModel(): AnimationLoader {
        return ViewModelProvider(
            this,
            ProgressViewModelFactory()
        )[AnimationLoader::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.onv
    }

    override fun clearViewCache() {
    }

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }
}
