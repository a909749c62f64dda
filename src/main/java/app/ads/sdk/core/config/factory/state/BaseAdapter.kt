package app.ads.sdk.core.config.factory.state

import java.util.LinkedList

/**
 * Event source that can be listened to.
 *
 * Base [AdEventSource] implementation that keeps a list of [ObjectFilter]s.
 */
abstract class BaseAdapter : AdEventSource {

    /**
     * List of [ObjectFilter]s attached to this source.
     */
    val listeners = LinkedList<ObjectFilter>()

    /**
     * @see [AdEventSource.removeFilter]
     */
    override fun removeFilter(listener: ObjectFilter) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * @see [AdEventSource.addFilter]
     */
    override fun addFilter(listener: ObjectFilter) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    /**
     * Passes this source to each attached [ObjectFilter] while [isReady] is `true`,
     * removing those that accept it.
     */
    fun notifyListeners() {
        synchronized(listeners) {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val t = iterator.next()
                if (isReady()) {
                    if (t.accept(this)) {
                        iterator.remove()
                    }
                } else break
            }
        }
    }

    /**
     * Returns a [TaskQueue] for the given [name].
     */
    override abstract fun createSource(name: String): TaskQueue

    abstract override fun isReady(): Boolean
}
