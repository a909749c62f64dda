/*
 * Forwards an event to each listener registered on the AppManager instance, in iteration order.
 */
package app.callback2

import app.ads.log.AppManager

/**
 * Dispatches logged events to all registered [AppEventListener]s.
 */
class EventDispatcher : PairConsumer<Pair<String, String>, Map<String, Any>> {
    override fun accept(eventKey: Pair<String, String>, enrichedProps: Map<String, Any>) {
        val iterator = AppManager.instance.eventListeners.iterator()
        while (iterator.hasNext()) {
            // Listeners receive only the first element of the key pair; the second is dropped.
            iterator.next().logEvent(eventKey.first, enrichedProps)
        }
    }
}
