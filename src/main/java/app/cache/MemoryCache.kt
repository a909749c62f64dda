/*
 * Stores arbitrary key/value pairs in a HashMap behind a read-write lock, hands each value out
 * once, and wipes everything after a quiet period. put reschedules a clear task on a background
 * HandlerThread before writing under the write lock. get reads under the read lock, then removes a
 * hit under the write lock. Callers share one instance through getInstance.
 */
package app.cache

import android.os.Handler
import android.os.HandlerThread
import com.base.text.StringDecoder
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

class MemoryCache {

    private val entries = HashMap<Any, Any?>(16)
    private val lock = ReentrantReadWriteLock()

    private val thread by lazy {
        HandlerThread(StringDecoder.decodeBytes(byteArrayOf(), 95)).apply {
            start()
        }
    }
    /**
     * Reading thread.looper here forces the lazy thread to be created and started while the cache
     * is being constructed.
     */
    private val handler = Handler(thread.looper)
    private val clearTask = ClearTask()

    fun put(key: Any, value: Any) {
        scheduleClear()
        lock.writeLock().withLock {
            entries[key] = value
        }
    }

    // A stored value can be read only once; reading it removes the entry.
    fun get(key: Any): Any? {
        val value = lock.readLock().withLock {
            entries[key]
        }
        // put accepts only non-null values, so null here means the key is absent and nothing is
        // removed.
        if (value != null) {
            remove(key)
        }
        return value
    }
    private fun remove(key: Any) {
        lock.writeLock().withLock {
            entries.remove(key)
        }
    }
    // Clears all entries 8 seconds after the latest put.
    private fun scheduleClear() {
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, 8000)
    }

    private inner class ClearTask : Runnable {
        override fun run() {
            lock.writeLock().withLock {
                entries.clear()
            }
        }
    }

    companion object {
        private var instance: MemoryCache? = null
        @JvmStatic
        fun getInstance(): MemoryCache {
            if (instance == null) {
                instance = MemoryCache()
            }
            return instance!!
        }
    }
}
