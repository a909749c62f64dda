package ads.banner.presenter

import android.os.Handler
import android.os.Looper
import app.util.display.DelayedTaskScheduler
import app.device.info2.SharedValue
import app.flow.adapters.AtomicFlag
import ads.stats.report.logEvent
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs tasks once the runner is marked ready. Until then it polls every 50 ms and gives up,
 * logging the timeout, once [timeoutMillis] has elapsed.
 */
open class DeferredRunner {

    /** Released whenever the runner is marked not ready. */
    val stateFlag = AtomicFlag()

    private val ready = AtomicBoolean(false)

    var timeoutMillis = 3000L
    /** When set, tasks that had to wait are posted to the main thread instead of running inline. */
    var forceMainThread = false

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun isReady(): Boolean {
        return ready.get()
    }

    /** The settings that a provider checks before it starts its SDK: the runner itself. */
    fun getConfig(): DeferredRunner = this

    /** Whether the provider may start its SDK; no setting turns it off. */
    open fun isEnabled(): Boolean = true

    fun setReady(value: Boolean) {
        ready.compareAndSet(!value, value)
        if (!value) stateFlag.tryRelease()
    }

    fun runWhenReady(runnable: Runnable) {
        if (isReady()) {
            runnable.run()
            return
        }
        val scheduler = DelayedTaskScheduler(50L, object : DelayedTaskScheduler.RetryCheck {
            override fun shouldContinue(totalElapsed: Long, attempt: Int): Boolean {
                if (isReady()) {
                    if (forceMainThread) mainHandler.post(runnable) else runnable.run()
                    return true
                }
                if (totalElapsed >= timeoutMillis) {
                    SharedValue.DEFAULT.logEvent(
                        StringDecoder.decode(ByteArray(0), 169),
                        StringDecrypt.decrypt(ByteArray(0), 103)
                    )
                    return true
                }
                return false
            }
        })
        scheduler.start()
    }
}
