/*
 * Passes each Result on to the wrapped collector unchanged, so failures reach it still boxed.
 */
package app.flow.adapters

import kotlinx.coroutines.flow.FlowCollector

class ResultBoxCollector<in T>(val collector: FlowCollector<Result<T>>) :
    FlowCollector<Result<T>> {

    override suspend fun emit(value: Result<T>) {
        collector.emit(value)
    }
}
