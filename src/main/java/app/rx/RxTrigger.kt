package app.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Ends the streams that are bound to it ([subject]) when it is disposed: when its owner is destroyed, or when the
 * view model that holds it is cleared.
 */
class RxTrigger() {
    private val trigger = PublishSubject.create<Any>()

    constructor(owner: LifecycleOwner) : this() {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dispose()
        })
    }

    fun <T> subject(): RxSubject<T> = RxSubject(trigger)

    fun dispose() {
        trigger.onNext(Unit)
    }

    /** Passes items on until the trigger fires. */
    class RxSubject<T>(private val trigger: Observable<Any>) : ObservableTransformer<T & Any, T & Any> {
        override fun apply(upstream: Observable<T & Any>): ObservableSource<T & Any> = upstream.takeUntil(trigger)
    }
}
