/*
 * Holds a Boolean callback in one lazily created process-wide instance until the session config
 * state emits or a network-dependent delay passes, then completes it with true. start stores the
 * callback, observes configState against the activity's lifecycle and starts a timer in its
 * lifecycleScope. Whichever path reaches finish first stamps the time, delivers the callback and
 * cancels the timer.
 */
package app.ads.session.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.android.util.NetworkUtils
import app.auth.session.SessionManager
import app.base.AppHolder
import app.common.notice.AppLog2
import app.download.model.AdUnit
import app.settings.store.SettingsStore
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdTimeoutGate private constructor() {
    /**
     * Cleared after delivery, so later finish calls from the still-registered observer do not
     * invoke it again.
     */
    private var pendingCallback: AdUnit<Boolean>? = null
    /**
     * Kept so that a config update arriving first can cancel the pending timeout.
     */
    private var timeoutJob: Job? = null

    /** 0 without a network; otherwise 5000 ms. */
    val timeoutMillis: Long
        get() = if (NetworkUtils.isNetworkAvailable(AppHolder.instance.application)) {
            5000L
        } else {
            // delay treats 0 as no wait, so offline the timeout path finishes at once.
            0L
        }

    /**
     * Completes the callback with true on the first config update,
     * or once the timeout has elapsed.
     */
    fun start(
        activity: FragmentActivity,
        callback: AdUnit<Boolean>,
    ) {
        val sessionManager = SessionManager.getInstance()

        // Store the callback so it can be completed later (via config update or timeout)
        pendingCallback = callback

        // Any config update finishes the wait
        sessionManager.configState.observe(activity) {
            // The emitted value is ignored; only the emission itself matters.
            finish(
                StringDecoder.decodeBytes(byteArrayOf(), 175)
            )
        }

        // Finish after the timeout unless a config update came first
        this.timeoutJob = activity.lifecycleScope.launch {
            val waitMs = this@AdTimeoutGate.timeoutMillis
            AppLog2.logDebug(
                StringDecrypt.decrypt2(byteArrayOf(), 198),
                StringDecoder.decodeBytes(byteArrayOf(), 205) + waitMs
            )
            // If finish cancels this job first, delay throws cancellation and the line below never
            // runs.
            delay(waitMs)
            finish(StringDecoder.decodeBytes(byteArrayOf(), 128), true)
        }
    }

    /**
     * result only feeds the debug log, and usedFallback is true only on the timeout path; callers
     * ignore the return value, which is always true.
     */
    private fun finish(result: String, usedFallback: Boolean = false): Boolean {
        AppLog2.logDebug(
            StringDecrypt.decrypt2(byteArrayOf(), 243),
            StringDecrypt.decrypt2(byteArrayOf(), 164) + result + StringDecrypt.decrypt2(byteArrayOf(), 119) + usedFallback
        )
        // Runs on every call, including emissions after the callback was delivered.
        SettingsStore.getInstance().setFirstRunTime(System.currentTimeMillis())
        if (pendingCallback != null) {
            pendingCallback!!.accept(true)
        }
        pendingCallback = null
        if (timeoutJob != null) {
            timeoutJob!!.cancel()
        }
        timeoutJob = null
        return true
    }

    companion object {
        private val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 70)

        private val instanceLazy: Lazy<AdTimeoutGate> = lazy { AdTimeoutGate() }

        val instance: AdTimeoutGate
            get() {
                return instanceLazy.value
            }
    }
}
