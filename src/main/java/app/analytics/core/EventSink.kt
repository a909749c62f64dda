/*
 * Defines an event sink contract where implementers supply tracking, sending and tuning setters,
 * while flush defaults to a no-op and enrich stringifies data.
 */
package app.analytics.core

interface EventSink {
    fun setMaxQueueSize(size: Int)
    fun setBatchSize(size: Int)
    fun track(category: String, action: String, timestamp: String, data: Map<String, Any>)
    fun flush() {
        // nothing to flush by default
    }

    fun enrich(data: Map<String, Any>, out: Map<String, String>? = null): Map<String, String> {
        if (out != null) {
            // Keys in data override same-named keys in out, since map plus keeps the right-hand
            // value.
            return out + stringifyValues(data)
        }
        return stringifyValues(data)
    }

    fun setFlushInterval(intervalMs: Int)
    fun send(payload: String)
}
