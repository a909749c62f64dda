/*
 * Holds one shared set of event loggers and request senders in copy-on-write lists, so they can be
 * read while entries are added or removed.
 */
package app.analytics.core

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The loggers that see each tracked event and the senders that may refuse it (see [EventDispatcher.track]).
 */
class AnalyticsRegistry private constructor() {
    val listeners: MutableList<EventLogger> = CopyOnWriteArrayList()
    val observers: MutableList<RequestSender> = CopyOnWriteArrayList()

    fun addLogger(logger: EventLogger) {
        // Adding the same logger twice keeps one entry; addSender does the same for senders.
        if (!listeners.contains(logger)) listeners.add(logger)
    }

    fun addSender(sender: RequestSender) {
        if (!observers.contains(sender)) observers.add(sender)
    }

    fun removeSender(sender: RequestSender) {
        observers.remove(sender)
    }

    companion object {
        @get:JvmName("sharedInstance")
        val instance: AnalyticsRegistry by lazy { AnalyticsRegistry() }

        @JvmStatic
        fun getInstance(): AnalyticsRegistry = instance
    }
}
