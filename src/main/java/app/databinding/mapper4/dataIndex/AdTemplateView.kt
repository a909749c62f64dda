/*
 * Declares a result channel with an emit side and an observe side. The implementation builds on
 * ObservableState, bound to a LifecycleOwner, and sends each emitted value to setValue.
 */
package app.databinding.mapper4.dataIndex

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.dialog.ObservableState
import io.reactivex.rxjava3.core.Observable

/** The result subject of the binding dialogs (app.ui.base.BaseDialogFragment): an [ObservableState] by another name. */
object AdTemplateView {
    interface FragmentResultSubject<T : Any> {
        fun emit(value: T)

        fun observe(fragmentManager: FragmentManager, requestKey: String?, owner: LifecycleOwner?): Observable<T>
    }

    /**
     * The class is not abstract, so observe with this signature is inherited from ObservableState.
     */
    class FragmentResultSubjectImpl<T : Any>(owner: LifecycleOwner) : ObservableState<T>(owner), FragmentResultSubject<T> {
        override fun emit(value: T) = setValue(value)
    }
}
