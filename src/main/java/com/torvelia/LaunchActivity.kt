/*
 * Opens a launch screen for a ParcelRecord, hands that record to the view model, then routes two
 * callback-driven steps to a coordinator and marks the view model ready once the coordinator
 * completes. setupViews builds the coordinator, sets its completion handler and initial state,
 * routes both step objects to it, and only then launches execute on the activity scope. Each step
 * object is a function of a Continuation<Boolean>. It asks the view model for some work and
 * resumes the continuation with the flag that the work's callback reports.
 */
package com.torvelia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.mhlife.bigver.R
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.SuspendScope
import app.common.notice.WindowHelper
import app.download.model2.ParcelRecord
import app.feature.base.binding.BaseBindingActivity
import app.fragment.ui.LogHelper
import app.lottie.playback.AppInfoProvider
import app.lottie.playback.ProgressViewModelFactory
import app.router.fragment.FragmentRouter
import app.text.decrypt.StringDecrypt
import app.ui.binding4.ActivityBinding
import com.strings.codec.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class LaunchActivity : BaseBindingActivity<ActivityBinding, AppInfoProvider>() {

    companion object {
        fun start(context: Context, parcel: ParcelRecord) {
            val intent = Intent(context, LaunchActivity::class.java).apply {
                putExtra(StringDecrypt.decode(byteArrayOf(), 37), parcel)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // because there is no calling task to start into.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            context.startActivity(intent)
        }

        private val CONST_TEXT = StringDecoder.decode(byteArrayOf(), 58)
        @JvmField
        val TAG2 = StringDecoder.decode(byteArrayOf(), 96)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The result is nullable and is passed to VMLauncher even when the extra is missing.
        var parcel = intent.getParcelableExtra<ParcelRecord>(StringDecoder.decode(byteArrayOf(), 226))
        viewModel.VMLauncher(parcel)

        val scope = activityScope
        val coordinator = SuspendScope.create()
        // The handler is set before execute is launched, so it is already in place when the
        // coordinator finishes.
        coordinator.setOnComplete {
            notifyReady(this@LaunchActivity)
        }
        coordinator.setState(coordinator.initialState())

        // Each step suspends until its callback reports a result.
        FragmentRouter.route(this@LaunchActivity, coordinator, ObserverLauncher(this@LaunchActivity))
        FragmentRouter.route(this@LaunchActivity, coordinator, ObserverLauncherTwo(this@LaunchActivity))
        // Launched after both routes, so both steps are registered before execution begins.
        scope.launch { coordinator.execute() }
    }

    private fun notifyReady(activity: LaunchActivity) {
        LogHelper.logDebug(StringDecrypt.decode(byteArrayOf(), 101), StringDecrypt.decode(byteArrayOf(), 3))
        // Setting the ready state to true is the only effect of completion beyond the log line.
        activity.viewModel.readyState().value = true
    }

    /**
     * Being a function of a continuation lets the coordinator invoke this step and suspend until
     * resume is called.
     */
    private class ObserverLauncher(private val activity: LaunchActivity) : (Continuation<Boolean>) -> Unit {
        override fun invoke(continuation: Continuation<Boolean>) {
            LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 36))
            activity.viewModel.featureGate().showOnce(activity, activity.binding.container) { flag -> onResult(continuation, flag) }
            // This is called right after showOnce, without waiting for that callback to report.
            activity.viewModel.onGateRequested()
        }

        private fun onResult(continuation: Continuation<Boolean>, result: Boolean) {
            LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 52), StringDecoder.decode(byteArrayOf(), 182) + result)
            // Kotlin continuations expect a single resume, so the callback should report only once
            // per step.
            continuation.resume(result)
        }
    }

    private class ObserverLauncherTwo(private val activity: LaunchActivity) : (Continuation<Boolean>) -> Unit {
        override fun invoke(continuation: Continuation<Boolean>) {
            LogHelper.logDebug(StringDecrypt.decode(byteArrayOf(), 180), StringDecoder.decode(byteArrayOf(), 156))
            // The flag reported by requestLaunchCheck becomes this step's result.
            activity.viewModel.requestLaunchCheck(activity) { flag -> onResult(continuation, flag) }
        }

        private fun onResult(continuation: Continuation<Boolean>, result: Boolean) {
            LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 46), StringDecoder.decode(byteArrayOf(), 192) + result)
            continuation.resume(result)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.wjx
    }

    override fun loadData() {
        WindowHelper.makeStatusBarTransparent(window)
    }

    override fun clearViewCache() {
    }

    override fun createViewModel(): AppInfoProvider {
        // ViewModelProvider keeps one AppInfoProvider per activity across configuration changes,
        // and the factory creates it only the first time.
        return ViewModelProvider(this, ProgressViewModelFactory()).get(AppInfoProvider::class.java)
    }
}
