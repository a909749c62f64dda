/*
 * Holds a named suspend body that returns a Boolean, plus a mutable state.
 */
package app.model2

data class Task(val name: String, val body: suspend () -> Boolean) {
    companion object {
        const val STATE_IDLE = 0b01
        const val STATE_RUNNING = 0b10
        const val STATE_DONE = 0b11
    }

    /**
     * It starts at STATE_IDLE, and because it is declared outside the constructor, equals,
     * hashCode and copy ignore it.
     */
    var state = STATE_IDLE
}
