/*
 * Adapts an RxTrigger to Closeable, so that closing it disposes the trigger.
 */
package app.viewmodel2

import app.rx.RxTrigger
import java.io.Closeable

class ViewModelCloser(private val trigger: RxTrigger) : Closeable {
    override fun close() {
        trigger.dispose()
    }
}
