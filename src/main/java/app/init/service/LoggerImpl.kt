/*
 * Turns analytics configuration changes and events into log lines written through a
 * TaggedLogManager logger, using decoded strings for labels and message fragments. Each setter and
 * the send call writes one line. Report and track first write a summary holding the name and
 * parameter count. While AnalyticsTracker detail logging is on, formatParams then writes a second
 * line listing every parameter. Flush does nothing, and enrich defers to the interface default.
 */
package app.init.service

import app.analytics.core.AnalyticsTracker
import app.analytics.core.EventReporter
import app.analytics.core.EventSink
import app.core.bootstrap.TaggedLogManager
import app.text.decrypt.StringDecrypt
import com.textcodec.core.StringDecoder

class LoggerImpl : EventSink, EventReporter {
    /**
     * The logger is fetched once per instance under a decoded tag, and every method below writes
     * through it.
     */
    private val logger = TaggedLogManager.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 202))

    /**
     * Nothing is buffered, since each call logs at once, so flushing has no work.
     */
    override fun flush() {}
    override fun setMaxQueueSize(maxSize: Int) {
        logger.beginMarker(
            StringDecoder.decodeBytes(byteArrayOf(), 62),
            StringDecrypt.decrypt2(byteArrayOf(), 129) + maxSize
        )
    }

    override fun report(eventName: String, params: Map<String, Any?>?) {
        // A null map counts as zero, so report("open", null) still logs a summary with count 0.
        val size = params?.size ?: 0
        // The summary is built from a decoded prefix, the event name, a decoded separator, the
        // count, and then a closing bracket.
        val msg = StringBuilder().append(StringDecrypt.decrypt2(byteArrayOf(), 45)).append(eventName).append(StringDecoder.decodeBytes(byteArrayOf(), 131)).append(size).append(']').toString()
        logger.beginMarker(StringDecrypt.decrypt2(byteArrayOf(), 210), msg)
        // detailed parameter dump only when enabled
        if (AnalyticsTracker.getInstance().isDetailLogEnabled()) {
            // Null params are passed on as well, and formatParams then writes only its header.
            formatParams(eventName, params)
        }
    }

    override fun setBatchSize(batchSize: Int) {
        logger.beginMarker(
            StringDecoder.decodeBytes(byteArrayOf(), 88),
            StringDecoder.decodeBytes(byteArrayOf(), 145) + batchSize
        )
    }

    override fun track(category: String, action: String, label: String, params: Map<String, Any>) {
        logger.beginMarker(
            StringDecoder.decodeBytes(byteArrayOf(), 21),
            StringDecoder.decodeBytes(byteArrayOf(), 210) + category +
                StringDecoder.decodeBytes(byteArrayOf(), 239) + params.size + "]"
        )
        // Uses the same gate as report; the category is passed as the name, and label and action
        // are not logged.
        if (AnalyticsTracker.getInstance().isDetailLogEnabled()) {
            formatParams(category, params)
        }
    }

    /**
     * Returns whatever the interface's default implementation produces.
     */
    override fun enrich(extra: Map<String, Any>, base: Map<String, String>?): Map<String, String> =
        super.enrich(extra, base)

    override fun setFlushInterval(intervalMs: Int) {
        logger.beginMarker(
            StringDecoder.decodeBytes(byteArrayOf(), 181),
            StringDecoder.decodeBytes(byteArrayOf(), 112) + intervalMs
        )
    }

    override fun send(payload: String) {
        // The payload is logged verbatim as the message.
        logger.beginMarker(StringDecoder.decodeBytes(byteArrayOf(), 156), payload)
    }

    private fun formatParams(eventName: String, params: Map<String, Any?>?) {
        // The capacity of 320 only presizes the builder, which grows for longer dumps.
        val msg = StringBuilder(320)
        msg.append(StringDecoder.decodeBytes(byteArrayOf(), 229))
        msg.append(eventName)
        msg.append(StringDecoder.decodeBytes(byteArrayOf(), 153))
        // Appends one segment per entry in map iteration order: prefix, key, separator, value,
        // then two suffixes; a null value appears as "null".
        params?.entries?.forEach { entry ->
            msg.append(StringDecoder.decodeBytes(byteArrayOf(), 31)).append(entry.key).append(StringDecoder.decodeBytes(byteArrayOf(), 181)).append(entry.value)
                .append(StringDecoder.decodeBytes(byteArrayOf(), 180))
                .append(StringDecrypt.decrypt2(byteArrayOf(), 65))
        }
        // The whole dump is written as a single log line after the loop.
        logger.beginMarker(StringDecrypt.decrypt2(byteArrayOf(), 136), msg.toString())
    }
}
