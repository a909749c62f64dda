/*
 * Forwards analytics events to MobclickAgent only while the shared EventDispatcher reports
 * enabled; otherwise each call returns at once. track passes props through enrich before sending,
 * and send posts the bare event id. The queue-size, batch-size and flush-interval setters only
 * check the flag and change no state.
 */
package app.util.reflect

import android.content.Context
import app.analytics.core.EventDispatcher
import app.analytics.core.EventSink
import app.process.util.AppUtils
import com.umeng.analytics.MobclickAgent

class AnalyticsReporter : EventSink {
    /**
     * Fetched from AppUtils on every access rather than stored, so the reporter holds no Context
     * of its own.
     */
    private val context: Context get() = AppUtils.getContext()

    fun isEnabled(): Boolean =
        EventDispatcher.getInstance().isEnabled

    override fun setMaxQueueSize(maxSize: Int) {
        if (!isEnabled()) return
    }

    override fun setBatchSize(batchSize: Int) {
        if (!isEnabled()) return
    }

    override fun track(eventId: String, page: String, label: String, props: Map<String, Any>) {
        if (!isEnabled()) return
        MobclickAgent.onEvent(context, eventId, enrich(props))
    }

    override fun flush() = super.flush()
    override fun setFlushInterval(interval: Int) {
        if (!isEnabled()) return
    }
    override fun enrich(props: Map<String, Any>, extra: Map<String, String>?): Map<String, String> = super.enrich(props, extra)

    override fun send(eventId: String) {
        if (!isEnabled()) return
        MobclickAgent.onEvent(context, eventId)
    }
}
