package app.core.lib.common.ui.gate

import kotlinx.coroutines.withTimeoutOrNull

/**
 * A row of gates that a screen passes in order: [awaitReady] waits for each to let through (true) within
 * [timeout] ms; the first that refuses or times out calls [onFailed] and stops the row.
 */
class SuspendScope private constructor() {
    private val gates = mutableListOf<suspend () -> Boolean>()
    private var failed: (() -> Unit)? = null

    var timeout: Long = DEFAULT_TIMEOUT

    fun onFailed(action: () -> Unit) {
        failed = action
    }

    fun add(gate: suspend () -> Boolean) {
        gates += gate
    }

    suspend fun awaitReady(): Boolean {
        for (gate in gates) {
            if (withTimeoutOrNull(timeout) { gate() } != true) {
                failed?.invoke()
                return false
            }
        }
        return true
    }

    companion object {
        const val DEFAULT_TIMEOUT = 10_000L

        fun create(): SuspendScope = SuspendScope()
    }
}
