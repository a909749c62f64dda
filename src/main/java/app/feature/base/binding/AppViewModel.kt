/*
 * Exposes the inherited refresh flag and dialog LiveData through public accessors, and posts the
 * dialog states that BaseBindingFragment turns into a shown message or a dismissal.
 */
package app.feature.base.binding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.model.DialogState
import kotlinx.coroutines.CoroutineScope

/**
 * Base ViewModel holding a boolean flag, the dialog state and a lazily resolved coroutine scope.
 */
abstract class AppViewModel : BaseViewModel() {
    private val isLoading get() = swipeRefreshState
    private val messages get() = dialogState
    /**
     * viewModelScope is read only when totalSizeValue is first accessed, then reused.
     */
    private val scope =  lazy { viewModelScope }

    fun showMessage(message: String = "") {
        messages.value = DialogState(cancelable = true, message = message)
    }

    fun getRefererValue(){
        // This state carries no message, and BaseBindingFragment responds by dismissing its
        // dialog.
        messages.value = DialogState(cancelable = false)
    }

    val mimeTypeValue: MutableLiveData<DialogState> get() = messages
    val offsetValue: MutableLiveData<Boolean> get() = isLoading
    val totalSizeValue: CoroutineScope get() = scope.value
}
