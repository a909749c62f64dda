/*
 * Keeps a HashMap behind a read-write lock whose values are handed out once. get reads under the
 * read lock, then drops a found entry through remove under the write lock. One instance is shared
 * through getInstance.
 */
package app.common.util

import android.os.Handler
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

class HandlerCache {
    private val entries = HashMap<Any, Any?>(16)
    private val lock = ReentrantReadWriteLock()

    init {
        // Creating the handler also starts the shared background thread.
        Handler(BackgroundThread.getHandlerThread().looper)
    }

    fun remove(key: Any) {
        lock.writeLock().withLock {
            entries.remove(key)
        }
    }
    fun get(key: Any) : Any? {
        val value = lock.readLock().withLock {
            entries[key]
        }
        // Null means no entry, so only hits trigger the removal.
        if (value != null) {
            remove(key)
        }
        return value
    }

    private inner class HandlerClearTask : Runnable {
        override fun run() {
            // Taking the write lock makes clearing wait until no reader or remover holds the lock.
            lock.writeLock().withLock {
                entries.clear()
            }
        }
    }

    companion object {
        private var instance: HandlerCache? = null
        @JvmStatic
        fun getInstance(): HandlerCache {
            if (instance == null) {
                instance = HandlerCache()
            }
            return instance!!
        }
    }
}
