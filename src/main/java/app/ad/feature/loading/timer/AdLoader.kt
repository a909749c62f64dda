/*
 * Shows a loading indicator while an ad load runs, and hides it when a timeout elapses or the
 * timer is stopped. startLoadingFlow saves a start time in preferences and asks AdService for a
 * load. On a zero result code, it starts a timer sized from the configured timeout in seconds.
 * observeLoading waits for the first SDK LiveData event, then checkTimeout subscribes to
 * load-start events and resumes any timeout still running from a stored start time. scheduleTimer
 * and stopTimer share one timer job and the loading flag, and each new timer cancels the one
 * before it.
 */
package app.ad.feature.loading.timer

import androidx.lifecycle.Observer
import app.ad.common.callback.Callback
import app.file.crypto.AppContext
import app.coroutine.CoroutineLauncher
import app.timesync.LeaseManager
import app.ad.common.util.event.bus.EventBus
import app.ad.common.util.event.model.Event
import app.ad.common.util.event.model.payload.EventType
import app.ad.common.util.event.model.payload.LoadPayload
import app.ad.common.util.log.log
import app.prefs4.PrefsFacade
import app.ad.feature.log.AdLogger
import app.pageload.state.LoadEvent
import app.sdk.core.base.ad.helper.AdSdkHelper
import app.config2.AppConfigHolder
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AdLoader private constructor() {

    companion object {
        /**
         * Lazily built single instance; the private constructor leaves getInstance as the only way
         * to get it.
         */
        private val instance by kotlin.lazy { AdLoader() }

        @JvmField
        val loadingText: String = StringDecrypt.decrypt(byteArrayOf(), 25)

        @JvmField
        val timeKey: String = StringDecrypt.decrypt(byteArrayOf(), 218)

        @JvmStatic
        fun getInstance(): AdLoader = instance
    }

    private val adContext by lazy {
        AdContext()
    }
    /**
     * True while the indicator is shown; the compare-and-set calls make repeated shows or hides
     * no-ops, so AdContext.show and AdContext.hide alternate.
     */
    private val loadingFlag = AtomicBoolean(false)
    private var timerJob: Job? = null

    private fun showLoading() {
        AdLogger.log(StringDecrypt.decrypt(byteArrayOf(), 182), StringDecoder.decodeBytes(byteArrayOf(), 25))
        if (loadingFlag.compareAndSet(false, true)) {
            AdContext.show(
                AppContext.getContext(),
                adContext
            )
        }
    }

    private fun hideLoading() {
        AdLogger.log(StringDecoder.decodeBytes(byteArrayOf(), 36), StringDecrypt.decrypt(byteArrayOf(), 230))
        if (loadingFlag.compareAndSet(true, false)) {
            AdContext.hide(AppContext.getContext(), adContext)
        }
    }

    // Waits for the first SDK event, then stops observing and starts the timeout handling.
    fun observeLoading() {
        // Declared before it is assigned so the lambda can remove itself after the first event,
        // which means checkTimeout runs once per observeLoading call.
        var observer: Observer<LoadEvent>? = null
        observer = Observer {
            observer?.let { AdSdkHelper.getInstance().liveData().removeObserver(it) }
            checkTimeout()
        }
        AdSdkHelper.getInstance().liveData().observeForever(observer)
    }

    fun startLoadingFlow(key: String) {
        AdLogger.log(StringDecrypt.decrypt(byteArrayOf(), 252), StringDecrypt.decrypt(byteArrayOf(), 99) + key)
        // The start time is saved before the config check, so it is stored even when the flow then
        // returns for lack of a timeout config.
        PrefsFacade.putLong(
            StringDecoder.decodeBytes(byteArrayOf(), 241),
            LeaseManager.getInstance().currentTime()
        )
        val timeoutConfig = AppConfigHolder.getConfig()?.timeoutConfig
        if (timeoutConfig == null) {
            AdLogger.log(StringDecrypt.decrypt(byteArrayOf(), 187), StringDecoder.decodeBytes(byteArrayOf(), 72))
            return
        }
        CoroutineLauncher.decideAndPlan {
            val code = AdService.getInstance().requestLoad(key)
            // Zero means the request was accepted, and the timeout is converted from seconds, so
            // 30 becomes a 30000 ms timer; any other code goes to adContext.report and no
            // indicator is shown.
            if (code == 0) {
                scheduleTimer(timeoutConfig.timeout * 1000L)
            } else {
                adContext.report("", code)
            }
        }
    }

    // Listens for load requests and resumes a pending timeout if a load started recently.
    private fun checkTimeout() {
        EventBus.getInstance().subscribe(object : Callback<Event<LoadPayload>> {
            override fun accept(event: Event<LoadPayload>?) {
                if (event == null) {
                    return
                }
                if (event.type == EventType.LOAD_START) {
                    startLoadingFlow(event.payload.source)
                }
            }
        })
        // A missing config gives 0, which fails the timeout > diffTime check below, so nothing
        // resumes.
        val timeout = (AppConfigHolder.getConfig()?.timeoutConfig?.timeout ?: 0L) * 1000L

        val nowTime = LeaseManager.getInstance().currentTime()
        val oldTime = PrefsFacade.getLong(StringDecoder.decodeBytes(byteArrayOf(), 195), 0L)
        val diffTime = nowTime - oldTime
        AdLogger.log(
            StringDecoder.decodeBytes(byteArrayOf(), 223),
            StringDecrypt.decrypt(byteArrayOf(), 117) + nowTime + StringDecrypt.decrypt(byteArrayOf(), 253) + oldTime
        )
        AdLogger.log(
            StringDecoder.decodeBytes(byteArrayOf(), 66),
            StringDecoder.decodeBytes(byteArrayOf(), 99) + diffTime + StringDecrypt.decrypt(byteArrayOf(), 224) + timeout
        )
        // Only the remaining time is scheduled: with a 30000 timeout and a start stored 12000
        // earlier, the timer runs for 18000. Both times must be positive, so a missing stored
        // value (default 0) skips this.
        if (nowTime > 0 && oldTime > 0 && timeout > diffTime) {
            scheduleTimer(timeout - diffTime)
            CoroutineLauncher.decideAndPlan {
                // The result is fetched only on resume; a null result leaves adContext unchanged.
                val result = AdService.getInstance().fetchResult()
                if (result != null) {
                    adContext.update(result.data, false)
                }
            }
        }
    }

    private fun scheduleTimer(t: Long) {
        AdLogger.log(StringDecrypt.decrypt(byteArrayOf(), 237), StringDecrypt.decrypt(byteArrayOf(), 118) + t)
        // Negative delays are ignored, but zero still shows the indicator and hides it as soon as
        // the job runs.
        if (t < 0) {
            return
        }
        // Cancelling the previous job first means only the newest timer hides the indicator.
        stopTimer()
        showLoading()
        timerJob = CoroutineLauncher.decideAndPlan {
            delay(t)
            AdLogger.log(StringDecrypt.decrypt(byteArrayOf(), 103), StringDecrypt.decrypt(byteArrayOf(), 113))
            // Hiding runs on the main dispatcher no matter where the delayed coroutine ran.
            withContext(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun stopTimer() {
        // Hides before cancelling, so the indicator goes away even when no timer is pending.
        hideLoading()
        timerJob?.cancel()
        timerJob = null
    }
}
