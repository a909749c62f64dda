package app.permission.background

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.ads.session.manager.AdSessionManager
import app.ads.session.manager.AdTimeoutGate
import app.ads.session.manager.PermissionHelper
import app.ads.session.state.Callback2
import app.ads.session.state.RequestState
import app.base.AppHolder
import app.telvezo.EventTracker
import app.config2.RemoteConfig
import app.device.rom.ResourceReader
import app.di.databinding.listed.Log2
import app.task.SafeRunnable
import app.text.decrypt.StringDecrypt
import app.viewmodel2.BaseViewModel
import com.b.x.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

class AnimatedStepProvider : BaseViewModel() {

    private val flagLazy = lazy {
        ResourceReader.getBooleanResource(
            AppHolder.application,
            StringDecrypt.decrypt2(byteArrayOf(), 90)
        )
    }
    val isFlagEnabled: Boolean get() = flagLazy.value

    val settings: Log2.Logger2
        get() = Log2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 117))
    var targetValue = 0L
    var currentValue = 0L

    var animator: ValueAnimator? = null

    var status: String= StringDecrypt.decrypt2(byteArrayOf(), 56)

    companion object {
        @JvmField
        val eventKey = StringDecoder.decodeBytes(byteArrayOf(), 46)

        @JvmField
        val logTag = StringDecoder.decodeBytes(byteArrayOf(), 186)
    }

    fun buildSteps(
        fragment: Fragment,
        host: BackgroundLocationHost
    ): List<RequestState> {
        val steps = mutableListOf<RequestState>()

        steps += RequestState(
            StringDecoder.decodeBytes(byteArrayOf(), 211), 200, true
        ) { bindAdState(host, it) }

        steps += RequestState(
            StringDecoder.decodeBytes(byteArrayOf(), 56), 200, true
        ) { bindTrigger(host, it) }

        steps += RequestState(
            StringDecrypt.decrypt2(byteArrayOf(), 148), 500, true
        ) { bindReady(host, it) }

        steps += RequestState(
            StringDecoder.decodeBytes(byteArrayOf(), 8),
            AdSessionManager.instanceLazy.delayMillis, true
        ) { checkOverlayPermission(fragment, host, it) }

        steps += RequestState(
            StringDecrypt.decrypt2(byteArrayOf(), 207), 200, true
        ) { bindDismissal(host, it) }

        steps += RequestState(StringDecrypt.decrypt2(byteArrayOf(), 233), 7000, true) { runGated(this, it) }

        steps += RequestState(
            StringDecrypt.decrypt2(byteArrayOf(), 229), 1000, true
        ) { trackAndObserveVersion(host, it) }

        steps += RequestState(
            StringDecoder.decodeBytes(byteArrayOf(), 33), 1000, true
        ) { trackAndObserveInt( host, it) }

        steps += RequestState(
            StringDecrypt.decrypt2(byteArrayOf(), 138), 1000, true
        ) { checkStatusAndFetch( host, it) }

        steps += RequestState(
            StringDecoder.decodeBytes(byteArrayOf(), 183), 5000, true
        ) { requestPermission(host, it) }

        return steps
    }


    fun animateProgress(
        host: BackgroundLocationHost,
        end: Long,
        durationMillis: Long
    ) {
        val increment = end
        if (increment <= 0L) return

        if (durationMillis <= 0L) {
            currentValue += increment
            host.updateProgress(
                targetValue,
                currentValue
            )
            return
        }

        animator?.end()

        val animator2 = ValueAnimator.ofInt(
            currentValue.toInt(),
            (currentValue + increment).toInt()
        ).apply {
            duration = durationMillis

            addUpdateListener {
                (it.animatedValue as? Int)?.let { value ->
                    currentValue = value.toLong()

                    host.updateProgress(
                        targetValue,
                        currentValue
                    )
                }
            }

            start()
        }

        animator = animator2
    }

    private fun runGated(liii: AnimatedStepProvider, callback: Callback2) {
        val delay = RemoteConfig.gateDelayMillis()
        if (liii.isFlagEnabled)
            PermissionHelper.runWithTimeout(
                liii.viewModelScope, delay
            ) { callback.onResult(it) }
        else
            PermissionHelper.waitForDelay(delay) {
                callback.onResult(it)
            }
    }

    private fun bindAdState(host: BackgroundLocationHost, callback: Callback2) {
        AdTimeoutGate.instanceLazy.start(host.hostActivity()) { callback.onResult(it) }
    }

    private fun bindTrigger(host: BackgroundLocationHost, callback: Callback2) {
        host.onTrigger { callback.onResult(it) }
    }

    private fun bindReady(host: BackgroundLocationHost, callback: Callback2) {
        PermissionHelper.checkReady(host.hostActivity()) { callback.onResult(it) }
    }

    private fun checkOverlayPermission(fragment: Fragment, host: BackgroundLocationHost, callback: Callback2) {
        // Completes only after both the preload result and the denied branch have counted down.
        val pending = AtomicInteger(2)
        val onDone = Runnable {
            if (pending.get() <= 0) {
                callback.onResult(true)
            }
        }
        val preloadAd = object : SafeRunnable() {
            override fun safeRun() {
                AdSessionManager.instanceLazy.preload(host.hostActivity()) {
                    pending.decrementAndGet()
                    onDone.run()
                }
            }
        }
        PermissionHelper.requestOverlayPermission(
            fragment,
            host.overlayRequest(),
            { preloadAd.run() }
        ) {
            preloadAd.run()
            pending.decrementAndGet()
            onDone.run()
        }
    }

    private fun bindDismissal(host: BackgroundLocationHost, callback: Callback2) {
        host.onDismissal { callback.onResult(it) }
    }

    private fun trackAndObserveVersion(host: BackgroundLocationHost, callback: Callback2) {
        EventTracker.track(
            StringDecoder.decodeBytes(byteArrayOf(), 248),
            mapOf(StringDecoder.decodeBytes(byteArrayOf(), 46) to StringDecoder.decodeBytes(byteArrayOf(), 89))
        )
        host.observeVersion { callback.onResult(true) }
    }

    private fun trackAndObserveInt(host: BackgroundLocationHost, callback: Callback2) {
        EventTracker.track(
            StringDecoder.decodeBytes(byteArrayOf(), 172),
            mapOf(StringDecrypt.decrypt2(byteArrayOf(), 0) to StringDecrypt.decrypt2(byteArrayOf(), 100))
        )
        host.prepare()
        host.observeCount { callback.onResult(true) }
    }

    private fun checkStatusAndFetch(host: BackgroundLocationHost, callback: Callback2) {
        if (status == StringDecoder.decodeBytes(byteArrayOf(), 209)) {
            callback.onResult(true)
            return
        }
        status = StringDecoder.decodeBytes(byteArrayOf(), 18)
        PermissionHelper.fetchStatus(host.hostActivity()) { callback.onResult(true) }
    }

    private fun requestPermission(host: BackgroundLocationHost, callback: Callback2) {
        PermissionHelper.requestPermission(
            host.hostActivity(),
            { host.afterPermission { callback.onResult(true) } }
        ) { callback.onResult(true) }
    }

}
