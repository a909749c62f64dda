/*
 * Runs suspend blocks on one lazily created MainScope, so coroutines start on the main thread.
 * Each coroutine catches any throwable from its block and prints it; the first overload also hands
 * it to onError.
 */
package app.file.crypto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CoroutineLauncher {

    /**
     * Created on the first launch call, and every later job shares this scope.
     */
    private val mainScope: CoroutineScope by lazy { MainScope() }

    private val scope: CoroutineScope
        get() = mainScope

    fun <T> launch(block: suspend () -> T, onError: (Throwable) -> Unit): Job {
        return scope.launch {
            try {
                block()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                onError(throwable)
            }
        }
    }

    fun <T> launch(block: suspend () -> T): Job {
        return scope.launch {
            try {
                block()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }
}
