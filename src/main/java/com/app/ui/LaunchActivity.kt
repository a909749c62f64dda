/*
 * Runs a launch screen that passes its incoming parcel to the view model and then walks a
 * five-step task chain: consent, privacy, dismiss, retry and show fragment. Each step first writes
 * its phase into the loader's state, then waits for a callback whose Boolean it hands back through
 * its Continuation. That state value also decides what the back key does. The prompt dialog kept
 * in progressDialog is closed when the dismiss step starts, and the chain's completion callback
 * sets the view model's completed LiveData to true.
 */
package com.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.mhlife.bigver.R
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import app.feature.base.binding.BaseBindingActivity
import app.common.notice.FragmentHelper
import app.common.notice.ProcessCleaner
import app.common.notice.WindowHelper
import app.ui.binding4.LayoutBinding7 as AdListenerHolder
import app.ui.dialog.PromptDialogFragment
import app.lottie.playback.AnimationLoader
import com.app.feature.launch.viewmodel.fragment.TrialZoneFragment
import app.fragment.ui.LogHelper
import app.download.model2.ParcelRecord
import com.app.feature.report.AdTemplateView
import app.feature.gate.ui.TabModel
import app.text.decrypt.StringDecrypt
import app.prefs.loader.ServiceFacade
import com.strings.codec.StringDecoder
import com.task.flow.core.runtime.chain.TaskChain
import com.task.flow.core.runtime.ext.lifecycle.addStep
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

/**
 * 启动页：按顺序执行五个步骤，全部完成后更新 ViewModel 中的完成状态。
 */
class LaunchActivity : BaseBindingActivity<AdListenerHolder, AnimationLoader>() {

    companion object {
        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decodeBytes(
            byteArrayOf(),
            247
        )
        private val PRIVATE_TEXT: String =
            StringDecoder.decodeBytes(byteArrayOf(), 76)

        /**
         * 携带参数启动页面；应用不在前台时交给 ServiceFacade 启动。
         */
        fun start(context: Context, extra: ParcelRecord) {
            val intent = Intent(context, LaunchActivity::class.java).apply {
                @Suppress("DEPRECATION") putExtra(
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        79
                    ), extra
                )
                // An Activity started from a non-Activity context such as a service or application
                // needs FLAG_ACTIVITY_NEW_TASK, or startActivity fails; assigning flags replaces
                // any flags set earlier.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            // Starts directly only while the app is in the foreground; otherwise the same intent
            // goes to ServiceFacade.startActivity.
            if (ProcessCleaner.isAppForeground()) context.startActivity(intent)
            else ServiceFacade.startActivity(context, intent)
        }
    }

    @JvmName("launchViewModel") private fun getViewModel() = viewModel

    // 提示对话框：在第3步开始时关闭
    private var progressDialog: PromptDialogFragment? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        fun initDataBinding() {
            // The extra is null when the intent carries no such parcel, and the null is passed
            // unchanged to applySettings.
            @Suppress("DEPRECATION") val extra: ParcelRecord? =
                intent.getParcelableExtra(StringDecoder.decodeBytes(byteArrayOf(), 6))

            /**
             * 将外部传入的参数交给 ViewModel。
             */
            fun updateBindingProbe() {
                getViewModel().applySettings(extra)
            }

            updateBindingProbe()
        }

        /**
         * 注册返回键处理回调，按当前阶段决定行为。
         */
        fun registerBackPressCallback() {
            // Tied to this activity's lifecycle, so the callback is removed with the activity;
            // while it is enabled it takes the place of the default finish-on-back.
            onBackPressedDispatcher.addCallback(this) {
                if (getViewModel().requireLoader()
                        .state < TabModel.DISMISS
                ) {
                    // Before DISMISS the back key shows the prompt dialog instead of leaving.
                    observeDialogResult()
                } else if (getViewModel().requireLoader()
                        .state >= TabModel.SHOW_FRAGMENT
                ) {
                    // From SHOW_FRAGMENT onward back leaves the page; states at or above DISMISS
                    // but below SHOW_FRAGMENT match neither branch, so back is consumed with no
                    // effect.
                    navigateAndFinish()
                    AdTemplateView.trackBack(getViewModel().metadata.title)
                }
            }
        }

        // Settings from the intent must reach the view model before the steps below read the
        // loader.
        initDataBinding()
        registerBackPressCallback()
        initViewModelState()

        // Adds the main dispatcher to the page scope's context because every step touches views,
        // fragments or LiveData.
        val scope = kotlinx.coroutines.CoroutineScope(pageScope.coroutineContext + kotlinx.coroutines.Dispatchers.Main)
        val chain = TaskChain.create()
        // Fired by the chain at its end; it only logs and sets the completed flag.
        chain.setOnComplete { setAgreedFlag() }
        chain.setPolicy(chain.getDefaultPolicy())
        // The order of the addStep calls is the run order of the steps; each step returns its
        // result only through continuation.resume inside its callback.
        addStep(this, chain, this::consentStep)
        addStep(this, chain, this::privacyStep)
        addStep(this, chain, this::dismissStep)
        addStep(this, chain, this::retryStep)
        addStep(this, chain, this::showFragmentStep)
        scope.launch {
            chain.execute()
        }
    }

    private fun initViewModelState() {
        // Copies the loader's optional config into the composition LiveData; setting value
        // directly is allowed here because setupViews runs on the main thread.
        getViewModel().getCompositionLiveData().value = getViewModel().requireLoader().getOptionalConfig()
        getViewModel().requireLoader().sourceTag = StringDecoder.decodeBytes(byteArrayOf(), 116)
    }

    /**
     * 第①步：切换阶段并运行控制器任务，结果交回任务链。
     */
    private fun consentStep(continuation: Continuation<Boolean>) {
        // The state is set before anything waits, so a back press during this step already sees
        // CONSENT.
        getViewModel().requireLoader().state = TabModel.CONSENT
        LogHelper.logDebug(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                99
            ), StringDecoder.decodeBytes(byteArrayOf(), 211)
        )
        getViewModel().loadCompositions()
        getViewModel().requireLoader().settings.title
        // The chain stays suspended until the loader calls back, and then the ok value becomes
        // this step's result.
        getViewModel().requireLoader().showOnce(
            this,
            binding.container
        ) { ok ->
            LogHelper.logDebug(
                StringDecoder.decodeBytes(byteArrayOf(), 27),
                StringDecrypt.decrypt2(byteArrayOf(), 255) + ok
            )
            continuation.resume(ok)
        }
    }

    /**
     * 第⑤步：上报后提交片段，片段回调的结果交回任务链。
     */
    private fun showFragmentStep(continuation: Continuation<Boolean>) {
        getViewModel().requireLoader().state = TabModel.SHOW_FRAGMENT
        val agreedName = getViewModel().requireLoader().settings.title
        // Reports the total size together with the loader's settings title before the fragment is
        // shown.
        AdTemplateView.trackFinish(getViewModel().totalSizeValue, agreedName)
        LogHelper.logDebug(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                169
            ), StringDecoder.decodeBytes(byteArrayOf(), 52)
        )
        // This last step stays suspended until the fragment calls back; its Boolean is the final
        // result.
        val fragment = TrialZoneFragment.newInstance { ok ->
            LogHelper.logDebug(
                StringDecrypt.decrypt2(byteArrayOf(), 44),
                StringDecoder.decodeBytes(byteArrayOf(), 175) + ok
            )
            continuation.resume(ok)
        }
        // Replaces whatever fragment currently sits in the R.id.kzt container.
        FragmentHelper.replaceFragment(
            supportFragmentManager,
            fragment,
            R.id.kzt
        )
    }

    /**
     * 第②步：切换阶段并运行控制器任务，结果交回任务链。
     */
    private fun privacyStep(continuation: Continuation<Boolean>) {
        getViewModel().requireLoader().state = TabModel.PRIVACY
        LogHelper.logDebug(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                213
            ), StringDecrypt.decrypt2(byteArrayOf(), 208)
        )
        // Same pattern as the consent step, with showWithCallback giving the passed flag.
        getViewModel().requireLoader().showWithCallback(
            this,
            binding.container
        ) { passed ->
            LogHelper.logDebug(
                StringDecoder.decodeBytes(byteArrayOf(), 112),
                StringDecrypt.decrypt2(byteArrayOf(), 221) + passed
            )
            continuation.resume(passed)
        }
    }

    /**
     * 第③步：关闭提示对话框后运行控制器任务，结果交回任务链。
     */
    private fun dismissStep(continuation: Continuation<Boolean>) {
        getViewModel().requireLoader().state = TabModel.DISMISS
        // Null when the dialog was never created, either because back was not pressed before this
        // phase or because newInstance returned null.
        progressDialog?.dismiss()
        LogHelper.logDebug(
            StringDecrypt.decrypt2(byteArrayOf(), 21),
            StringDecoder.decodeBytes(byteArrayOf(), 174)
        )
        // showQuietly reports granted, which is resumed as this step's result.
        getViewModel().requireLoader()
            .showQuietly(this, binding.container) { granted ->
                LogHelper.logDebug(
                    StringDecoder.decodeBytes(byteArrayOf(), 53),
                    StringDecoder.decodeBytes(byteArrayOf(), 217) + granted
                )
                continuation.resume(granted)
            }
    }

    /**
     * 第④步：交给 ViewModel 处理，结果交回任务链。
     */
    private fun retryStep(continuation: Continuation<Boolean>) {
        getViewModel().requireLoader().state = TabModel.RETRY
        LogHelper.logDebug(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                23
            ), StringDecoder.decodeBytes(byteArrayOf(), 20)
        )
        // The view model does the work, given this activity, and its result is resumed into the
        // chain.
        getViewModel().loadAnimation(
            this,
        ) { result ->
            LogHelper.logDebug(
                StringDecrypt.decrypt2(byteArrayOf(), 207),
                StringDecrypt.decrypt2(byteArrayOf(), 38) + result
            )
            continuation.resume(result)
        }
    }

    /**
     * 跳转到目标路由并关闭当前页面。
     */
    private fun navigateAndFinish() {
        ARouter.getInstance().build(StringDecoder.decodeBytes(byteArrayOf(), 52)).navigation()
        // Finishing after navigating removes the launch page, so back from the target route does
        // not come back here.
        finish()
    }

    override fun loadData() {
        // Only makes the status bar transparent; no data is loaded here.
        WindowHelper.makeStatusBarTransparent(window)
    }

    override fun getLayoutId() = R.layout.xg5

    /**
     * ViewModelProvider scoped to this activity returns the same instance after configuration
     * changes.
     */
    override fun createViewModel(): AnimationLoader =
        ViewModelProvider(this)[AnimationLoader::class.java]

    override fun clearViewCache() {
    }

    /**
     * 所有步骤完成后的回调：记录日志并标记完成。
     */
    private fun setAgreedFlag() {
        LogHelper.logDebug(
            StringDecoder.decodeBytes(
                byteArrayOf(),
                127
            ), StringDecoder.decodeBytes(byteArrayOf(), 186)
        )
        // Observers of the completed LiveData receive true once the chain has completed.
        getViewModel().getCompletedLiveData().value = true
    }

    /**
     * 展示提示对话框并订阅其结果：-2 跳转并上报，-1 仅上报。
     */
    private fun observeDialogResult() {
        val agreedName = getViewModel().requireLoader().settings.title
        AdTemplateView.trackShow(agreedName)
        // If newInstance returns null, nothing is shown and progressDialog becomes null.
        progressDialog = PromptDialogFragment.newInstance()?.also {
            // A non-cancelable dialog ignores back and outside touches, so it ends only through a
            // selection or the dismiss in step three.
            it.setCancelable(false)
            // Results arrive on the main thread because navigateAndFinish starts an activity and
            // finishes this one; -2 routes away and reports, -1 only reports, and any other value
            // does nothing.
            it.showForResult(supportFragmentManager, StringDecoder.decodeBytes(byteArrayOf(), 200))
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { selection ->
                    when (selection) {
                        -2 -> {
                            navigateAndFinish()
                            AdTemplateView.trackAction(
                                agreedName, StringDecrypt.decrypt2(
                                    byteArrayOf(), 61
                                )
                            )
                        }

                        -1 -> {
                            AdTemplateView.trackAction(
                                agreedName, StringDecrypt.decrypt2(
                                    byteArrayOf(), 1
                                )
                            )
                        }
                    }
                })
        }
    }
}
