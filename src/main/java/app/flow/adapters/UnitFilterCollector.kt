/*
 * Drops every Unit value and forwards all others, null included, since null is not Unit.
 */
package app.flow.adapters

import kotlinx.coroutines.flow.FlowCollector

class UnitFilterCollector<in T>(val collector: FlowCollector<T>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value !is Unit) {
            collector.emit(value)
        }
    }
}
