/*
 * Keeps at most one callback per hash code and delivers actions to each of them. Every access
 * locks the map, so registering, removing and dispatching on different threads run one at a time.
 */
package app.route.hub

import android.util.ArrayMap
import io.reactivex.rxjava3.functions.Consumer

class CallbackRegistry<CB : Any> {

    // Callbacks are keyed by their hash code; a null callback uses 0.
    private val mCallbacks = ArrayMap<Int, CB>()

    val size: Int
        get() {
            synchronized(mCallbacks) {
                return mCallbacks.size
            }
        }

    fun register(cb: CB) {
        synchronized(mCallbacks) {
            val id = cb?.hashCode() ?: 0
            // A later callback with the same hash code is dropped, and the first keeps its entry.
            if (!mCallbacks.containsKey(id)) {
                mCallbacks[id] = cb
            }
        }
    }

    fun unregister(cb: CB) {
        synchronized(mCallbacks) {
            val id = cb?.hashCode() ?: 0
            // Removes whatever callback holds this hash code, even a different object.
            if (mCallbacks.containsKey(id)) {
                mCallbacks.remove(id)
            }
        }
    }

    /**
     * Runs in index order while holding the lock; an exception from one callback is printed and
     * the rest still run.
     */
    fun dispatch(consumer: Consumer<CB>) {
        synchronized(mCallbacks) {
            val count = mCallbacks.size
            for (i in 0 until count) {
                val callback = mCallbacks.valueAt(i)
                try {
                    consumer.accept(callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
