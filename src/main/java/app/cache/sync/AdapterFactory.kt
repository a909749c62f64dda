/*
 * Filters analytics events and hands the remaining ones to AdSdkHelper through one lazily created
 * shared sink. In track, an event is first dropped if its channel or category is suppressed. Next
 * AdSdkHelper must allow the channel. Then a SettingsStore marker naming the channel is started,
 * and only after that is the event reported.
 */
package app.cache.sync

import app.analytics.core.EventSink
import app.text.decrypt.StringDecrypt
import com.support.codec.StringDecoder

class AdapterFactory private constructor() : EventSink {

    private val suppressedKeys = hashSetOf<String>()

    companion object {
        @JvmStatic
        val instance: AdapterFactory by lazy { AdapterFactory() }
    }

    /**
     * Returns true on the first rule that matches. The action argument is never checked, so only
     * channel and category decide suppression.
     */
    private fun isSuppressed(channel: String, category: String, action: String): Boolean {
        return when {
            channel in suppressedKeys -> true
            category == StringDecrypt.str(byteArrayOf(), 74) -> true
            category == StringDecoder.str(byteArrayOf(), 35) -> true
            else -> false
        }
    }

    override fun track(channel: String, category: String, action: String, properties: Map<String, Any>) {
        if (isSuppressed(channel, category, action)) return

        val helper = AdSdkHelper
        if (!helper.isAllowed(channel)) return

        SettingsStore.beginMarker(StringDecoder.str(byteArrayOf(), 193), StringDecrypt.str(byteArrayOf(), 210) + "$channel" + "]")

        helper.reportEvent(channel, category, action, properties)
    }

    // These settings have no effect on this sink.
    override fun setFlushInterval(interval: Int) {}

    override fun setBatchSize(size: Int) {}

    override fun setMaxQueueSize(limit: Int) {}

    override fun send(payload: String) {}
}
