/*
 * Collects the upstream flow through a UnitSkipCollectorAlt, dropping Unit values and passing
 * every other value downstream.
 */
package app.flow.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitSkipFlowAlt(val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(UnitSkipCollectorAlt(collector))
    }
}
