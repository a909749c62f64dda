/*
 * Registers analytics sinks during startup as a DRouter-provided InitTask with normal priority.
 * onBaseInit does nothing, and onAppInit acts only on first launch. On that launch it starts a
 * coroutine that adds an AnalyticsReporter when ProcessChecker passes, or otherwise logs a legacy
 * info line. Either way, it then registers a LoggerImpl with both the tracker and the broadcaster.
 */
package app.init.service

import android.app.Application
import android.content.Context
import app.analytics.core.AnalyticsTracker
import app.analytics.core.EventBroadcaster
import app.util.reflect.AnalyticsReporter
import app.init.service.ProcessChecker
import app.init.task.InitTask
import app.init.task.priority.InitPriority
import app.di.databinding.listed.Log2
import app.text.decrypt.StringDecrypt
import com.textcodec.core.StringDecoder
import com.didi.drouter.annotation.Service
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Service(
    function = InitTask::class
)
class StartupInitializer : InitTask {
    override fun getPriority(): Int = InitPriority.normal()

    override fun onBaseInit(context: Application, isFirstLaunch: Boolean) {
        // no-op
    }

    override fun onAppInit(context: Application, processContext: Context, isFirstLaunch: Boolean) {
        // On later launches registration is skipped entirely.
        if (!isFirstLaunch) {
            return
        }
        // launch does not block, so onAppInit can return before any sink is registered.
        GlobalScope.launch {
            // the reporter is only registered when the check passes
            if (ProcessChecker.isAvailable()) {
                AnalyticsTracker.getInstance().addSink(AnalyticsReporter())
            } else {
                Log2.logLegacyInfo(
                    StringDecoder.decodeBytes(byteArrayOf(), 185),
                    StringDecoder.decodeBytes(byteArrayOf(), 142)
                )
            }
            // One instance serves both registrations, so tracker events and broadcasts share one
            // logger.
            val logger = LoggerImpl()
            AnalyticsTracker.getInstance().addSink(logger)
            EventBroadcaster.getInstance().addListener(logger)
        }
    }

    companion object {
        /**
         * Exposes the decoded tag as a static field for Java callers.
         */
        @JvmField
        val logTag = StringDecrypt.decrypt2(byteArrayOf(), 159)
    }
}
