/*
 * Once subscribe has been called, every NavItem that this source's registered consumer receives is
 * routed back into the same instance's offerMessage.
 */
package app.events.source

import app.download.model.NavItem
import io.reactivex.rxjava3.functions.Consumer

abstract class EventSource {
    abstract val sourceName: String

    abstract fun reset()
    abstract fun offerMessage(value: NavItem): Boolean
    abstract fun registerConsumer(consumer: Consumer<NavItem>): Boolean

    fun subscribe() {
        registerConsumer {
            forwardMessage(this, it)
        }
    }

    private fun forwardMessage(source: EventSource, value: NavItem) {
        // The Boolean result of offerMessage is discarded.
        source.offerMessage(value)
    }
}
