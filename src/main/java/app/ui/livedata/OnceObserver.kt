package app.ui.livedata

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** Drops the first delivered value and forwards every later one. */
class OnceObserver<T>(private val delegate: Observer<in T>) : Observer<T> {

    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        if (!pending.getAndSet(false)) {
            delegate.onChanged(value)
        }
    }
}
