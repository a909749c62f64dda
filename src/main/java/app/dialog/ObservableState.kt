package app.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.AsyncSubject

/**
 * The result that a dialog or a headless fragment hands back to the caller that shows it: [observe] shows the fragment
 * and gives one value, the one set with [setValue], or [initialValue] when the fragment goes away without one.
 */
open class ObservableState<T : Any> {
    private var owner: LifecycleOwner? = null
    private var result: AsyncSubject<T> = AsyncSubject.create()

    constructor()

    constructor(owner: LifecycleOwner) {
        this.owner = owner
    }

    /** The value given when the fragment is destroyed before a value is set; null gives none. */
    open fun initialValue(): T? = null

    open fun setValue(value: T) {
        if (!result.hasComplete()) {
            result.onNext(value)
            result.onComplete()
        }
    }

    fun observe(fragmentManager: FragmentManager, requestKey: String?, owner: LifecycleOwner? = this.owner): Observable<T> {
        val subject = AsyncSubject.create<T>()
        result = subject
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (!subject.hasComplete()) {
                    initialValue()?.let { subject.onNext(it) }
                    subject.onComplete()
                }
            }
        })
        if (owner is DialogFragment && !owner.isAdded) {
            owner.show(fragmentManager, requestKey)
        } else if (owner is Fragment && !owner.isAdded) {
            fragmentManager.beginTransaction().add(owner, requestKey).commitAllowingStateLoss()
        }
        return subject
    }
}
