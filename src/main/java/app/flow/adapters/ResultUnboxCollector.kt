/*
 * Unwraps each Result before passing it on: a success value is emitted, while a failure throws its
 * exception.
 */
package app.flow.adapters

import kotlinx.coroutines.flow.FlowCollector

class ResultUnboxCollector<in T>(val collector: FlowCollector<T>) :
    FlowCollector<Result<T>> {

    /**
     * getOrThrow throws from emit, so the first failure ends upstream collection instead of being
     * forwarded.
     */
    override suspend fun emit(value: Result<T>) {
        collector.emit(value.getOrThrow())
    }
}
