package app.feature.base.binding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dialog.model.DialogState

/**
 * The view-model base of the binding screens and their view models: [swipeRefreshState] true closes the screen,
 * [dialogState] shows (cancelable) or hides the wait dialog (BaseBindingFragment, BaseBindingActivity).
 */
abstract class BaseViewModel : ViewModel() {
    val swipeRefreshState = MutableLiveData<Boolean>()
    val dialogState = MutableLiveData<DialogState>()
}
