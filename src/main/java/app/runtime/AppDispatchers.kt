/*
 * Gives access to the main thread in three ways through one lazily built instance: a shared
 * dispatcher, a new scope per call and a new handler per call.
 */
package app.runtime

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/** The main thread as a dispatcher, a scope and a handler. */
class AppDispatchers private constructor() {
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Each call builds a new MainScope, which the caller owns and must cancel itself.
     */
    fun mainScope(): CoroutineScope = MainScope()

    fun newHandler(): Handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmStatic
        val instance: AppDispatchers by lazy { AppDispatchers() }

        fun mainScope(): CoroutineScope = instance.mainScope()
    }
}
