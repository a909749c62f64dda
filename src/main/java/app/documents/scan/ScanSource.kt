package app.documents.scan

import app.download.model.NavItem
import app.events.source.EventSource
import io.reactivex.rxjava3.functions.Consumer

/** A scan source of the junk scan queue: the queue's [EventSource] under the names that the scanners use. */
abstract class ScanSource : EventSource() {
    abstract fun sourceName(): String
    abstract fun scan(consumer: Consumer<NavItem>): Boolean
    abstract fun validate(item: NavItem): Boolean

    override val sourceName: String
        get() = sourceName()

    override fun registerConsumer(consumer: Consumer<NavItem>): Boolean = scan(consumer)

    override fun offerMessage(value: NavItem): Boolean = validate(value)
}
