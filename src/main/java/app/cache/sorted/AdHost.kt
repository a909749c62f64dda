/*
 * Keeps one preload queue per ad unit id, creating it on first request under a lock on the source
 * map and returning that same queue on later requests. Readiness is reported as true
 * unconditionally, and a request scheduler is exposed for other callers.
 */
package app.cache.sorted

import app.ads.sdk.core.config.factory.state.ListenerHub
import app.ads.sdk.core.config.factory.state.TaskQueue
import app.cache.delay.RequestScheduler
import app.cache.sorted.queue.PreloadQueue

open class AdHost : ListenerHub() {

    private val sources = HashMap<String, TaskQueue>()
    val scheduler = RequestScheduler()

    override fun isReady(): Boolean {
        return true
    }

    override fun createSource(unitId: String): TaskQueue {
        // Locking the map makes the lookup and insert one step, so two threads asking for the same
        // unit id get a single queue.
        return synchronized(sources) {
            sources[unitId] ?: run {
                val limits = defaultLimits(unitId)
                val queue = PreloadQueue(
                    unitId,
                    Int.MAX_VALUE,
                    limits.first,
                    limits.second
                )
                sources[unitId] = queue
                queue
            }
        }
    }

    private fun defaultLimits(unitId: String): Pair<Int, Int> {
        // Every unit id gets the same pair, 10 and 2.
        return 10 to 2
    }

}
