/*
 * Runs suspend blocks in viewModelScope so they are cancelled with the ViewModel; any Throwable a
 * block throws is caught and its stack trace printed, and launchSafe also hands it to onError.
 */
package app.base3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel基类
 */
open class AppViewModel : ViewModel() {


    fun <T> launchSafe(block: suspend () -> T, onError: (error: Throwable) -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                onError(e)
            }
        }
    }


    /**
     * The block's result of type T is discarded; callers get back only the Job, to cancel or join.
     */
    fun <T> launch(block: suspend () -> T): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
