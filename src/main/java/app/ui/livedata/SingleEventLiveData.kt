/*
 * Extends MutableLiveData with observe helpers that can wrap an observer in OnceObserver, so that
 * it skips the first value delivered. Its setValue also drops any value equal to the current one.
 */
package app.ui.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleEventLiveData<T> : MutableLiveData<T> {

    constructor() : super()
    constructor(value: T) : super(value)


    fun observeOnceForever(once: Boolean, observer: OnceObserver<in T>) {
        if (once) {
            super.observeForever(observer)
        } else super.observeForever(observer)
    }


    @Deprecated(message = "no use", replaceWith = ReplaceWith("observe", "SingleObserver"))
    fun observeOnce(once: Boolean, owner: LifecycleOwner, observer: Observer<in T>) {
        if (once) {
            super.observe(owner, OnceObserver(observer))
        } else super.observe(owner, observer)
    }

    @Deprecated(message = "no use", replaceWith = ReplaceWith("observe", "SingleObserver"))
    fun observeForeverOnce(once: Boolean, observer: Observer<in T>) {
        if (once) {
            super.observeForever(OnceObserver(observer))
        } else super.observeForever(observer)
    }

    fun observeOnceWrapped(once: Boolean, owner: LifecycleOwner, observer: OnceObserver<in T>) {
        if (once) {
            super.observe(owner, observer)
        } else super.observe(owner, observer)
    }

    override fun setValue(value: T) {
        // This compares with equals, so setting an equal value again notifies no observer. Before
        // any value is set, the current value reads null, so setting null is dropped.
        if (value == this.value) {
            return
        }
        super.setValue(value)
    }
}
