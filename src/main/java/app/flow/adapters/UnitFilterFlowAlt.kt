/*
 * Collects the upstream flow through a UnitFilterCollectorAlt, so Unit values are dropped and all
 * others, null included, pass on.
 */
package app.flow.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitFilterFlowAlt(val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(UnitFilterCollectorAlt(collector))
    }
}
