/*
 * Analytics sink that passes tracked events to AppManager unless isIgnored filters them out. Both
 * track and send consult isIgnored, which checks the ignoredEvents set and two decoded action
 * values. A skipped event only produces a DebugLogSink marker when the tracker is enabled. send
 * chooses an action from a name prefix and then routes through track, so a name is filtered twice.
 * Queue, batch and interval settings are accepted and ignored.
 */
package app.ads.log

import app.analytics.core.AnalyticsFacade
import app.analytics.core.AnalyticsTracker
import app.analytics.core.EventSink
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

open class EventSender : EventSink {

    /**
     * Event names added here are skipped by both track and send.
     */
    val ignoredEvents: HashSet<String> = hashSetOf()

    override fun setMaxQueueSize(maxQueueSize: Int) = Unit
    override fun setBatchSize(batchSize: Int) = Unit
    override fun setFlushInterval(flushInterval: Int) = Unit

    override fun track(category: String, action: String, label: String, params: Map<String, Any>) {
        if (isIgnored(category, action, label)) {
            if (AnalyticsTracker.getInstance().enabled) {
                DebugLogSink.beginMarker(StringDecoder.decodeBytes(byteArrayOf(), 29), StringDecoder.decodeBytes(byteArrayOf(), 90) + category)
            }
            return
        }
        // The action is not passed on; only category, label and params reach logEvent.
        AppManager.getInstance().logEvent(category, label, params)
        // A reserved action also forces an immediate flush after logging.
        if (AnalyticsFacade.isReservedKey(action)) {
            AppManager.getInstance().flushEvents()
        }
    }

    override fun flush() {
        AppManager.getInstance().flushEvents()
    }

    override fun enrich(data: Map<String, Any>, params: Map<String, String>?): Map<String, String> {
        return super.enrich(data, params)
    }

    override fun send(name: String) {
        // The prefix test picks which decoded action value the following isIgnored call compares
        // against.
        val ctx = if (name.startsWith(StringDecrypt.decrypt2(byteArrayOf(), 12))) StringDecrypt.decrypt2(byteArrayOf(), 57) else StringDecrypt.decrypt2(byteArrayOf(), 189)
        if (isIgnored(name, ctx, "")) {
            if (AnalyticsTracker.getInstance().enabled) {
                DebugLogSink.beginMarker(StringDecrypt.decrypt2(byteArrayOf(), 245), StringDecoder.decodeBytes(byteArrayOf(), 187) + name)
            }
            return
        }
        track(name, "", StringDecoder.decodeBytes(byteArrayOf(), 190), emptyMap())
    }

    // 除外リストにあるイベント、または特定の action のイベントは送らない
    fun isIgnored(name: String, action: String, label: String): Boolean {
        if (ignoredEvents.contains(name)) return true
        if (action == StringDecrypt.decrypt2(byteArrayOf(), 77)) return true
        if (action == StringDecoder.decodeBytes(byteArrayOf(), 239)) return true
        return false
    }

    companion object {
        @JvmStatic
        val sharedInstance = EventSender()
        @JvmStatic
        fun newInstance(): EventSender = EventSender()
    }
}
