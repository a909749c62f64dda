/*
 * Fans each reported event and each flush out to a list of registered reporters, and can itself be
 * registered as a reporter. Report copies the parameters and hands delivery to a background
 * coroutine, while flush runs on the caller's thread. Both walk the list under a read lock, and
 * adding or removing a reporter takes the write lock, so the list never changes during a walk.
 * Unlike the dispatcher, the same reporter can be added twice.
 */
package app.analytics.core

import androidx.collection.ArrayMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EventBroadcaster private constructor() : EventReporter {

    companion object {
        private val instanceLazy = lazy { EventBroadcaster() }

        @get:JvmName("sharedInstance")
        val instance: EventBroadcaster get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): EventBroadcaster = instanceLazy.value
    }

    private val listeners = ArrayList<EventReporter>()
    private val lock = ReentrantReadWriteLock()
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun report(eventName: String, params: Map<String, Any?>?) {
        // Copying into a new map keeps later changes to the caller's map from reaching the
        // reporters; null params become an empty map.
        val safeParams = ArrayMap<String, Any?>()
        params?.let { safeParams.putAll(it) }

        scope.launch {
            lock.read {
                listeners.forEach { reporter ->
                    try {
                        reporter.report(eventName, safeParams)
                    } catch (e: Exception) {
                        // one failing reporter must not stop the others
                    }
                }
            }
        }
    }

    override fun flush() {
        lock.read {
            listeners.forEach { reporter ->
                try {
                    reporter.flush()
                } catch (e: Exception) {
                    // one failing reporter must not stop the others
                }
            }
        }
    }

    fun addListener(reporter: EventReporter) {
        lock.write { listeners.add(reporter) }
    }

    fun removeListener(reporter: EventReporter) {
        lock.write { listeners.remove(reporter) }
    }
}
