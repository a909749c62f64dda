package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    /** Runs [block] on the main dispatcher; a failure is only printed. */
    fun <T> launch(block: suspend () -> T): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (problem: Throwable) {
                problem.printStackTrace()
            }
        }
    }

    /** Runs [block] on the main dispatcher; a failure is printed and handed to [onError]. */
    fun <T> launchWithErrorHandler(block: suspend () -> T, onError: (Throwable) -> Unit): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (problem: Throwable) {
                problem.printStackTrace()
                onError.invoke(problem)
            }
        }
    }
}
