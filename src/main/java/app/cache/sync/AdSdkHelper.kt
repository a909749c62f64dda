package app.cache.sync

/**
 * The attribution postback's side of the analytics sink ([AdapterFactory]): it says which channels the postback
 * takes, and turns each event it takes into an [EventBatch] of property rows ([AdapterCreator]), kept in order
 * (at most [MAX_PENDING], the oldest dropped first) for the postback's queue (`MessageHub`) to send.
 */
object AdSdkHelper {

    private const val MAX_PENDING = 200

    /** The batches taken so far, oldest first, for the postback's queue to send. */
    internal val pending = ArrayDeque<EventBatch>()

    /** A channel names the events' target: the postback takes an event only for a named channel. */
    fun isAllowed(channel: String): Boolean = channel.isNotBlank()

    fun reportEvent(channel: String, category: String, action: String, properties: Map<String, Any>) {
        val batch = SimpleEventBatch(action)
        batch.entries = buildList {
            properties.forEach { (name, value) -> add(rowOf(name, value)) }
        }
        synchronized(pending) {
            while (pending.size >= MAX_PENDING) pending.removeFirst()
            pending.addLast(batch)
        }
    }

    private fun rowOf(name: String, value: Any?): AdapterCreator = when (value) {
        is Int, is Short, is Byte -> AdapterCreator(name, AdapterCreator.Type.NUM, numValue = (value as Number).toInt())
        is Boolean -> AdapterCreator(name, AdapterCreator.Type.NUM, numValue = if (value) 1 else 0)
        is Long -> if (value in Int.MIN_VALUE..Int.MAX_VALUE) AdapterCreator(name, AdapterCreator.Type.NUM, numValue = value.toInt())
                   else AdapterCreator(name, AdapterCreator.Type.TEXT, textValue = value.toString())
        else -> AdapterCreator(name, AdapterCreator.Type.TEXT, textValue = value?.toString() ?: "")
    }
}
