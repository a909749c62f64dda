package app.ui.delegate

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Lazily fills the value from the second callable first, then from the first one while it is still null. */
open class FallbackLazyProperty<T : Any?>(
    private val initializer: Callable<T>,
    private val fallbackInitializer: Callable<T>
) : ReadWriteProperty<Any?, T> {
    private var value: T? = null
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = fallbackInitializer.call()
        }
        if (value == null) {
            value = initializer.call()
        }
        return value!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
