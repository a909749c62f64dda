/*
 * A spin lock built on AtomicBoolean: the try methods flip the flag by compare-and-set, acquire
 * and release loop until their flip succeeds, and the run helpers call a block depending on the
 * flag's current value.
 */
package app.flow.adapters

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag(initial: Boolean = false) : AtomicBoolean(initial) {

    fun tryAcquire(): Boolean = compareAndSet(false, true)

    fun tryRelease(): Boolean = compareAndSet(true, false)

    /**
     * Busy-waits without yielding or sleeping until another thread clears the flag.
     */
    fun acquire() {
        while (!tryAcquire()) {
        }
    }

    fun release() {
        while (!tryRelease()) {
        }
    }

    inline fun runIfFree(block: () -> Unit): Boolean {
        if (!get()) {
            block()
            return false
        }
        return true
    }

    inline fun runIfLocked(block: () -> Unit): Boolean {
        if (get()) {
            block()
            return true
        }
        return false
    }

    fun isLocked(): Boolean = get()
}
