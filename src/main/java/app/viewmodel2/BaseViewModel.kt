/*
 * ViewModel base that exposes the application through AppHolder and a lazily built RxTrigger.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.ViewModel
import app.base.AppHolder
import app.rx.RxTrigger

abstract class BaseViewModel : ViewModel() {
    val application: Application
        get() = AppHolder.getApplication()
    val lifecycleTrigger: RxTrigger by lazy {
        // Registering the closer disposes the trigger when the ViewModel is cleared.
        RxTrigger().also { addCloseable(ViewModelCloser(it)) }
    }

    inline fun <reified T> getApplicationAs(): T {
        return application as T
    }
}
