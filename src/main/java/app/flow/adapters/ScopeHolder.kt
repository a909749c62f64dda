/*
 * Holds a MainScope created on the first read of scope and reused afterwards, plus a job slot that
 * stays null until set.
 */
package app.flow.adapters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

class ScopeHolder {
    private val scopeLazy = lazy {
        MainScope()
    }
    val scope: CoroutineScope
        get() = scopeLazy.value
    var job: Job? = null
}
