package app.permission.background.steps.fragment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.telvezo.EventTracker
import app.gate.provider.NetworkChecker
import app.core.lib.base.common.fragment.BaseFragment
import app.di.databinding.listed.Log2
import app.core.lib.base.common.sequence.SuspendScope
import app.core.lib.base.tracking.log.FragmentCleanup
import app.ads.session.state.Callback2
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

abstract class FragmentBinding<T : ViewDataBinding> : BaseFragment<T>(), JsonHelper {

    open fun finishWithFadeOut() {
        requireActivity().finish()
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    open fun finishWithFadeIn() {
        requireActivity().finish()
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private val viewModel: AnimatedStepProvider by lazy {
        ViewModelProvider(this)[AnimatedStepProvider::class.java]
    }

    companion object {
        @JvmField
        val flushBatch = StringDecrypt.decrypt2(byteArrayOf(), 94)
    }

    override fun hostActivity(): FragmentActivity = requireActivity()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.getString(StringDecrypt.decrypt2(byteArrayOf(), 241))?.let { restoredStatus ->
            if (restoredStatus.isNotEmpty()) {
                viewModel.status = restoredStatus
            }
        }

        NetworkChecker.check()
        prepareSteps()
        FragmentCleanup.viewCache(StringDecoder.decodeBytes(byteArrayOf(), 61))
        EventTracker.trackEvent(StringDecoder.decodeBytes(byteArrayOf(), 57), mapOf(StringDecrypt.decrypt2(byteArrayOf(), 167) to StringDecoder.decodeBytes(byteArrayOf(), 116)))
        EventTracker.trackEvent(StringDecrypt.decrypt2(byteArrayOf(), 190), mapOf(StringDecrypt.decrypt2(byteArrayOf(), 151) to StringDecoder.decodeBytes(byteArrayOf(), 134)))
        requireActivity().onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })

        val scope = fragmentScope()
        val sequence = SuspendScope.create()
        sequence.onFinish { finishWithFadeIn() }
        sequence.onExit { finishWithFadeOut() }

        viewModel.animator = null
        viewModel.targetValue = 0L
        viewModel.progress = 0L
        val animatedStepSequence = viewModel.buildSteps(this, this)
        for (step in animatedStepSequence) {
            viewModel.targetValue += step.timestamp
        }
        var waitTotal = 0L

        for (step in animatedStepSequence) {
            val setupPermissionProcess: (Continuation<Boolean>) -> Unit = { continuation ->
                viewModel.animateProgress(this, step.timestamp, step.timestamp)
                val currentStartTime = System.currentTimeMillis()
                viewModel.logger.log(step.name + StringDecoder.decodeBytes(byteArrayOf(), 190))

                step.callback.accept(object : Callback2<Boolean> {
                    override fun onResult(value: Boolean) {
                        val waitDuration = System.currentTimeMillis() - currentStartTime

                        waitTotal += waitDuration

                        val waitDetails = StringDecrypt.decrypt2(byteArrayOf(), 204) + waitDuration + StringDecrypt.decrypt2(byteArrayOf(), 48) + waitTotal

                        viewModel.logger.log(step.name + StringDecrypt.decrypt2(byteArrayOf(), 165) + waitDetails + StringDecrypt.decrypt2(byteArrayOf(), 232) + value)

                        continuation.resume(value)
                    }
                })
            }
            if (step.isEnabled) {
                Log2.addStep(this, sequence, setupPermissionProcess)
            } else {
                sequence.provideSuspendBoolean(setupPermissionProcess)
            }
        }

        // Last step of the sequence, runs after all animated steps
        Log2.addStep(this, sequence) { continuation: Continuation<Boolean> ->
            EventTracker.trackEvent(StringDecrypt.decrypt2(byteArrayOf(), 203), mapOf(StringDecoder.decodeBytes(byteArrayOf(), 83) to StringDecoder.decodeBytes(byteArrayOf(), 255)))
            finishSteps()
            continuation.resume(true)
        }
        scope.launch {
            sequence.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.animator?.cancel()
        viewModel.animator = null
        EventTracker.trackEvent(StringDecoder.decodeBytes(byteArrayOf(), 21), mapOf(StringDecrypt.decrypt2(byteArrayOf(), 30) to StringDecrypt.decrypt2(byteArrayOf(), 20)))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(StringDecrypt.decrypt2(byteArrayOf(), 139), viewModel.status)
    }
}
