/*
 * Waits until both the SDK configuration and a session token are present, then records the
 * first-run time and passes true to the stored callback. start stores the callback and checks
 * right away; if not ready, it observes both states for the activity's lifetime and launches a
 * timeout that forces completion. stop is the single completion path, clearing the callback and
 * cancelling the timer so the callback fires at most once per start.
 */
package app.ads.session.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.android.util.NetworkUtils
import app.auth.session.SessionManager
import app.base.PermissionRequester
import app.telvezo.AppSdk
import app.common.notice.AppLog2
import app.config3.SdkConfig2
import app.download.model.AdUnit
import app.gate.provider.FlagProvider
import app.settings.store.SettingsStore
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 会话启动管理器。
 * 等待配置与会话令牌就绪（或等待超时）后回调，并记录完成时间。
 */
class AdSessionManager private constructor() {

    private var pendingCallback: AdUnit<Boolean>? = null
    private var job: Job? = null

    /**
     * Config is checked before the token, so when both are missing only the missing config is
     * logged.
     */
    private fun checkPrerequisites(): Boolean {
        if (SdkConfig2.instance.configState.value == null) {
            AppLog2.logDebug(
                StringDecrypt.decrypt2(byteArrayOf(), 90),
                StringDecoder.decodeBytes(byteArrayOf(), 198)
            )
        } else if (SessionManager.instance.tokenValue == null) {
            AppLog2.logDebug(
                StringDecrypt.decrypt2(byteArrayOf(), 177),
                StringDecoder.decodeBytes(byteArrayOf(), 75)
            )
        } else {
            return true
        }
        return false
    }

    /**
     * forceStart skips the prerequisite check; the timeout uses it to complete even when config or
     * token never arrive.
     */
    private fun stop(reason: String, forceStart: Boolean = false): Boolean {
        AppLog2.logDebug(
            StringDecrypt.decrypt2(byteArrayOf(), 203),
            StringDecoder.decodeBytes(byteArrayOf(), 208) + reason + StringDecoder.decodeBytes(byteArrayOf(), 241) + forceStart
        )

        if (forceStart || checkPrerequisites()) {
            AppLog2.logDebug(
                StringDecrypt.decrypt2(byteArrayOf(), 213),
                StringDecrypt.decrypt2(byteArrayOf(), 11)
            )
            SettingsStore.instance.setFirstRunTime(System.currentTimeMillis())
            pendingCallback?.accept(true)
            pendingCallback = null
            // Cancelling the timer stops it from forcing a second completion after an observer has
            // already succeeded.
            job?.cancel()
            job = null
            return true
        }

        return false
    }

    fun start(activity: FragmentActivity, callback: AdUnit<Boolean>) {
        pendingCallback = callback
        FlagProvider.instance.refresh()

        // If both prerequisites already hold, it returns here and sets up no observers or timer.
        if (stop(StringDecoder.decodeBytes(byteArrayOf(), 252))) {
            return
        }

        // Each observer re-checks both prerequisites, so a config arriving before the token still
        // returns false.
        SdkConfig2.instance.configState.observe(activity) { config ->
            if (config != null) stop(StringDecoder.decodeBytes(byteArrayOf(), 10))
        }
        SessionManager.instance.tokenState.observe(activity) { session ->
            if (session != null) stop(StringDecoder.decodeBytes(byteArrayOf(), 78))
        }

        // 超时后强制完成
        job = activity.lifecycleScope.launch {
            // Read once at launch, so later network or setting changes don't shorten or extend
            // this wait.
            val waitTime = delayMillis
            AppLog2.logDebug(
                StringDecrypt.decrypt2(byteArrayOf(), 66),
                StringDecoder.decodeBytes(byteArrayOf(), 187) + waitTime
            )
            // With no network the wait is 0, so completion is forced at once.
            delay(waitTime)
            stop(StringDecrypt.decrypt2(byteArrayOf(), 89), true)
        }

        StringDecrypt.decrypt2(byteArrayOf(), 143)
        AppSdk.runPendingAction()
    }

    // 无网络时不等待；更新时间较小时等待更久
    val delayMillis: Long
        get() = when {
            // For example, with updateTime 500 the wait is 7000 ms, and with 5000 it is 3000 ms.
            !NetworkUtils.isNetworkAvailable(PermissionRequester.AppHolder.instance.appContext) -> 0L
            SettingsStore.instance.updateTime < 1000L -> 7000L
            else -> 3000L
        }

    companion object {
        private val TAG = StringDecoder.decodeBytes(
            byteArrayOf(),
            45
        )
        /**
         * The private constructor means instances come only from this lazy value, created on first
         * getInstance call.
         */
        private val instanceLazy: Lazy<AdSessionManager> = lazy { AdSessionManager() }

        fun getInstance(): AdSessionManager = instanceLazy.value
    }
}
