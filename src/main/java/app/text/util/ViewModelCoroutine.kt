/*
 * Extension launchers that run a suspend block in viewModelScope and catch any Throwable so it is
 * printed rather than propagated; launchCatching also passes the error to onError.
 */
package app.text.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T> ViewModel.launch(block: suspend () -> T): Job {
    return viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

fun <T> ViewModel.launchCatching(
    block: suspend () -> T, onError: (Throwable) -> Unit
): Job {
    return viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
            onError(e)
        }
    }
}
